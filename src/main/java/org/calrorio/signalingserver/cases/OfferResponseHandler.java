package org.calrorio.signalingserver.cases;

import org.calrorio.signalingserver.domain.InternalMessage;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.SignalingException;

/**
 * Hands an offer to the sender's conversation, whose signal exchange passes it on.
 */
public class OfferResponseHandler implements SignalHandler {

    @Override
    public void execute(InternalMessage message) {
        Member from = message.getFrom();
        from.getConversation()
                .orElseThrow(() -> new SignalingException("Member " + from.getId() + " is not in a conversation"))
                .exchangeSignals(message);
    }
}
