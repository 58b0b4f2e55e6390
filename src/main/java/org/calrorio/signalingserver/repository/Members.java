/*
 * Keeps connected members in a concurrent map by id; unregister both drops the entry and
 * unregisters the member itself.
 */
package org.calrorio.signalingserver.repository;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.calrorio.signalingserver.domain.Member;

public class Members implements MemberRepository {

    private final Map<String, Member> members = new ConcurrentHashMap<>();

    @Override
    public void register(Member member) {
        members.put(member.getId(), member);
    }

    @Override
    public Optional<Member> get(String id) {
        return Optional.ofNullable(id).map(members::get);
    }

    @Override
    public void unregister(String id) {
        Member member = members.remove(id);
        // An unknown or already removed id returns null here, so unregistering the same id twice
        // touches the member only once.
        if (member != null) {
            member.unregister();
        }
    }

    @Override
    public Set<String> getAllIds() {
        return members.keySet();
    }
}
