/*
 * Exposes CalroRioSignals.joinConversation as a Dagger Factory for SignalHandler. The handler is
 * built from a conversation repository, a CreateConversation use case and CalroRioProperties. Each
 * get() resolves the three providers in that order, hands them to the module method and
 * null-checks the result. Because the join handler takes CreateConversation as a dependency,
 * resolving it also pulls in whatever provides CreateConversation.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.CreateConversation;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.ConversationRepository;

public final class CalroRioSignals_JoinConversationFactory implements Factory<SignalHandler> {
  private final Provider<ConversationRepository> conversationsProvider;

  /**
   * This is stored as a Provider rather than an instance, so a new lookup happens on each get()
   * and scoping is left to the provider.
   */
  private final Provider<CreateConversation> createProvider;

  private final Provider<CalroRioProperties> propertiesProvider;

  public CalroRioSignals_JoinConversationFactory(
      Provider<ConversationRepository> conversationsProvider,
      Provider<CreateConversation> createProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert createProvider != null;
    this.createProvider = createProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public SignalHandler get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never asked.
    return Preconditions.checkNotNull(
        CalroRioSignals.joinConversation(
            conversationsProvider.get(), createProvider.get(), propertiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create(
      Provider<ConversationRepository> conversationsProvider,
      Provider<CreateConversation> createProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    return new CalroRioSignals_JoinConversationFactory(
        conversationsProvider, createProvider, propertiesProvider);
  }

  /** Proxies {@link CalroRioSignals#joinConversation(ConversationRepository, CreateConversation, CalroRioProperties)}. */
  public static SignalHandler proxyJoinConversation(
      ConversationRepository conversations, CreateConversation create,
      CalroRioProperties properties) {
    return CalroRioSignals.joinConversation(conversations, create, properties);
  }
}
