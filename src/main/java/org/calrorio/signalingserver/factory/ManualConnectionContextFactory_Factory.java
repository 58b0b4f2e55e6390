/*
 * Supplies ManualConnectionContextFactory instances by calling its constructor with the
 * properties, event bus and message sender taken from three providers. No member injection follows
 * construction, so only constructor parameters are filled in.
 */
package org.calrorio.signalingserver.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.property.CalroRioProperties;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualConnectionContextFactory_Factory implements Factory<ManualConnectionContextFactory> {
  private final Provider<CalroRioProperties> propertiesProvider;

  private final Provider<CalroRioEventBus> eventBusProvider;

  private final Provider<MessageSender> senderProvider;

  public ManualConnectionContextFactory_Factory(
      Provider<CalroRioProperties> propertiesProvider,
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<MessageSender> senderProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override public ManualConnectionContextFactory get() {
    // Each call asks every provider again, so whether results share dependencies depends on the
    // providers' own scoping.
    return new ManualConnectionContextFactory(propertiesProvider.get(), eventBusProvider.get(), senderProvider.get());
  }

  public static Factory<ManualConnectionContextFactory> create(
      Provider<CalroRioProperties> propertiesProvider,
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<MessageSender> senderProvider) {
    return new ManualConnectionContextFactory_Factory(propertiesProvider, eventBusProvider, senderProvider);
  }
}
