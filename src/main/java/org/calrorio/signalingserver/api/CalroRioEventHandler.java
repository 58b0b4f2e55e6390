package org.calrorio.signalingserver.api;

/**
 * Receives the events of one type from ManualEventDispatcher.
 */
public interface CalroRioEventHandler {

    void handleEvent(CalroRioEvent event);
}
