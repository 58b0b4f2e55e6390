/*
 * Handles a member leaving. Under the repository monitor shared with creating and joining, it
 * removes the sender from its conversation. When that leaves the conversation empty, it deletes it
 * from the repository and posts CONVERSATION_DESTROYED. Server.unregister runs it for a closing
 * member that is still in a conversation.
 */
package org.calrorio.signalingserver.cases;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.repository.ConversationRepository;

/**
 * Takes the sender out of its conversation, and removes the conversation once it is empty.
 */
public class LeftConversation implements SignalHandler {

    private final CalroRioEventBus eventBus;
    private final ConversationRepository conversations;

    @Inject
    public LeftConversation(CalroRioEventBus eventBus, ConversationRepository conversations) {
        this.eventBus = eventBus;
        this.conversations = conversations;
    }

    @Override
    public void execute(InternalMessage message) {
        synchronized (conversations) { // joins and leaves of all conversations take turns
            Member member = message.getFrom();
            // A sender in no conversation makes this throw SignalingException, which callers in
            // Server catch: handle sends it back as an error, and unregister ignores it.
            Conversation conversation = member.requireConversation();
            conversation.left(member);
            if (conversation.isWithoutMember()) {
                conversations.remove(conversation.getId());
                eventBus.post(new CalroRioEvent(CalroRioEvents.CONVERSATION_DESTROYED, member, conversation, null, null));
            }
        }
    }
}
