/*
 * Wraps a connection and its scheduled ping task in a new Member and gives it the shared event
 * bus. Each call yields a distinct Member, even for the same connection.
 */
package org.calrorio.signalingserver.factory;

import java.util.concurrent.ScheduledFuture;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.domain.Connection;
import org.calrorio.signalingserver.domain.Member;

public class ManualMemberFactory implements MemberFactory {

    private final CalroRioEventBus eventBus;

    @Inject
    public ManualMemberFactory(CalroRioEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public Member create(Connection connection, ScheduledFuture<?> ping) {
        Member member = new Member(connection, ping);
        member.setEventBus(eventBus);
        return member;
    }
}
