/*
 * Wires the signaling server's object graph with Dagger: initialize creates one Provider per
 * dependency in dependency order, and the accessor methods hand out instances from them. Providers
 * wrapped in DoubleCheck.provider return one memoized instance for the life of the component,
 * while the unwrapped ones call their factory again on each get. Providers typed by interface are
 * raw aliases of the concrete providers, so an interface and its implementation resolve to the
 * same object. Signal handlers are collected into a string-keyed map that is handed to the signal
 * resolver, and calroRioServer assembles a Server from the shared pieces.
 */
package org.calrorio.signalingserver;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.CreateConversation;
import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.cases.LeftConversation_Factory;
import org.calrorio.signalingserver.cases.RegisterMember;
import org.calrorio.signalingserver.cases.RegisterMember_Factory;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.domain.CloseableContext_Factory;
import org.calrorio.signalingserver.domain.DefaultMessageSender;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.domain.RTCConnections;
import org.calrorio.signalingserver.domain.Server;
import org.calrorio.signalingserver.domain.Server_Factory;
import org.calrorio.signalingserver.domain.SignalResolver;
import org.calrorio.signalingserver.domain.resolver.ManualSignalResolver;
import org.calrorio.signalingserver.eventbus.ManualEventDispatcher;
import org.calrorio.signalingserver.factory.ManualConnectionContextFactory;
import org.calrorio.signalingserver.factory.ManualConversationFactory;
import org.calrorio.signalingserver.factory.ManualMemberFactory;
import org.calrorio.signalingserver.factory.MemberFactory;
import org.calrorio.signalingserver.property.ManualCalroRioProperties;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.ConversationRepository;
import org.calrorio.signalingserver.repository.Conversations;
import org.calrorio.signalingserver.repository.MemberRepository;
import org.calrorio.signalingserver.repository.Members;

/**
 * Every provider is kept in a field so that later providers can be built from earlier ones;
 * initialize assigns each field once and nothing reassigns them afterwards.
 */
public final class DaggerCalroRioComponent implements CalroRioComponent {
  private Provider<ManualCalroRioProperties> manualCalroRioPropertiesProvider;

  private Provider<CalroRioEventBus> calroRioEventBusProvider;

  private Provider<ManualEventDispatcher> manualEventDispatcherProvider;

  /**
   * Each SignalHandler provider field is memoized in initialize and is registered in the handler
   * map under its own key.
   */
  private Provider<SignalHandler> answerResponseHandlerProvider;

  private Provider<SignalHandler> candidateHandlerProvider;

  private Provider<Conversations> conversationsProvider;

  /**
   * Raw-typed alias of conversationsProvider; callers cast what get returns to
   * ConversationRepository.
   */
  @SuppressWarnings("rawtypes")
  private Provider conversationRepositoryProvider;

  private Provider<LeftConversation> leftConversationProvider;

  private Provider<Members> membersProvider;

  @SuppressWarnings("rawtypes")
  private Provider memberRepositoryProvider;

  private Provider<DefaultMessageSender> defaultMessageSenderProvider;

  @SuppressWarnings("rawtypes")
  private Provider messageSenderProvider;

  @SuppressWarnings("rawtypes")
  private Provider calroRioPropertiesProvider;

  private Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private Provider<RTCConnections> rtcConnectionsProvider;

  private Provider<ManualConnectionContextFactory> manualConnectionContextFactoryProvider;

  @SuppressWarnings("rawtypes")
  private Provider connectionContextFactoryProvider;

  private Provider<ExchangeSignalsBetweenMembers> exchangeSignalsBetweenMembersProvider;

  private Provider<ManualConversationFactory> manualConversationFactoryProvider;

  @SuppressWarnings("rawtypes")
  private Provider conversationFactoryProvider;

  private Provider<CreateConversation> createConversationProvider;

  private Provider<SignalHandler> createConversationEntryProvider;

  private Provider<SignalHandler> joinConversationProvider;

  private Provider<SignalHandler> leftConversationHandlerProvider;

  private Provider<SignalHandler> offerResponseHandlerProvider;

  private Provider<SignalHandler> textMessageProvider;

  /**
   * Maps each signal key to the provider of its handler; it holds the seven entries put in
   * initialize.
   */
  private Provider<Map<String, Provider<SignalHandler>>> mapOfStringAndProviderOfSignalHandlerProvider;

  /**
   * Each get calls get on every entry's provider, so it yields handler instances rather than
   * providers.
   */
  private Provider<Map<String, SignalHandler>> mapOfStringAndSignalHandlerProvider;

  private Provider<ManualSignalResolver> manualSignalResolverProvider;

  @SuppressWarnings("rawtypes")
  private Provider signalResolverProvider;

  private Provider<ManualMemberFactory> manualMemberFactoryProvider;

  @SuppressWarnings("rawtypes")
  private Provider memberFactoryProvider;

  private Provider<RegisterMember> registerMemberProvider;

  @SuppressWarnings("rawtypes")
  private Provider closeableContextProvider;

