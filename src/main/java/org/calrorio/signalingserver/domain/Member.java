/*
 * Represents one connected client. It wraps the connection, whose id is the member id, holds the
 * future of its ping, and tracks at most one conversation. assign and unassignConversation change
 * that conversation and post MEMBER_JOINED and MEMBER_LEFT on the injected bus, which must be set
 * first; unregister stops the ping and closes the connection.
 */
package org.calrorio.signalingserver.domain;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Optional;
import java.util.concurrent.ScheduledFuture;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;

/**
 * A connected client, in at most one conversation at a time.
 */
public class Member {

    private final Connection connection;
    private final ScheduledFuture<?> ping;
    private CalroRioEventBus eventBus;
    /**
     * volatile so that a change made by one thread is seen by others that read it without a lock.
     */
    private volatile Conversation conversation;

    public Member(Connection connection, ScheduledFuture<?> ping) {
        this.connection = connection;
        this.ping = ping;
    }

    @Inject
    public void setEventBus(CalroRioEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public String getId() {
        return connection.getId();
    }

    public Connection getConnection() {
        return connection;
    }

    public Optional<Conversation> getConversation() {
        return Optional.ofNullable(conversation);
    }

    /**
     * The member's conversation; a SignalingException when it is in none.
     */
    public Conversation requireConversation() {
        return getConversation()
                .orElseThrow(() -> new SignalingException("Member " + getId() + " is not in a conversation"));
    }

    public void assign(Conversation conversation) {
        // A second assign without an unassign in between throws, which keeps a member in one
        // conversation.
        if (this.conversation != null) {
            throw new SignalingException("Member " + getId() + " is already in conversation " + this.conversation.getId());
        }
        this.conversation = conversation;
        eventBus.post(new CalroRioEvent(CalroRioEvents.MEMBER_JOINED, this, conversation, null, null));
    }

    public void unassignConversation() {
        // The event is posted before the field is cleared so that it still carries the
        // conversation being left.
        eventBus.post(new CalroRioEvent(CalroRioEvents.MEMBER_LEFT, this, conversation, null, null));
        conversation = null;
    }

    public void unregister() {
        // cancel(false) stops later pings without interrupting one in progress.
        ping.cancel(false);
        if (connection.isOpen()) {
            try {
                connection.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
