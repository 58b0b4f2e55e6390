package org.calrorio.signalingserver.domain;

import java.util.Optional;

import org.calrorio.signalingserver.cases.SignalHandler;

/**
 * Finds the handler of a signal.
 */
public interface SignalResolver {

    Optional<SignalHandler> resolve(String signal);
}
