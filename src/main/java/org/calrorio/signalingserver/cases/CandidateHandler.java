package org.calrorio.signalingserver.cases;

/**
 * Hands an ICE candidate to the sender's conversation, in the same way as an offer: the
 * connection context of the two members tells the signals apart.
 */
public class CandidateHandler extends OfferResponseHandler {
}
