/*
 * Reads the default conversation type on each call and builds a MeshConversation or a
 * BroadcastConversation. It then wires the conversation with the exchange, leave handler and
 * sender held here. Because the type is read per call, changing the setting affects only
 * conversations created afterwards.
 */
package org.calrorio.signalingserver.factory;

import javax.inject.Inject;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.SignalingException;
import org.calrorio.signalingserver.domain.conversation.BroadcastConversation;
import org.calrorio.signalingserver.domain.conversation.MeshConversation;
import org.calrorio.signalingserver.property.CalroRioProperties;

/**
 * Creates conversations of the default conversation type, MESH or BROADCAST.
 */
public class ManualConversationFactory implements ConversationFactory {

    private final LeftConversation left;
    private final ExchangeSignalsBetweenMembers exchange;
    private final MessageSender sender;
    private final CalroRioProperties properties;

    @Inject
    public ManualConversationFactory(LeftConversation left, ExchangeSignalsBetweenMembers exchange,
                                     MessageSender sender, CalroRioProperties properties) {
        this.left = left;
        this.exchange = exchange;
        this.sender = sender;
        this.properties = properties;
    }

    @Override
    public Conversation create(String conversationId, String memberId) {
        Conversation conversation;
        // A null type, or one in another case such as "mesh", matches neither branch and ends in
        // SignalingException.
        String type = properties.getDefaultConversationType();
        if ("MESH".equals(type)) {
            MeshConversation mesh = new MeshConversation(conversationId);
            mesh.setExchange(exchange);
            conversation = mesh;
        } else if ("BROADCAST".equals(type)) {
            // memberId is used only here, as the broadcaster id; a mesh conversation ignores it.
            BroadcastConversation broadcast = new BroadcastConversation(conversationId, memberId);
            broadcast.setExchange(exchange);
            conversation = broadcast;
        } else {
            throw new SignalingException("Unknown conversation type " + type);
        }
        // Set on either type after the branch, so both get the same leave handler and sender.
        // Every conversation from this factory also shares the one exchange instance the factory
        // was given.
        conversation.setLeftConversation(left);
        conversation.setMessageSender(sender);
        return conversation;
    }
}
