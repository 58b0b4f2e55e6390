/*
 * Shuts the server's shared state down in one call from Server.close. The scheduler is stopped
 * first, which ends pings and the context sweep. Then the connection contexts are dropped, every
 * member is unregistered from the repository and every conversation is removed.
 */
package org.calrorio.signalingserver.domain;

import java.io.Closeable;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import org.calrorio.signalingserver.repository.ConversationRepository;
import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * Releases what the server holds: the scheduler, the connection contexts, the members and their
 * connections, and the conversations.
 */
public class CloseableContext implements Closeable {

    private final ScheduledExecutorService scheduler;
    private final RTCConnections connections;
    private final MemberRepository members;
    private final ConversationRepository conversations;

    @Inject
    public CloseableContext(ScheduledExecutorService scheduler, RTCConnections connections,
                            MemberRepository members, ConversationRepository conversations) {
        this.scheduler = scheduler;
        this.connections = connections;
        this.members = members;
        this.conversations = conversations;
    }

    @Override
    public void close() {
        // shutdownNow also attempts to interrupt tasks that are running, such as a ping in
        // progress.
        scheduler.shutdownNow();
        connections.closeAll();
        members.getAllIds().forEach(members::unregister);
        conversations.getAllIds().forEach(conversations::remove);
    }
}
