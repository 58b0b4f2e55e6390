/*
 * Splits members into one broadcaster, the member whose id was given at creation, and an audience.
 * Only the broadcaster is paired with each viewer, so viewers never exchange signals with one
 * another. The conversation counts as empty only when the broadcaster slot is null and the
 * audience set is empty.
 */
package org.calrorio.signalingserver.domain.conversation;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.Signals;

/**
 * A conversation in which one member broadcasts and every other member, the audience, connects
 * to the broadcaster only.
 */
public class BroadcastConversation extends Conversation {

    private final String broadcasterId;
    /**
     * Volatile, so a broadcaster set or cleared by one thread's join or left is seen by other
     * threads. It is null until the broadcaster joins and again after it leaves.
     */
    private volatile Member broadcaster;
    private final Set<Member> audience = ConcurrentHashMap.newKeySet();
    private ExchangeSignalsBetweenMembers exchange;

    public BroadcastConversation(String id, String broadcasterId) {
        super(id);
        this.broadcasterId = broadcasterId;
    }

    @Inject
    public void setExchange(ExchangeSignalsBetweenMembers exchange) {
        this.exchange = exchange;
    }

    @Override
    public void join(Member member) {
        member.assign(this);
        messageSender.send(new InternalMessage(null, member, Signals.JOINED, getId()));
        // For a conversation created with broadcaster id "b1", member "b1" fills the broadcaster
        // slot. A later "v1" joins the audience, NEW_JOINED goes from v1 to b1, and begin(b1, v1)
        // pairs them.
        if (member.getId().equals(broadcasterId)) {
            broadcaster = member;
        } else {
            audience.add(member);
            messageSender.send(new InternalMessage(member, broadcaster, Signals.NEW_JOINED, null));
            exchange.begin(broadcaster, member);
        }
    }

    /**
     * When the broadcaster leaves, the audience is told and made to leave first, so that the
     * conversation is empty only once the broadcaster is gone too.
     */
    @Override
    public void left(Member member) {
        if (member.getId().equals(broadcasterId)) {
            for (Member viewer : audience) {
                messageSender.send(new InternalMessage(member, viewer, Signals.LEFT, null));
                // Hands the viewer to the leave handler as if the viewer had sent calroRio_LEFT
                // itself.
                leftConversation.execute(new InternalMessage(viewer, null, Signals.LEFT, null));
            }
            broadcaster = null;
        } else {
            audience.remove(member);
            exchange.stop(broadcaster, member);
            messageSender.send(new InternalMessage(member, broadcaster, Signals.LEFT, null));
        }
        member.unassignConversation();
    }

    @Override
    public boolean isWithoutMember() {
        return broadcaster == null && audience.isEmpty();
    }

    @Override
    public Set<Member> getMembers() {
        // A fresh copy rather than a view, so later joins and leaves do not change a set already
        // returned.
        Set<Member> members = new HashSet<>(audience);
        if (broadcaster != null) {
            members.add(broadcaster);
        }
        return members;
    }

    @Override
    public void exchangeSignals(InternalMessage message) {
        exchange.execute(message);
    }
}
