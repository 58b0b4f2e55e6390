/*
 * Dagger module for message sending and peer connection setup. Only RTCConnections is a singleton,
 * so state shared between exchanges lives there.
 */
package org.calrorio.signalingserver.modules;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.domain.DefaultMessageSender;
import org.calrorio.signalingserver.domain.RTCConnections;
import org.calrorio.signalingserver.factory.ConnectionContextFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.MemberRepository;

@Module
public class CalroRioMedia {

    @Provides
    static DefaultMessageSender defaultMessageSender(MemberRepository repo) {
        // Unscoped, so each injection gets its own sender, all built over the injected member
        // repository.
        return new DefaultMessageSender(repo);
    }

    @Provides
    static ExchangeSignalsBetweenMembers exchangeSignalsBetweenMembers(RTCConnections connections,
                                                                       ConnectionContextFactory factory) {
        // Also unscoped: each injection point gets a new exchange, but all of them use the single
        // RTCConnections.
        return new ExchangeSignalsBetweenMembers(connections, factory);
    }

    @Provides
    @Singleton
    static RTCConnections rtcConnections(ScheduledExecutorService scheduler, CalroRioProperties properties) {
        return new RTCConnections(scheduler, properties);
    }
}
