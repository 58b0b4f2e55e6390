/*
 * Keeps conversations in a concurrent map keyed by getId(); saving one with an existing id
 * replaces the stored one.
 */
package org.calrorio.signalingserver.repository;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.calrorio.signalingserver.domain.Conversation;

public class Conversations implements ConversationRepository {

    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    @Override
    public void save(Conversation conversation) {
        conversations.put(conversation.getId(), conversation);
    }

    @Override
    public Optional<Conversation> get(String id) {
        // Null is guarded first because ConcurrentHashMap rejects null keys; null and unknown ids
        // both give an empty Optional.
        return Optional.ofNullable(id).map(conversations::get);
    }

    @Override
    public void remove(String id) {
        conversations.remove(id);
    }

    @Override
    public Set<String> getAllIds() {
        // A live view of the keys, not a copy.
        return conversations.keySet();
    }
}
