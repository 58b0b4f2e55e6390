/*
 * Maps signal names to handlers in a concurrent map, so addCustomHandler can add or replace a
 * handler while resolve runs.
 */
package org.calrorio.signalingserver.domain.resolver;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.domain.SignalResolver;

/**
 * Resolves signals from the handlers it was built with and those added later.
 */
public class ManualSignalResolver implements SignalResolver {

    private final Map<String, SignalHandler> handlers;

    @Inject
    public ManualSignalResolver(Map<String, SignalHandler> handlers) {
        // Copied, so handlers added later change only this map, not the one passed in.
        this.handlers = new ConcurrentHashMap<>(handlers);
    }

    @Override
    public Optional<SignalHandler> resolve(String signal) {
        // ConcurrentHashMap rejects null keys, so a null signal is caught first. Null and unknown
        // signals both give an empty Optional.
        return Optional.ofNullable(signal).map(handlers::get);
    }

    public void addCustomHandler(String signal, SignalHandler handler) {
        handlers.put(signal, handler);
    }
}
