/*
 * Turns a newly opened connection into a registered member. It schedules a repeating ping, builds
 * the member through MemberFactory with the connection and the ping's future, registers it and
 * posts SESSION_OPENED. The member holds the future so that Member.unregister can cancel the ping
 * when the session ends.
 */
package org.calrorio.signalingserver.cases;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.domain.Connection;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.Signals;
import org.calrorio.signalingserver.factory.MemberFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * Makes a member of a new connection and pings it every pingPeriod seconds.
 */
public class RegisterMember {

    private final CalroRioEventBus eventBus;
    private final CalroRioProperties properties;
    private final MemberRepository members;
    private final ScheduledExecutorService scheduler;
    private final MemberFactory memberFactory;
    private final MessageSender sender;

    @Inject
    public RegisterMember(CalroRioEventBus eventBus, CalroRioProperties properties, MemberRepository members,
                          ScheduledExecutorService scheduler, MemberFactory memberFactory, MessageSender sender) {
        this.eventBus = eventBus;
        this.properties = properties;
        this.members = members;
        this.scheduler = scheduler;
        this.memberFactory = memberFactory;
        this.sender = sender;
    }

    public void incoming(Connection connection) {
        int period = properties.getPingPeriod();
        // The ping is scheduled before the member exists because the member needs its future. The
        // task looks the member up by connection id on each run, so it sends nothing once the
        // member is gone from the repository. With a pingPeriod of 20 the first ping goes out 20
        // seconds after registration and then every 20 seconds; a period of zero or less makes
        // scheduleAtFixedRate throw IllegalArgumentException.
        ScheduledFuture<?> ping = scheduler.scheduleAtFixedRate(
                () -> members.get(connection.getId())
                        .ifPresent(member -> sender.send(new InternalMessage(null, member, Signals.PING, null))),
                period, period, TimeUnit.SECONDS);
        Member member = memberFactory.create(connection, ping);
        members.register(member);
        eventBus.post(new CalroRioEvent(CalroRioEvents.SESSION_OPENED, member, null, null, null));
    }
}
