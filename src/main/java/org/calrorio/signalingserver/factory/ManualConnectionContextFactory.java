/*
 * Builds a fresh ConnectionContext for each from/to pair and gives it the shared event bus,
 * settings and message sender before returning it. Callers therefore receive a context that is
 * already wired.
 */
package org.calrorio.signalingserver.factory;

import javax.inject.Inject;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.connection.ConnectionContext;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.property.CalroRioProperties;

public class ManualConnectionContextFactory implements ConnectionContextFactory {

    private final CalroRioProperties properties;
    private final CalroRioEventBus eventBus;
    private final MessageSender sender;

    @Inject
    public ManualConnectionContextFactory(CalroRioProperties properties, CalroRioEventBus eventBus, MessageSender sender) {
        this.properties = properties;
        this.eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public ConnectionContext create(Member from, Member to) {
        // Nothing is cached: two calls with the same pair yield two separate contexts.
        ConnectionContext context = new ConnectionContext(from, to);
        context.setBus(eventBus);
        context.setProperties(properties);
        context.setSender(sender);
        return context;
    }
}
