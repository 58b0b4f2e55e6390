/*
 * Supplies ManualConversationFactory instances in two stages. get() builds the object with its
 * constructor from four providers, then hands it to the members injector so that any injected
 * fields or methods are filled before the caller sees it. The static create method is a named
 * entry point that wraps the five collaborators in a new factory.
 */
package org.calrorio.signalingserver.factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.property.CalroRioProperties;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualConversationFactory_Factory implements Factory<ManualConversationFactory> {
  private final MembersInjector<ManualConversationFactory> manualConversationFactoryMembersInjector;

  private final Provider<LeftConversation> leftConversationProvider;

  private final Provider<ExchangeSignalsBetweenMembers> exchangeProvider;

  private final Provider<MessageSender> senderProvider;

  private final Provider<CalroRioProperties> propertiesProvider;

  public ManualConversationFactory_Factory(
      MembersInjector<ManualConversationFactory> manualConversationFactoryMembersInjector,
      Provider<LeftConversation> leftConversationProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider,
      Provider<MessageSender> senderProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    // The assert statements guard against null only when assertions are enabled at runtime. With
    // them off, a null argument is stored and surfaces as a NullPointerException on the first
    // get().
    assert manualConversationFactoryMembersInjector != null;
    this.manualConversationFactoryMembersInjector = manualConversationFactoryMembersInjector;
    assert leftConversationProvider != null;
    this.leftConversationProvider = leftConversationProvider;
    assert exchangeProvider != null;
    this.exchangeProvider = exchangeProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override public ManualConversationFactory get() {
    return MembersInjectors.injectMembers(
        manualConversationFactoryMembersInjector,
        new ManualConversationFactory(
            leftConversationProvider.get(),
            exchangeProvider.get(),
            senderProvider.get(),
            propertiesProvider.get()));
  }

  public static Factory<ManualConversationFactory> create(
      MembersInjector<ManualConversationFactory> manualConversationFactoryMembersInjector,
      Provider<LeftConversation> leftConversationProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider,
      Provider<MessageSender> senderProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    return new ManualConversationFactory_Factory(
        manualConversationFactoryMembersInjector,
        leftConversationProvider,
        exchangeProvider,
        senderProvider,
        propertiesProvider);
  }
}
