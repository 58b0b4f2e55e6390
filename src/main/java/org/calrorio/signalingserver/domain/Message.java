/*
 * Holds the wire form of a signal, with members given as ids. Server.handle reads the recipient
 * id, signal and content from incoming ones, and InternalMessage.toMessage builds the outgoing
 * ones.
 */
package org.calrorio.signalingserver.domain;

/**
 * What crosses the socket, both ways: member ids, the signal and its content.
 */
public class Message {

    private String from;
    private String to;
    private String signal;
    private String content;

    /**
     * Leaves all four fields null.
     */
    public Message() {
    }

    public Message(String from, String to, String signal, String content) {
        this.from = from;
        this.to = to;
        this.signal = signal;
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getSignal() {
        return signal;
    }

    public String getContent() {
        return content;
    }
}
