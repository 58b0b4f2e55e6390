/*
 * Carries one server event to bus subscribers as an immutable value: the constructor sets all five
 * fields once and the getters only read them. Which fields are filled depends on the type; for
 * example SESSION_CLOSED carries the reason in content, TEXT carries the text, and MEDIA_STREAMING
 * carries the id of the answering member.
 */
package org.calrorio.signalingserver.api;

import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.Member;

/**
 * One event of the server. Every field but the type may be null.
 */
public class CalroRioEvent {

    private final CalroRioEvents type;
    private final Member member;
    private final Conversation conversation;
    private final String content;
    private final Throwable exception;

    public CalroRioEvent(CalroRioEvents type, Member member, Conversation conversation, String content, Throwable exception) {
        this.type = type;
        this.member = member;
        this.conversation = conversation;
        this.content = content;
        this.exception = exception;
    }

    public CalroRioEvents getType() {
        return type;
    }

    public Member getMember() {
        return member;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getContent() {
        return content;
    }

    public Throwable getException() {
        return exception;
    }
}
