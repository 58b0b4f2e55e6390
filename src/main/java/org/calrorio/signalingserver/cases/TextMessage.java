/*
 * Relays a text from a member to the rest of its conversation, then posts one TEXT event with the
 * sender, the conversation and the text. A sender in no conversation gets a SignalingException
 * from requireConversation before anything is sent.
 */
package org.calrorio.signalingserver.cases;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.Signals;

/**
 * Sends the content to every other member of the sender's conversation.
 */
public class TextMessage implements SignalHandler {

    private final CalroRioEventBus eventBus;
    private final MessageSender sender;

    public TextMessage(CalroRioEventBus eventBus, MessageSender sender) {
        this.eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void execute(InternalMessage message) {
        Member from = message.getFrom();
        Conversation conversation = from.requireConversation();
        for (Member member : conversation.getMembers()) {
            // The sender is skipped by identity, so a conversation of one sends nothing but still
            // posts the event; each other member gets its own message addressed to it.
            if (member != from) {
                sender.send(new InternalMessage(from, member, Signals.TEXT, message.getContent()));
            }
        }
        eventBus.post(new CalroRioEvent(CalroRioEvents.TEXT, from, conversation, message.getContent(), null));
    }
}
