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
 * Wires the signaling server's objects together. Providers wrapped in DoubleCheck.provider hand
 * out one shared instance per component. The rest build a fresh object on every get().
 */
public final class DaggerCalroRioComponent implements CalroRioComponent {
  private Provider<ManualCalroRioProperties> ManualCalroRioPropertiesProvider;

  private Provider<CalroRioEventBus> CalroRioEventBusProvider;

  private Provider<ManualEventDispatcher> ManualEventDispatcherProvider;

  private Provider<SignalHandler> AnswerResponseHandlerProvider;

  private Provider<SignalHandler> CandidateHandlerProvider;

  private Provider<Conversations> ConversationsProvider;

  /**
   * Raw providers alias a concrete provider under an interface type. Callers cast the result back
   * at each get() site.
   */
  @SuppressWarnings("rawtypes")
  private Provider conversationRepositoryProvider;

  private Provider<LeftConversation> leftConversationProvider;

  private Provider<Members> MembersProvider;

  @SuppressWarnings("rawtypes")
  private Provider memberRepositoryProvider;

  private Provider<DefaultMessageSender> defaultMessageSenderProvider;

  @SuppressWarnings("rawtypes")
  private Provider messageSenderProvider;

  @SuppressWarnings("rawtypes")
  private Provider CalroRioPropertiesProvider;

  private Provider<ScheduledExecutorService> ScheduledExecutorServiceProvider;

  private Provider<RTCConnections> RTCConnectionsProvider;

  private Provider<ManualConnectionContextFactory> ManualConnectionContextFactoryProvider;

  @SuppressWarnings("rawtypes")
  private Provider ConnectionContextFactoryProvider;

  private Provider<ExchangeSignalsBetweenMembers> ExchangeSignalsBetweenMembersProvider;

  private Provider<ManualConversationFactory> ManualConversationFactoryProvider;

  @SuppressWarnings("rawtypes")
  private Provider ConversationFactoryProvider;

  private Provider<CreateConversation> CreateConversationProvider;

  private Provider<SignalHandler> CreateConversationEntryProvider;

  private Provider<SignalHandler> JoinConversationProvider;

  private Provider<SignalHandler> LeftConversationProvider;

  private Provider<SignalHandler> OfferResponseHandlerProvider;

  private Provider<SignalHandler> TextMessageProvider;

  private Provider<Map<String, Provider<SignalHandler>>> mapOfStringAndProviderOfSignalHandlerProvider;

  private Provider<Map<String, SignalHandler>> mapOfStringAndSignalHandlerProvider;

  private Provider<ManualSignalResolver> ManualSignalResolverProvider;

  @SuppressWarnings("rawtypes")
  private Provider signalResolverProvider;

  private Provider<ManualMemberFactory> ManualMemberFactoryProvider;

  @SuppressWarnings("rawtypes")
  private Provider MemberFactoryProvider;

  private Provider<RegisterMember> registerMemberProvider;

  @SuppressWarnings("rawtypes")
  private Provider closeableContextProvider;

  private Provider<Server> serverProvider;

  /**
   * The assert only runs when assertions are enabled. The Builder carries no settings, so
   * initialize reads nothing from it.
   */
  private DaggerCalroRioComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(), since the Builder has no options.
   */
  public static CalroRioComponent create() {
    return new Builder().build();
  }

