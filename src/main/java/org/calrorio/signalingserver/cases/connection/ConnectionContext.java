/*
 * Runs the setup of one WebRTC connection between two members as a small state machine. begin asks
 * the from member for an offer, and that offer goes on to the to member as an answer request. The
 * to member's answer then goes back to from as FINALIZE, and MEDIA_STREAMING is posted. Candidates
 * from either side are relayed once the offer has arrived; any other signal, author or order
 * throws. The bus, properties and sender come by setter injection and must be set before begin or
 * process.
 */
package org.calrorio.signalingserver.cases.connection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEvents;
import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.Signals;
import org.calrorio.signalingserver.domain.SignalingException;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * The setup of one WebRTC connection: from offers, to answers, and both pass candidates once the
 * offer has come.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class ConnectionContext {

    private enum State { NEW, OFFER_REQUESTED, ANSWER_REQUESTED, FINISHED }

    private final Member from;
    private final Member to;
    private CalroRioEventBus bus;
    private CalroRioProperties properties;
    private MessageSender sender;
    private volatile State state = State.NEW;
    private volatile long begun;

    public ConnectionContext(Member from, Member to) {
        this.from = from;
        this.to = to;
    }

    @Inject
    public void setBus(CalroRioEventBus bus) {
        this.bus = bus;
    }

    @Inject
    public void setProperties(CalroRioProperties properties) {
        this.properties = properties;
    }

    @Inject
    public void setSender(MessageSender sender) {
        this.sender = sender;
    }

    public synchronized void begin() {
        begun = System.nanoTime();
        state = State.OFFER_REQUESTED;
        // The request goes to the from member, with the to member given as its sender.
        sender.send(new InternalMessage(to, from, Signals.OFFER_REQUEST, null));
    }

    public synchronized void process(InternalMessage message) {
        String signal = message.getSignal();
        Member author = message.getFrom();
        // An offer counts only from the from member and only while an offer is awaited; a repeated
        // offer finds ANSWER_REQUESTED and is refused.
        if (Signals.OFFER_RESPONSE.equals(signal) && state == State.OFFER_REQUESTED && author == from) {
            state = State.ANSWER_REQUESTED;
            sender.send(new InternalMessage(from, to, Signals.ANSWER_REQUEST, message.getContent()));
        } else if (Signals.ANSWER_RESPONSE.equals(signal) && state == State.ANSWER_REQUESTED && author == to) {
            state = State.FINISHED;
            sender.send(new InternalMessage(to, from, Signals.FINALIZE, message.getContent()));
            bus.post(new CalroRioEvent(CalroRioEvents.MEDIA_STREAMING, from, from.getConversation().orElse(null), to.getId(), null));
        } else if (Signals.CANDIDATE.equals(signal) && (state == State.ANSWER_REQUESTED || state == State.FINISHED)) {
            // The candidate goes to whichever of the two members did not send it.
            sender.send(new InternalMessage(author, author == from ? to : from, Signals.CANDIDATE, message.getContent()));
        } else {
            throw new SignalingException("Signal " + signal + " from " + author.getId() + " is not expected in state " + state);
        }
    }

    public boolean isCurrent() {
        // A finished setup stays current and a NEW one never is. One in progress stays current
        // while less than maxConnectionSetupTime seconds have passed since begin: with 30, a setup
        // begun 29 seconds ago is kept and one begun 31 seconds ago is dropped by the
        // RTCConnections sweep.
        return state == State.FINISHED
                || state != State.NEW && System.nanoTime() - begun < TimeUnit.SECONDS.toNanos(properties.getMaxConnectionSetupTime());
    }
}
