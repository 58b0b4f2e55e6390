/*
 * Manages the WebRTC setup between pairs of members. begin creates and stores a ConnectionContext
 * for a pair, execute routes each later offer, answer or candidate to the stored context of its
 * sender and recipient, and stop drops that context. Contexts live in the shared RTCConnections,
 * keyed so that either member order finds them.
 */
package org.calrorio.signalingserver.cases;

import org.calrorio.signalingserver.cases.connection.ConnectionContext;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.RTCConnections;
import org.calrorio.signalingserver.domain.SignalingException;
import org.calrorio.signalingserver.factory.ConnectionContextFactory;

/**
 * Sets up the WebRTC connection of two members and passes their signals on.
 */
public class ExchangeSignalsBetweenMembers {

    private final RTCConnections connections;
    private final ConnectionContextFactory factory;

    public ExchangeSignalsBetweenMembers(RTCConnections connections, ConnectionContextFactory factory) {
        this.connections = connections;
        this.factory = factory;
    }

    /**
     * Asks from for an offer to to.
     */
    public void begin(Member from, Member to) {
        ConnectionContext context = factory.create(from, to);
        // The context is stored before it sends its first request, so a reply that arrives quickly
        // already finds it; a context already stored for the same pair is replaced.
        connections.put(from, to, context);
        context.begin();
    }

    public void execute(InternalMessage message) {
        Member from = message.getFrom();
        Member to = message.getTo();
        if (to == null) {
            throw new SignalingException(message.getSignal() + " needs a recipient");
        }
        connections.get(from, to)
                .orElseThrow(() -> new SignalingException("No connection between " + from.getId() + " and " + to.getId()))
                .process(message);
    }

    public void stop(Member first, Member second) {
        connections.remove(first, second);
    }
}
