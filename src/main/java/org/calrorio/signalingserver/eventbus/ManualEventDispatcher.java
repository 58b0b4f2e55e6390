/*
 * Subscribes to the event bus and passes each event to the handlers listed for its type, in the
 * order they were added. Events of a type with no handlers are dropped.
 */
package org.calrorio.signalingserver.eventbus;

import com.google.common.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.calrorio.signalingserver.api.CalroRioEvent;
import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.api.CalroRioEventHandler;
import org.calrorio.signalingserver.api.CalroRioEvents;

/**
 * Hands each event on the bus to the handlers added for its type.
 */
public class ManualEventDispatcher {

    /**
     * The lists are copy-on-write, so a handler added during a dispatch does not disturb the
     * iteration in progress.
     */
    private final Map<CalroRioEvents, List<CalroRioEventHandler>> handlers = new ConcurrentHashMap<>();

    public ManualEventDispatcher(CalroRioEventBus eventBus) {
        // The handlers map is initialised before this body runs, so it exists as soon as the bus
        // can reach this object.
        eventBus.register(this);
    }

    public void addHandler(CalroRioEvents type, CalroRioEventHandler handler) {
        handlers.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>()).add(handler);
    }

    @Subscribe
    public void dispatch(CalroRioEvent event) {
        handlers.getOrDefault(event.getType(), Collections.<CalroRioEventHandler>emptyList()).forEach(handler -> handler.handleEvent(event));
    }
}
