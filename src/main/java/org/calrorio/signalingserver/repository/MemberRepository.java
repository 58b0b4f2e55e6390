package org.calrorio.signalingserver.repository;

import java.util.Optional;
import java.util.Set;

import org.calrorio.signalingserver.domain.Member;

/**
 * The members connected to the server, by id.
 */
public interface MemberRepository {

    void register(Member member);

    Optional<Member> get(String id);

    /**
     * Removes the member and unregisters it, which stops its ping and closes its connection.
     */
    void unregister(String id);

    Set<String> getAllIds();
}
