/*
 * Supplies LeftConversation instances to the object graph. It keeps the two providers and, on each
 * get(), asks them for the event bus and the conversation repository and passes these to a new
 * LeftConversation. The static create method only wraps the constructor.
 */
package org.calrorio.signalingserver.cases;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.repository.ConversationRepository;

/**
 * Builds a new LeftConversation on each get(), from the event bus and the conversation
 * repository.
 */
public final class LeftConversation_Factory implements Factory<LeftConversation> {
  private final Provider<CalroRioEventBus> eventBusProvider;
  private final Provider<ConversationRepository> conversationsProvider;

  public LeftConversation_Factory(
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<ConversationRepository> conversationsProvider) {
    // These null checks run only when the JVM has assertions enabled, for example with -ea;
    // otherwise a null provider is stored as is.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public LeftConversation get() {
    return new LeftConversation(eventBusProvider.get(), conversationsProvider.get());
  }

  public static Factory<LeftConversation> create(
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<ConversationRepository> conversationsProvider) {
    return new LeftConversation_Factory(eventBusProvider, conversationsProvider);
  }
}
