package org.calrorio.signalingserver.domain;

import java.io.Closeable;
import java.util.Optional;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.cases.RegisterMember;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * The signaling server. The embedding program hands it every open, message, close and error of
 * its client connections.
 */
public class Server implements Closeable {

    private final CalroRioEventBus eventBus;
    private final MemberRepository members;
    private final SignalResolver resolver;
    private final RegisterMember register;
    private final MessageSender sender;
    private final CloseableContext context;

    @Inject
    public Server(CalroRioEventBus eventBus, MemberRepository members, SignalResolver resolver,
                  RegisterMember register, MessageSender sender, CloseableContext context) {
        this.eventBus = eventBus;
        this.members = members;
        this.resolver = resolver;
        this.register = register;
        this.sender = sender;
        this.context = context;
    }

    public void register(Connection connection) {
        register.incoming(connection);
    }

    /**
     * Runs the handler of the message's signal. A mistake of the client goes back to it as
     * calroRio_ERROR; a message from an unregistered connection is dropped.
     */
    public void handle(Message message, Connection connection) {
        Optional<Member> from = members.get(connection.getId());
        if (!from.isPresent()) {
            return;
        }
        try {
            Member to = message.getTo() == null ? null : members.get(message.getTo())
                    .orElseThrow(() -> new SignalingException("Unknown member " + message.getTo()));
            SignalHandler handler = resolver.resolve(message.getSignal())
                    .orElseThrow(() -> new SignalingException("Unknown signal " + message.getSignal()));
            handler.execute(new InternalMessage(from.get(), to, message.getSignal(), message.getContent()));
        } catch (SignalingException e) {
            sender.send(new InternalMessage(null, from.get(), Signals.ERROR, e.getMessage()));
        }
    }

    /**
     * Takes the connection's member out of its conversation and unregisters it.
     */
    public void unregister(Connection connection, String reason) {
        members.get(connection.getId()).ifPresent(member -> {
            if (member.getConversation().isPresent()) {
                try {
                    resolver.resolve(Signals.LEFT)
                            .ifPresent(left -> left.execute(new InternalMessage(member, null, Signals.LEFT, null)));
                } catch (SignalingException e) {
                    // it was made to leave meanwhile, as its broadcaster left
                }
            }
            members.unregister(member.getId());
            eventBus.post(new CalroRioEvent(CalroRioEvents.SESSION_CLOSED, member, null, reason, null));
        });
    }

    public void handleError(Connection connection, Throwable error) {
        Member member = members.get(connection.getId()).orElse(null);
        eventBus.post(new CalroRioEvent(CalroRioEvents.UNEXPECTED_SITUATION, member, null, null, error));
    }

    @Override
    public void close() {
        context.close();
    }
}
