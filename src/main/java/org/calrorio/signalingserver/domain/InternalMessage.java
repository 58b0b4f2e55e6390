/*
 * Carries a signal between members inside the server, holding member objects rather than ids;
 * toMessage turns it into the Message that crosses the socket.
 */
package org.calrorio.signalingserver.domain;

/**
 * A message between members inside the server. Either member may be null.
 */
public class InternalMessage {

    private final Member from;
    private final Member to;
    private final String signal;
    private final String content;

    public InternalMessage(Member from, Member to, String signal, String content) {
        this.from = from;
        this.to = to;
        this.signal = signal;
        this.content = content;
    }

    public Member getFrom() {
        return from;
    }

    public Member getTo() {
        return to;
    }

    public String getSignal() {
        return signal;
    }

    public String getContent() {
        return content;
    }

    public Message toMessage() {
        // A null member becomes a null id, as for server pings and errors, which have no sender.
        return new Message(from == null ? null : from.getId(), to == null ? null : to.getId(), signal, content);
    }
}
