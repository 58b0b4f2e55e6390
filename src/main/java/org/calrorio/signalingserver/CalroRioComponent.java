/*
 * Declares the Dagger object graph of the signaling server, built from five modules, and the
 * accessors through which an embedding program reaches its parts. The manual* accessors hand out
 * objects whose settings, dispatch or resolving the program can adjust. The repositories and the
 * message sender let it inspect members and conversations or send to them. calroRioServer()
 * returns the Server that receives connection opens, messages, closes and errors.
 */
package org.calrorio.signalingserver;

import dagger.Component;

import javax.inject.Singleton;

import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.Server;
import org.calrorio.signalingserver.domain.resolver.ManualSignalResolver;
import org.calrorio.signalingserver.eventbus.ManualEventDispatcher;
import org.calrorio.signalingserver.factory.ManualConversationFactory;
import org.calrorio.signalingserver.modules.CalroRioBeans;
import org.calrorio.signalingserver.modules.CalroRioFactories;
import org.calrorio.signalingserver.modules.CalroRioMedia;
import org.calrorio.signalingserver.modules.CalroRioRepositories;
import org.calrorio.signalingserver.modules.CalroRioSignals;
import org.calrorio.signalingserver.property.ManualCalroRioProperties;
import org.calrorio.signalingserver.repository.ConversationRepository;
import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * The object graph of the signaling server. DaggerCalroRioComponent.create() builds it.
 */
@Singleton
@Component(modules = {CalroRioBeans.class, CalroRioSignals.class, CalroRioMedia.class,
        CalroRioFactories.class, CalroRioRepositories.class})
public interface CalroRioComponent {

    /**
     * The settings; change them before calroRioServer() is first called.
     */
    ManualCalroRioProperties manualProperties();

    ManualEventDispatcher manualEventDispatcher();

    ManualSignalResolver manualSignalResolver();

    ManualConversationFactory manualConversationFactory();

    MessageSender messageSender();

    MemberRepository memberRepository();

    ConversationRepository conversationRepository();

    // The Server's close() closes its CloseableContext, which stops the scheduler and drops every
    // member and conversation.
    Server calroRioServer();
}
