package org.calrorio.signalingserver.domain;

/**
 * A client's mistake. Its message goes back to that client as calroRio_ERROR.
 */
public class SignalingException extends RuntimeException {

    public SignalingException(String message) {
        super(message);
    }
}
