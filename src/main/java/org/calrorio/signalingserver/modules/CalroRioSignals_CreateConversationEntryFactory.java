/*
 * Adapts CalroRioSignals.createConversationEntry into a Dagger Factory for SignalHandler. Each
 * time get() runs, it passes the module method a CreateConversation taken from the stored provider
 * and rejects a null handler.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.CreateConversation;
import org.calrorio.signalingserver.cases.SignalHandler;

/**
 * Wraps a CreateConversation as a SignalHandler through CalroRioSignals.createConversationEntry.
 */
public final class CalroRioSignals_CreateConversationEntryFactory
    implements Factory<SignalHandler> {
  private final Provider<CreateConversation> conversationProvider;

  public CalroRioSignals_CreateConversationEntryFactory(
      Provider<CreateConversation> conversationProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at get().
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public SignalHandler get() {
    // The provider is queried on each call, so whether handlers share one CreateConversation
    // depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        CalroRioSignals.createConversationEntry(conversationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create(
      Provider<CreateConversation> conversationProvider) {
    return new CalroRioSignals_CreateConversationEntryFactory(conversationProvider);
  }

  /** Proxies {@link CalroRioSignals#createConversationEntry(CreateConversation)}. */
  public static SignalHandler proxyCreateConversationEntry(CreateConversation conversation) {
    // This path returns the module method's result without the null check done in get().
    return CalroRioSignals.createConversationEntry(conversation);
  }
}
