/*
 * Contract for storing, finding and removing conversations by id, where get returns an Optional.
 */
package org.calrorio.signalingserver.repository;

import java.util.Optional;
import java.util.Set;

import org.calrorio.signalingserver.domain.Conversation;

/**
 * The open conversations, by id.
 */
public interface ConversationRepository {

    void save(Conversation conversation);

    Optional<Conversation> get(String id);

    void remove(String id);

    Set<String> getAllIds();
}
