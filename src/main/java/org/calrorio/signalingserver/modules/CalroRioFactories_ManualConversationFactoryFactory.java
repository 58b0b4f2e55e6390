/*
 * Builds a ManualConversationFactory by calling the static CalroRioFactories method with
 * LeftConversation, MessageSender, ExchangeSignalsBetweenMembers and CalroRioProperties objects,
 * each fetched from its provider at every get(). Nothing is cached between calls, and a null
 * result from the module method becomes a NullPointerException with the fixed message.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.factory.ManualConversationFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;

/**
 * Provides ManualConversationFactory through the CalroRioFactories module method. Unlike the
 * constructor-based factory, it applies no member injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioFactories_ManualConversationFactoryFactory implements Factory<ManualConversationFactory> {
  // Fields and parameters follow the order left, sender, exchange, properties. This matches the
  // module method's signature but differs from the ManualConversationFactory constructor, which
  // takes exchange before sender.
  private final Provider<LeftConversation> leftProvider;

  private final Provider<MessageSender> senderProvider;

  private final Provider<ExchangeSignalsBetweenMembers> exchangeProvider;

  private final Provider<CalroRioProperties> propertiesProvider;

  public CalroRioFactories_ManualConversationFactoryFactory(
      Provider<LeftConversation> leftProvider,
      Provider<MessageSender> senderProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    // With assertions disabled these checks vanish, so a null provider is detected only as a
    // NullPointerException on the first get().
    assert leftProvider != null;
    this.leftProvider = leftProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
    assert exchangeProvider != null;
    this.exchangeProvider = exchangeProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override public ManualConversationFactory get() {
    // Arguments are evaluated left to right, so the left provider runs first and the properties
    // provider last. An exception from one stops the rest.
    return Preconditions.checkNotNull(CalroRioFactories.manualConversationFactory(leftProvider.get(), senderProvider.get(), exchangeProvider.get(), propertiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualConversationFactory> create(
      Provider<LeftConversation> leftProvider,
      Provider<MessageSender> senderProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    return new CalroRioFactories_ManualConversationFactoryFactory(leftProvider, senderProvider, exchangeProvider, propertiesProvider);
  }

  /** Proxies {@link CalroRioFactories#manualConversationFactory(LeftConversation, MessageSender, ExchangeSignalsBetweenMembers, CalroRioProperties)}. */
  public static ManualConversationFactory proxyManualConversationFactory(LeftConversation left,
      MessageSender sender, ExchangeSignalsBetweenMembers exchange,
      CalroRioProperties properties) {
    return CalroRioFactories.manualConversationFactory(left, sender, exchange, properties);
  }
}
