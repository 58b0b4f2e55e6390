/*
 * Exposes CalroRioSignals.createConversation as a Dagger Factory for the CreateConversation use
 * case, which is built from an event bus, a conversation repository and a conversation factory.
 * The three providers are kept from construction. Each get() resolves them in declaration order
 * (event bus, repository, factory), passes them to the module method and null-checks the result.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.CreateConversation;
import org.calrorio.signalingserver.factory.ConversationFactory;
import org.calrorio.signalingserver.repository.ConversationRepository;

public final class CalroRioSignals_CreateConversationFactory implements Factory<CreateConversation> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  private final Provider<ConversationRepository> conversationsProvider;

  private final Provider<ConversationFactory> factoryProvider;

  public CalroRioSignals_CreateConversationFactory(Provider<CalroRioEventBus> eventBusProvider,
      Provider<ConversationRepository> conversationsProvider,
      Provider<ConversationFactory> factoryProvider) {
    // The three asserts guard the constructor only under -ea. With assertions off a null provider
    // is accepted, and the failure moves to get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CreateConversation get() {
    // A null from the module method becomes a NullPointerException here instead of reaching code
    // that uses CreateConversation.
    return Preconditions.checkNotNull(
        CalroRioSignals.createConversation(eventBusProvider.get(), conversationsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateConversation> create(Provider<CalroRioEventBus> eventBusProvider,
      Provider<ConversationRepository> conversationsProvider,
      Provider<ConversationFactory> factoryProvider) {
    return new CalroRioSignals_CreateConversationFactory(eventBusProvider, conversationsProvider, factoryProvider);
  }

  /** Proxies {@link CalroRioSignals#createConversation(CalroRioEventBus, ConversationRepository, ConversationFactory)}. */
  public static CreateConversation proxyCreateConversation(CalroRioEventBus eventBus,
      ConversationRepository conversations, ConversationFactory factory) {
    // Calls the module method directly, so no null check applies.
    return CalroRioSignals.createConversation(eventBus, conversations, factory);
  }
}
