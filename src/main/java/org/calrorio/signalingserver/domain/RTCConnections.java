/*
 * Keeps the ConnectionContext of each member pair in a concurrent map, shared by
 * ExchangeSignalsBetweenMembers and CloseableContext, and sweeps it on the server's scheduler.
 */
package org.calrorio.signalingserver.domain;

import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.calrorio.signalingserver.cases.connection.ConnectionContext;
import org.calrorio.signalingserver.property.CalroRioProperties;

/**
 * The connection contexts by their two members, found in either order. Every
 * maxConnectionSetupTime seconds it drops the contexts whose setup has run out of time.
 */
public class RTCConnections {

    private final Map<Set<String>, ConnectionContext> contexts = new ConcurrentHashMap<>();

    @Inject
    public RTCConnections(ScheduledExecutorService scheduler, CalroRioProperties properties) {
        int period = properties.getMaxConnectionSetupTime();
        // With a maxConnectionSetupTime of 30, the sweep runs at 30, 60 and 90 seconds. A setup
        // begun at second 1 is still current at 30 and is removed at 60, so an unfinished setup
        // may live almost twice the limit.
        scheduler.scheduleAtFixedRate(() -> contexts.values().removeIf(context -> !context.isCurrent()),
                period, period, TimeUnit.SECONDS);
    }

    public void put(Member first, Member second, ConnectionContext context) {
        contexts.put(key(first, second), context);
    }

    public Optional<ConnectionContext> get(Member first, Member second) {
        return Optional.ofNullable(contexts.get(key(first, second)));
    }

    public void remove(Member first, Member second) {
        contexts.remove(key(first, second));
    }

    public void closeAll() {
        contexts.clear();
    }

    private static Set<String> key(Member first, Member second) {
        // An unordered set of the two ids makes (a, b) and (b, a) the same key.
        return ImmutableSet.of(first.getId(), second.getId());
    }
}
