package org.calrorio.signalingserver.domain;

import java.util.Set;

import javax.inject.Inject;

import org.calrorio.signalingserver.cases.LeftConversation;

/**
 * A group of members whose clients connect to each other.
 */
public abstract class Conversation {

    private final String id;
    protected LeftConversation leftConversation;
    protected MessageSender messageSender;

    public Conversation(String id) {
        this.id = id;
    }

    @Inject
    public void setLeftConversation(LeftConversation leftConversation) {
        this.leftConversation = leftConversation;
    }

    @Inject
    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    public String getId() {
        return id;
    }

    public abstract void join(Member member);

    public abstract void left(Member member);

    public abstract boolean isWithoutMember();

    public abstract Set<Member> getMembers();

    /**
     * Passes an offer, answer or candidate on between two of its members.
     */
    public abstract void exchangeSignals(InternalMessage message);
}