  /**
   * Each create call receives the field's value at that moment. A provider must therefore be
   * assigned before any line that passes it on, or null is captured in its place. Keep this order
   * when adding or moving entries.
   */
  private void initialize(final Builder builder) {
    this.ManualCalroRioPropertiesProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ManualCalroRioPropertiesFactory.create());
    this.CalroRioEventBusProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_CalroRioEventBusFactory.create());
    this.ManualEventDispatcherProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ManualEventDispatcherFactory.create(
                CalroRioEventBusProvider));
    this.AnswerResponseHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_AnswerResponseHandlerFactory.create());
    this.CandidateHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_CandidateHandlerFactory.create());
    this.ConversationsProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioRepositories_ConversationsFactory.create());
    // Same provider object as ConversationsProvider, so every holder of a ConversationRepository
    // shares the one memoized Conversations instance.
    this.conversationRepositoryProvider = (Provider) ConversationsProvider;
    // Not memoized: each get() may build a new LeftConversation, which still shares the event bus
    // and repository singletons.
    this.leftConversationProvider =
        LeftConversation_Factory.create(CalroRioEventBusProvider, conversationRepositoryProvider);
    this.MembersProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioRepositories_MembersFactory.create());
    this.memberRepositoryProvider = (Provider) MembersProvider;
    // Not wrapped in DoubleCheck, so no single DefaultMessageSender is cached here. Only the
    // member repository it is built from is shared.
    this.defaultMessageSenderProvider =
        org.calrorio.signalingserver.modules.CalroRioMedia_DefaultMessageSenderFactory.create(
            memberRepositoryProvider);
    this.messageSenderProvider = (Provider) defaultMessageSenderProvider;
    // Both the manual and the plain properties types resolve to the same memoized object. Changes
    // made through manualProperties() are therefore visible to every holder.
    this.CalroRioPropertiesProvider = (Provider) ManualCalroRioPropertiesProvider;
    // Built once, on first request. Whatever it takes from the properties is taken then, so
    // properties should be set before the first dependent object is requested.
    this.ScheduledExecutorServiceProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ScheduledExecutorServiceFactory.create(
                CalroRioPropertiesProvider));
    this.RTCConnectionsProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioMedia_RTCConnectionsFactory.create(
                ScheduledExecutorServiceProvider, CalroRioPropertiesProvider));
    this.ManualConnectionContextFactoryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioFactories_ManualConnectionContextFactoryFactory.create(
                CalroRioPropertiesProvider, CalroRioEventBusProvider, messageSenderProvider));
    this.ConnectionContextFactoryProvider = (Provider) ManualConnectionContextFactoryProvider;
    // Not memoized, so ManualConversationFactory keeps the instance it received when it was first
    // built.
    this.ExchangeSignalsBetweenMembersProvider =
        org.calrorio.signalingserver.modules.CalroRioMedia_ExchangeSignalsBetweenMembersFactory.create(
            RTCConnectionsProvider, ConnectionContextFactoryProvider);
    this.ManualConversationFactoryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioFactories_ManualConversationFactoryFactory.create(
                leftConversationProvider,
                messageSenderProvider,
                ExchangeSignalsBetweenMembersProvider,
                CalroRioPropertiesProvider));
    this.ConversationFactoryProvider = (Provider) ManualConversationFactoryProvider;
    this.CreateConversationProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_CreateConversationFactory.create(
                CalroRioEventBusProvider, conversationRepositoryProvider, ConversationFactoryProvider));
    this.CreateConversationEntryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_CreateConversationEntryFactory.create(
                CreateConversationProvider));
    this.JoinConversationProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_JoinConversationFactory.create(
                conversationRepositoryProvider,
                CreateConversationProvider,
                CalroRioPropertiesProvider));
    this.LeftConversationProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_LeftConversationFactory.create(
                CalroRioEventBusProvider, conversationRepositoryProvider));
    this.OfferResponseHandlerProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_OfferResponseHandlerFactory.create());
    this.TextMessageProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioSignals_TextMessageFactory.create(
                CalroRioEventBusProvider, messageSenderProvider));
    // Capacity 7 matches the seven signal names below. Each key maps to a memoized handler, so a
    // name always reaches the same handler instance.
    this.mapOfStringAndProviderOfSignalHandlerProvider =
        MapProviderFactory.<String, SignalHandler>builder(7)
            .put("calroRio_ANSWER_RESPONSE", AnswerResponseHandlerProvider)
            .put("calroRio_CANDIDATE", CandidateHandlerProvider)
            .put("calroRio_CREATE", CreateConversationEntryProvider)
            .put("calroRio_JOIN", JoinConversationProvider)
            .put("calroRio_LEFT", LeftConversationProvider)
            .put("calroRio_OFFER_RESPONSE", OfferResponseHandlerProvider)
            .put("calroRio_TEXT", TextMessageProvider)
            .build();
    // Turns the map of providers into a map of handlers by calling get() on each entry when the
    // map is requested.
    this.mapOfStringAndSignalHandlerProvider =
        (Provider)
            MapFactory.<String, SignalHandler>create(mapOfStringAndProviderOfSignalHandlerProvider);
    this.ManualSignalResolverProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioBeans_ManualSignalResolverFactory.create(
                mapOfStringAndSignalHandlerProvider));
    this.signalResolverProvider = (Provider) ManualSignalResolverProvider;
    this.ManualMemberFactoryProvider =
        DoubleCheck.provider(
            org.calrorio.signalingserver.modules.CalroRioFactories_ManualMemberFactoryFactory.create(
                CalroRioEventBusProvider));
    this.MemberFactoryProvider = (Provider) ManualMemberFactoryProvider;
    // Not memoized; each get() yields a new RegisterMember over the shared repository, executor
    // and factories.
    this.registerMemberProvider =
        RegisterMember_Factory.create(
            CalroRioEventBusProvider,
            CalroRioPropertiesProvider,
            memberRepositoryProvider,
            ScheduledExecutorServiceProvider,
            MemberFactoryProvider,
            messageSenderProvider);
    // Not memoized; each get() yields a new CloseableContext over the shared executor, connections
    // and repositories.
    this.closeableContextProvider =
        CloseableContext_Factory.create(
            ScheduledExecutorServiceProvider,
            RTCConnectionsProvider,
            memberRepositoryProvider,
            conversationRepositoryProvider);
    this.serverProvider =
        Server_Factory.create(
            CalroRioEventBusProvider,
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
    return ManualCalroRioPropertiesProvider.get();
  }

  @Override
  public ManualEventDispatcher manualEventDispatcher() {
    return ManualEventDispatcherProvider.get();
  }

  @Override
  public ManualSignalResolver manualSignalResolver() {
    return ManualSignalResolverProvider.get();
  }

  @Override
  public ManualConversationFactory manualConversationFactory() {
    return ManualConversationFactoryProvider.get();
  }

  /**
   * Each call goes through an unmemoized provider, so two calls need not return the same sender.
   */
  @Override
  public MessageSender messageSender() {
    return (MessageSender) messageSenderProvider.get();
  }

  /**
   * Returns the shared Members instance held by MembersProvider.
   */
  @Override
  public MemberRepository memberRepository() {
    return (MemberRepository) memberRepositoryProvider.get();
  }

  @Override
  public ConversationRepository conversationRepository() {
    return (ConversationRepository) conversationRepositoryProvider.get();
  }

  /**
   * Each call builds a new Server with its own new RegisterMember and CloseableContext. The event
   * bus, repositories, resolver, executor and connections are the shared memoized instances. Two
   * calls therefore yield separate servers over the same state.
   */
  @Override
  public Server calroRioServer() {
    return Server_Factory.newServer(
        CalroRioEventBusProvider.get(),
        (MemberRepository) memberRepositoryProvider.get(),
        (SignalResolver) signalResolverProvider.get(),
        new RegisterMember(
            CalroRioEventBusProvider.get(),
            (CalroRioProperties) CalroRioPropertiesProvider.get(),
            (MemberRepository) memberRepositoryProvider.get(),
            ScheduledExecutorServiceProvider.get(),
            (MemberFactory) MemberFactoryProvider.get(),
            (MessageSender) messageSenderProvider.get()),
        (MessageSender) messageSenderProvider.get(),
        CloseableContext_Factory.newCloseableContext(
            ScheduledExecutorServiceProvider.get(),
            RTCConnectionsProvider.get(),
            (MemberRepository) memberRepositoryProvider.get(),
            (ConversationRepository) conversationRepositoryProvider.get()));
  }

  /**
   * Has no configuration; build() only creates the component.
   */
  public static final class Builder {
    private Builder() {}

    public CalroRioComponent build() {
      return new DaggerCalroRioComponent(this);
    }
  }
}
