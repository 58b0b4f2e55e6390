package org.calrorio.signalingserver.cases;

import org.calrorio.signalingserver.domain.InternalMessage;

/**
 * Hands an offer to the sender's conversation, whose signal exchange passes it on.
 */
public class OfferResponseHandler implements SignalHandler {

    @Override
    public void execute(InternalMessage message) {
        message.getFrom().requireConversation().exchangeSignals(message);
    }
}
