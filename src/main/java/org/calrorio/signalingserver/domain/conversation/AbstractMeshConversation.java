/*
 * Keeps a concurrent set of members so that every member ends up connected to every other. On each
 * join or leave it tells every other member and starts or stops the signal exchange for each pair.
 * The exchange must be injected through setExchange before members join, and the message sender
 * comes from the Conversation superclass.
 */
package org.calrorio.signalingserver.domain.conversation;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.domain.Conversation;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.Signals;

/**
 * A conversation in which every member connects with every other.
 */
public abstract class AbstractMeshConversation extends Conversation {

    private final Set<Member> members = ConcurrentHashMap.newKeySet();
    private ExchangeSignalsBetweenMembers exchange;

    public AbstractMeshConversation(String id) {
        super(id);
    }

    @Inject
    public void setExchange(ExchangeSignalsBetweenMembers exchange) {
        this.exchange = exchange;
    }

    @Override
    public void join(Member member) {
        member.assign(this);
        messageSender.send(new InternalMessage(null, member, Signals.JOINED, getId()));
        for (Member other : members) {
            messageSender.send(new InternalMessage(member, other, Signals.NEW_JOINED, null));
            exchange.begin(other, member);
        }
        // The newcomer is added only after the loop, so it gets no NEW_JOINED about itself. For
        // example, with A and B present, C's join sends NEW_JOINED from C to A and to B, then
        // calls begin(A, C) and begin(B, C).
        members.add(member);
    }

    @Override
    public void left(Member member) {
        // Removed first, so the loop below reaches only the members who stay.
        members.remove(member);
        for (Member other : members) {
            exchange.stop(other, member);
            messageSender.send(new InternalMessage(member, other, Signals.LEFT, null));
        }
        member.unassignConversation();
    }

    @Override
    public boolean isWithoutMember() {
        return members.isEmpty();
    }

    @Override
    public Set<Member> getMembers() {
        return Collections.unmodifiableSet(members);
    }

    @Override
    public void exchangeSignals(InternalMessage message) {
        exchange.execute(message);
    }
}
