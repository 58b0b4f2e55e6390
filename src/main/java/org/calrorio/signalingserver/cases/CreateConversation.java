/*
 * Handles a request to create a conversation. It checks the id in the content, builds the
 * conversation through the factory with the sender's id, joins the sender, stores it and posts
 * CONVERSATION_CREATED. The work runs under the repository's monitor, the lock that
 * JoinConversation and LeftConversation also take, so the existence check and the save cannot
 * interleave with another create or join.
 */
package org.calrorio.signalingserver.cases;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.SignalingException;
import org.calrorio.signalingserver.factory.ConversationFactory;
import org.calrorio.signalingserver.repository.ConversationRepository;

/**
 * Creates the conversation named by the content, with the sender as its first member.
 */
public class CreateConversation implements SignalHandler {

    private final CalroRioEventBus eventBus;
    private final ConversationRepository conversations;
    private final ConversationFactory factory;

    public CreateConversation(CalroRioEventBus eventBus, ConversationRepository conversations, ConversationFactory factory) {
        this.eventBus = eventBus;
        this.conversations = conversations;
        this.factory = factory;
    }

    @Override
    public void execute(InternalMessage message) {
        synchronized (conversations) { // joins and leaves of all conversations take turns
            String id = message.getContent();
            // A null, empty or whitespace-only id such as "  " is refused before the repository is
            // asked.
            if (id == null || id.trim().isEmpty()) {
                throw new SignalingException("Conversation id must not be blank");
            }
            if (conversations.get(id).isPresent()) {
                throw new SignalingException("Conversation " + id + " already exists");
            }
            // Joining before the save means the conversation is stored with its creator already in
            // it.
            Conversation conversation = factory.create(id, message.getFrom().getId());
            conversation.join(message.getFrom());
            conversations.save(conversation);
            eventBus.post(new CalroRioEvent(CalroRioEvents.CONVERSATION_CREATED, message.getFrom(), conversation, null, null));
        }
    }
}
