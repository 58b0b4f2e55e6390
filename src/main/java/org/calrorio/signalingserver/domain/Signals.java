/*
 * Holds the signal names as compile-time string constants. CalroRioSignals uses them as map keys
 * for its handlers, and the conversations put them on the messages they send. A client's signal
 * must match one of them exactly, case included.
 */
package org.calrorio.signalingserver.domain;

/**
 * The signal names that cross the socket.
 */
public final class Signals {

    // From clients
    public static final String CREATE = "calroRio_CREATE";
    public static final String JOIN = "calroRio_JOIN";
    public static final String OFFER_RESPONSE = "calroRio_OFFER_RESPONSE";
    public static final String ANSWER_RESPONSE = "calroRio_ANSWER_RESPONSE";

    // Both ways
    public static final String LEFT = "calroRio_LEFT";
    public static final String CANDIDATE = "calroRio_CANDIDATE";
    public static final String TEXT = "calroRio_TEXT";

    // To clients
    public static final String JOINED = "calroRio_JOINED";
    public static final String NEW_JOINED = "calroRio_NEW_JOINED";
    public static final String OFFER_REQUEST = "calroRio_OFFER_REQUEST";
    public static final String ANSWER_REQUEST = "calroRio_ANSWER_REQUEST";
    public static final String FINALIZE = "calroRio_FINALIZE";
    public static final String PING = "calroRio_PING";
    public static final String ERROR = "calroRio_ERROR";

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private Signals() {
    }
}
