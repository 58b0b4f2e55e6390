/*
 * Exposes CalroRioSignals.textMessage as a Dagger Factory for SignalHandler, pairing the event bus
 * with a MessageSender. Both providers are stored at construction. Each get() resolves the event
 * bus first, then the sender, and null-checks the handler the module method builds.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.domain.MessageSender;

public final class CalroRioSignals_TextMessageFactory implements Factory<SignalHandler> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  private final Provider<MessageSender> senderProvider;

  public CalroRioSignals_TextMessageFactory(Provider<CalroRioEventBus> eventBusProvider,
      Provider<MessageSender> senderProvider) {
    // This only takes effect with assertions enabled. Otherwise a null provider is accepted here
    // and fails at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override
  public SignalHandler get() {
    return Preconditions.checkNotNull(
        CalroRioSignals.textMessage(eventBusProvider.get(), senderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create(Provider<CalroRioEventBus> eventBusProvider,
      Provider<MessageSender> senderProvider) {
    return new CalroRioSignals_TextMessageFactory(eventBusProvider, senderProvider);
  }

  /** Proxies {@link CalroRioSignals#textMessage(CalroRioEventBus, MessageSender)}. */
  public static SignalHandler proxyTextMessage(CalroRioEventBus eventBus, MessageSender sender) {
    // Unlike get(), this proxy does not null-check the result.
    return CalroRioSignals.textMessage(eventBus, sender);
  }
}
