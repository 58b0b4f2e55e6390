/*
 * Checks that the Spring-based factory builds connection contexts from beans. A Dagger component
 * supplies a server with two registered members, plus the properties and message sender. These are
 * registered as beans in a plain annotation context alongside a new event bus. Each create call
 * must return a distinct context, and beginning one makes it current and sends member a an
 * OFFER_REQUEST from b.
 */
package org.calrorio.signalingserver;

import static org.junit.jupiter.api.Assertions.*;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.connection.ConnectionContext;
import org.calrorio.signalingserver.domain.Member;
import org.calrorio.signalingserver.domain.Message;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.Server;
import org.calrorio.signalingserver.domain.Signals;
import org.calrorio.signalingserver.factory.SpringConnectionContextFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class SpringConnectionContextFactoryTest {

    @Test
    void createReturnsANewInjectedContextWhoseBeginRequestsTheOffer() {
        CalroRioComponent component = DaggerCalroRioComponent.create();
        Server server = component.calroRioServer();
        RecordingConnection a = new RecordingConnection("a");
        RecordingConnection b = new RecordingConnection("b");
        server.register(a);
        server.register(b);
        Member from = component.memberRepository().get("a").get();
        Member to = component.memberRepository().get("b").get();

        try (AnnotationConfigApplicationContext spring = new AnnotationConfigApplicationContext()) {
            spring.registerBean(CalroRioEventBus.class, CalroRioEventBus::new);
            spring.registerBean(CalroRioProperties.class, component::manualProperties);
            spring.registerBean(MessageSender.class, component::messageSender);
            // ConnectionContext is registered as a bean itself so the factory can obtain injected
            // instances from the context; the check below requires each create to yield a new one.
            spring.register(ConnectionContext.class, SpringConnectionContextFactory.class);
            spring.refresh();

            SpringConnectionContextFactory factory = spring.getBean(SpringConnectionContextFactory.class);
            ConnectionContext context = factory.create(from, to);
            assertNotSame(context, factory.create(from, to));
            context.begin();
            assertTrue(context.isCurrent());
        } finally {
            server.close();
        }
        // Checked after both the Spring context and the server are closed: the request begun for a
        // and b reached a, with b as sender.
        Message request = a.received(Signals.OFFER_REQUEST).get(0);
        assertEquals("b", request.getFrom());
        assertEquals("a", request.getTo());
    }
}
