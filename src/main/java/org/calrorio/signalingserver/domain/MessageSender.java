/*
 * One-method contract that accepts an InternalMessage for delivery.
 */
package org.calrorio.signalingserver.domain;

public interface MessageSender {

    void send(InternalMessage internalMessage);
}
