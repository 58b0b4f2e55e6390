/*
 * Contract for building a Conversation from a conversation id and a member id.
 */
package org.calrorio.signalingserver.factory;

import org.calrorio.signalingserver.domain.Conversation;

public interface ConversationFactory {
    Conversation create(String conversationId, String memberId);
}
