package org.calrorio.signalingserver.cases;

import org.calrorio.signalingserver.domain.InternalMessage;

/**
 * Handles one signal sent by a client.
 */
public interface SignalHandler {

    void execute(InternalMessage message);
}