  private Provider<Server> serverProvider;

  /**
   * Only Builder.build reaches this constructor; the assert runs only when assertions are enabled,
   * and every provider field is filled before the constructor returns.
   */
  private DaggerCalroRioComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(); the Builder carries no settings, so both paths build
   * equivalent components.
   */
  public static CalroRioComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters: each provider is created from fields assigned above it, so moving a line below
   * a field it reads would pass null into that factory's create call.
   */
  private void initialize(final Builder builder) {
    // Memoized, so manualProperties() and every consumer of the aliased calroRioPropertiesProvider
    // get the same properties object.
    this.manualCalroRioPropertiesProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ManualCalroRioPropertiesFactory.create());
    this.calroRioEventBusProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_CalroRioEventBusFactory.create());
    this.manualEventDispatcherProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ManualEventDispatcherFactory.create(
                calroRioEventBusProvider));
    this.answerResponseHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_AnswerResponseHandlerFactory.create());
    this.candidateHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_CandidateHandlerFactory.create());
    this.conversationsProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioRepositories_ConversationsFactory.create());
    // Same provider object as conversationsProvider, so every holder of a ConversationRepository
    // shares the one memoized Conversations instance.
    this.conversationRepositoryProvider = (Provider) conversationsProvider;
    // Not wrapped in DoubleCheck, so this provider goes through LeftConversation_Factory on every
    // get.
    this.leftConversationProvider =
        LeftConversation_Factory.create(calroRioEventBusProvider, conversationRepositoryProvider);
    this.membersProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioRepositories_MembersFactory.create());
    // Alias in the same way as the conversation one above, so MemberRepository and Members resolve
    // to the same memoized instance.
    this.memberRepositoryProvider = (Provider) membersProvider;
    // Not wrapped in DoubleCheck, so this provider does not memoize; each get through it or its
    // messageSenderProvider alias goes through the factory.
    this.defaultMessageSenderProvider =
        org.calrorio.signalingserver.modules.CalroRioMedia_DefaultMessageSenderFactory.create(
            memberRepositoryProvider);
    this.messageSenderProvider = (Provider) defaultMessageSenderProvider;
    this.calroRioPropertiesProvider = (Provider) manualCalroRioPropertiesProvider;
    // Memoized executor built from the properties; RTCConnections, RegisterMember and
    // CloseableContext all receive this one instance.
    this.scheduledExecutorServiceProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ScheduledExecutorServiceFactory.create(
                calroRioPropertiesProvider));
    this.rtcConnectionsProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioMedia_RTCConnectionsFactory.create(
                scheduledExecutorServiceProvider, calroRioPropertiesProvider));
    // Memoized, and built from the properties, the event bus and the non-memoized message sender
    // provider.
    this.manualConnectionContextFactoryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioFactories_ManualConnectionContextFactoryFactory.create(
                calroRioPropertiesProvider, calroRioEventBusProvider, messageSenderProvider));
    this.connectionContextFactoryProvider = (Provider) manualConnectionContextFactoryProvider;
    // Not memoized; it is fed the memoized RTC connections and the aliased connection context
    // factory.
    this.exchangeSignalsBetweenMembersProvider =
        org.calrorio.signalingserver.modules.CalroRioMedia_ExchangeSignalsBetweenMembersFactory.create(
            rtcConnectionsProvider, connectionContextFactoryProvider);
    this.manualConversationFactoryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioFactories_ManualConversationFactoryFactory.create(
                leftConversationProvider,
                messageSenderProvider,
                exchangeSignalsBetweenMembersProvider,
                calroRioPropertiesProvider));
    this.conversationFactoryProvider = (Provider) manualConversationFactoryProvider;
    // Memoized, so the create-entry and join handlers below both receive the same
    // CreateConversation.
    this.createConversationProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_CreateConversationFactory.create(
                calroRioEventBusProvider, conversationRepositoryProvider, conversationFactoryProvider));
    this.createConversationEntryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_CreateConversationEntryFactory.create(
                createConversationProvider));
    this.joinConversationProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_JoinConversationFactory.create(
                conversationRepositoryProvider,
                createConversationProvider,
                calroRioPropertiesProvider));
    this.leftConversationHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_LeftConversationFactory.create(
                calroRioEventBusProvider, conversationRepositoryProvider));
    this.offerResponseHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_OfferResponseHandlerFactory.create());
    this.textMessageProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_TextMessageFactory.create(
                calroRioEventBusProvider, messageSenderProvider));
    // The builder is sized for the seven put calls below; a new handler needs a memoized provider
    // above and its own put here with a distinct key.
    this.mapOfStringAndProviderOfSignalHandlerProvider =
        MapProviderFactory.<String, SignalHandler>builder(7)
            .put("calroRio_ANSWER_RESPONSE", answerResponseHandlerProvider)
            .put("calroRio_CANDIDATE", candidateHandlerProvider)
            .put("calroRio_CREATE", createConversationEntryProvider)
            .put("calroRio_JOIN", joinConversationProvider)
            .put("calroRio_LEFT", leftConversationHandlerProvider)
            .put("calroRio_OFFER_RESPONSE", offerResponseHandlerProvider)
            .put("calroRio_TEXT", textMessageProvider)
            .build();
    // Wraps the provider map so the resolver receives handler instances rather than providers.
    this.mapOfStringAndSignalHandlerProvider =
        MapFactory.<String, SignalHandler>create(mapOfStringAndProviderOfSignalHandlerProvider);
    // Because the resolver is memoized, the handler map is resolved only once, on its first get.
    this.manualSignalResolverProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ManualSignalResolverFactory.create(
                mapOfStringAndSignalHandlerProvider));
    this.signalResolverProvider = (Provider) manualSignalResolverProvider;
    this.manualMemberFactoryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioFactories_ManualMemberFactoryFactory.create(
                calroRioEventBusProvider));
    this.memberFactoryProvider = (Provider) manualMemberFactoryProvider;
    // Not memoized, and it reads the executor, repository, member factory and message sender
    // providers set up above.
    this.registerMemberProvider =
        RegisterMember_Factory.create(
            calroRioEventBusProvider,
            calroRioPropertiesProvider,
            memberRepositoryProvider,
            scheduledExecutorServiceProvider,
            memberFactoryProvider,
            messageSenderProvider);
    // Not memoized; it shares the executor, RTC connections and both repositories with the rest of
    // the graph.
    this.closeableContextProvider =
        CloseableContext_Factory.create(
            scheduledExecutorServiceProvider,
            rtcConnectionsProvider,
            memberRepositoryProvider,
            conversationRepositoryProvider);
    this.serverProvider =
        Server_Factory.create(
            calroRioEventBusProvider,
            memberRepositoryProvider,
            signalResolverProvider,
            registerMemberProvider,
            messageSenderProvider,
            closeableContextProvider);
  }

  /**
   * Returns the single shared properties instance, the same one injected wherever
   * CalroRioProperties is needed.
   */
  @Override
  public ManualCalroRioProperties manualProperties() {
    return manualCalroRioPropertiesProvider.get();
  }

  @Override
  public ManualEventDispatcher manualEventDispatcher() {
    // Memoized dispatcher built from the same memoized event bus that the handlers and the Server
    // receive.
    return manualEventDispatcherProvider.get();
  }

  @Override
  public ManualSignalResolver manualSignalResolver() {
    // The resolver holds the handler map built from the seven keyed handlers.
    return manualSignalResolverProvider.get();
  }

  @Override
  public ManualConversationFactory manualConversationFactory() {
    // Memoized, and it also backs the aliased conversationFactoryProvider that CreateConversation
    // receives.
    return manualConversationFactoryProvider.get();
  }

  @Override
  public MessageSender messageSender() {
    // The cast is needed because messageSenderProvider is raw; since the provider beneath it does
    // not memoize, repeated calls may return different objects.
    return (MessageSender) messageSenderProvider.get();
  }

  /**
   * Returns the shared Members instance held by membersProvider.
   */
  @Override
  public MemberRepository memberRepository() {
    return (MemberRepository) memberRepositoryProvider.get();
  }

  @Override
  public ConversationRepository conversationRepository() {
    // Returns the same memoized Conversations object that the handlers and CloseableContext
    // receive.
    return (ConversationRepository) conversationRepositoryProvider.get();
  }

  @Override
  public Server calroRioServer() {
    // Each call builds a fresh Server, with a RegisterMember made by new and a CloseableContext
    // from newCloseableContext, while the event bus, repositories, resolver, executor and RTC
    // connections are the shared memoized instances; the message sender is fetched three times
    // through its non-memoized provider.
    return Server_Factory.newServer(
        calroRioEventBusProvider.get(),
        (MemberRepository) memberRepositoryProvider.get(),
        (SignalResolver) signalResolverProvider.get(),
        new RegisterMember(
            calroRioEventBusProvider.get(),
            (CalroRioProperties) calroRioPropertiesProvider.get(),
            (MemberRepository) memberRepositoryProvider.get(),
            scheduledExecutorServiceProvider.get(),
            (MemberFactory) memberFactoryProvider.get(),
            (MessageSender) messageSenderProvider.get()),
        (MessageSender) messageSenderProvider.get(),
        CloseableContext_Factory.newCloseableContext(
            scheduledExecutorServiceProvider.get(),
            rtcConnectionsProvider.get(),
            (MemberRepository) memberRepositoryProvider.get(),
            (ConversationRepository) conversationRepositoryProvider.get()));
  }

  /**
   * initialize reads nothing from the Builder, so it only serves as the entry point that
   * constructs the component.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Each call yields a separate component with its own memoized instances, so two components
     * share no repositories, event bus or executor.
     */
    public CalroRioComponent build() {
      return new DaggerCalroRioComponent(this);
    }
  }
}
