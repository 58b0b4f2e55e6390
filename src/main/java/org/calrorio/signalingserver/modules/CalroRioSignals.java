/*
 * Assembles, through Dagger map multibinding, the map from each client signal name to its handler,
 * which ManualSignalResolver receives. Every entry is a singleton, so the map holds the same
 * handler instances for the component's lifetime. For example, a message whose signal is
 * calroRio_JOIN resolves to the JoinConversation built below.
 */
package org.calrorio.signalingserver.modules;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import javax.inject.Singleton;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.AnswerResponseHandler;
import org.calrorio.signalingserver.cases.CandidateHandler;
import org.calrorio.signalingserver.cases.CreateConversation;
import org.calrorio.signalingserver.cases.JoinConversation;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.cases.OfferResponseHandler;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.cases.TextMessage;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.Signals;
import org.calrorio.signalingserver.factory.ConversationFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.ConversationRepository;

/**
 * The handlers of the signals that clients send, by signal name.
 */
@Module
public class CalroRioSignals {

    @Provides
    @Singleton
    static CreateConversation createConversation(CalroRioEventBus eventBus, ConversationRepository conversations,
                                                 ConversationFactory factory) {
        // Provided outside the map as well, so other providers can depend on the concrete type.
        return new CreateConversation(eventBus, conversations, factory);
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.CREATE)
    static SignalHandler createConversationEntry(CreateConversation conversation) {
        // Returns the CreateConversation singleton itself rather than a new one, so the CREATE
        // entry and JoinConversation reach the same instance.
        return conversation;
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.JOIN)
    static SignalHandler joinConversation(ConversationRepository conversations, CreateConversation create,
                                          CalroRioProperties properties) {
        // JoinConversation receives the CREATE handler itself along with the settings.
        return new JoinConversation(conversations, create, properties);
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.LEFT)
    static SignalHandler leftConversation(CalroRioEventBus eventBus, ConversationRepository conversations) {
        return new LeftConversation(eventBus, conversations);
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.OFFER_RESPONSE)
    static SignalHandler offerResponseHandler() {
        // The offer, answer and candidate handlers take no dependencies.
        return new OfferResponseHandler();
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.ANSWER_RESPONSE)
    static SignalHandler answerResponseHandler() {
        return new AnswerResponseHandler();
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.CANDIDATE)
    static SignalHandler candidateHandler() {
        return new CandidateHandler();
    }

    @Provides
    @Singleton
    @IntoMap
    @StringKey(Signals.TEXT)
    static SignalHandler textMessage(CalroRioEventBus eventBus, MessageSender sender) {
        return new TextMessage(eventBus, sender);
    }
}
