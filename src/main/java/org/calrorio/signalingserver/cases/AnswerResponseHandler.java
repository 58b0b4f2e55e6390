package org.calrorio.signalingserver.cases;

/**
 * Hands an answer to the sender's conversation, in the same way as an offer: the connection
 * context of the two members tells the signals apart.
 */
public class AnswerResponseHandler extends OfferResponseHandler {
}
