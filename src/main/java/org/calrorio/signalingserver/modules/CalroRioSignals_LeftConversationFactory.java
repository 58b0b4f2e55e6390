/*
 * Exposes CalroRioSignals.leftConversation as a Dagger Factory for SignalHandler, combining an
 * event bus with the conversation repository. get() resolves the event bus provider before the
 * repository provider and rejects a null handler. create() builds a new factory around the two
 * providers.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.repository.ConversationRepository;

public final class CalroRioSignals_LeftConversationFactory implements Factory<SignalHandler> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  private final Provider<ConversationRepository> conversationsProvider;

  public CalroRioSignals_LeftConversationFactory(Provider<CalroRioEventBus> eventBusProvider,
      Provider<ConversationRepository> conversationsProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null provider fails
    // only when get() dereferences it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public SignalHandler get() {
    return Preconditions.checkNotNull(
        CalroRioSignals.leftConversation(eventBusProvider.get(), conversationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create(Provider<CalroRioEventBus> eventBusProvider,
      Provider<ConversationRepository> conversationsProvider) {
    return new CalroRioSignals_LeftConversationFactory(eventBusProvider, conversationsProvider);
  }

  /** Proxies {@link CalroRioSignals#leftConversation(CalroRioEventBus, ConversationRepository)}. */
  public static SignalHandler proxyLeftConversation(CalroRioEventBus eventBus,
      ConversationRepository conversations) {
    // Bypasses the checkNotNull in get() and returns the module method's result as it is.
    return CalroRioSignals.leftConversation(eventBus, conversations);
  }
}
