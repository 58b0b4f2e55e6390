/*
 * Dagger module that provides one instance each of the manual connection-context, conversation and
 * member factories. It passes in the collaborators it resolves from the graph by type.
 */
package org.calrorio.signalingserver.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.factory.ManualConnectionContextFactory;
import org.calrorio.signalingserver.factory.ManualConversationFactory;
import org.calrorio.signalingserver.factory.ManualMemberFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;

@Module
public class CalroRioFactories {

    @Provides
    @Singleton
    static ManualConnectionContextFactory manualConnectionContextFactory(CalroRioProperties properties,
                                                                         CalroRioEventBus eventBus, MessageSender sender) {
        // The factory itself is a singleton, but each context it creates is new.
        return new ManualConnectionContextFactory(properties, eventBus, sender);
    }

    @Provides
    @Singleton
    static ManualConversationFactory manualConversationFactory(LeftConversation left, MessageSender sender,
                                                               ExchangeSignalsBetweenMembers exchange,
                                                               CalroRioProperties properties) {
        // Dagger matches parameters by type, so this method's parameter order need not follow the
        // constructor's. The arguments here are reordered to left, exchange, sender, properties to
        // fit it.
        return new ManualConversationFactory(left, exchange, sender, properties);
    }

    @Provides
    @Singleton
    static ManualMemberFactory manualMemberFactory(CalroRioEventBus eventBus) {
        // With one factory, every Member it creates holds the same singleton event bus.
        return new ManualMemberFactory(eventBus);
    }
}
