/*
 * Handles a join request under the same repository monitor as CreateConversation and
 * LeftConversation, so the lookup and the join or create happen as one step. An existing
 * conversation gets the sender as a member. A missing one is refused when joinOnlyToExisting is
 * set; otherwise CreateConversation creates it from this same message, which makes the sender its
 * first member.
 */
package org.calrorio.signalingserver.cases;

import java.util.Optional;

import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.SignalingException;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.ConversationRepository;

/**
 * Joins the conversation named by the content, creating it unless joinOnlyToExisting is set.
 */
public class JoinConversation implements SignalHandler {

    private final ConversationRepository conversations;
    private final CreateConversation create;
    private final CalroRioProperties properties;

    public JoinConversation(ConversationRepository conversations, CreateConversation create, CalroRioProperties properties) {
        this.conversations = conversations;
        this.create = create;
        this.properties = properties;
    }

    @Override
    public void execute(InternalMessage message) {
        synchronized (conversations) { // joins and leaves of all conversations take turns
            String id = message.getContent();
            if (id == null || id.trim().isEmpty()) {
                throw new SignalingException("Conversation id must not be blank");
            }
            Optional<Conversation> conversation = conversations.get(id);
            if (conversation.isPresent()) {
                conversation.get().join(message.getFrom());
            } else if (properties.isJoinOnlyToExisting()) {
                throw new SignalingException("Conversation " + id + " does not exist");
            } else {
                // CreateConversation takes the same monitor again; Java monitors are reentrant, so
                // this nested call does not block.
                create.execute(message);
            }
        }
    }
}
