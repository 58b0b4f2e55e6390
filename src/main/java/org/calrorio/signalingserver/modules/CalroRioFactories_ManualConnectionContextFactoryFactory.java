/*
 * Obtains a ManualConnectionContextFactory from the static CalroRioFactories method, feeding it
 * the properties, event bus and message sender drawn from three providers on each get(). This
 * object caches nothing, so the module method runs again every time a dependent asks for the
 * binding. get() refuses a null result, while the static proxy returns whatever the module method
 * gives.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.factory.ManualConnectionContextFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;

/**
 * Provides ManualConnectionContextFactory through the CalroRioFactories module method rather than
 * its constructor, and applies no member injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioFactories_ManualConnectionContextFactoryFactory implements Factory<ManualConnectionContextFactory> {
  private final Provider<CalroRioProperties> propertiesProvider;

  private final Provider<CalroRioEventBus> eventBusProvider;

  private final Provider<MessageSender> senderProvider;

  public CalroRioFactories_ManualConnectionContextFactoryFactory(
      Provider<CalroRioProperties> propertiesProvider,
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<MessageSender> senderProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null provider is
    // stored and fails only when get() dereferences it.
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override public ManualConnectionContextFactory get() {
    // Providers are queried left to right: properties, then event bus, then sender. If an earlier
    // provider throws, the later ones are never called.
    return Preconditions.checkNotNull(CalroRioFactories.manualConnectionContextFactory(propertiesProvider.get(), eventBusProvider.get(), senderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualConnectionContextFactory> create(
      Provider<CalroRioProperties> propertiesProvider,
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<MessageSender> senderProvider) {
    return new CalroRioFactories_ManualConnectionContextFactoryFactory(propertiesProvider, eventBusProvider, senderProvider);
  }

  /** Proxies {@link CalroRioFactories#manualConnectionContextFactory(CalroRioProperties, CalroRioEventBus, MessageSender)}. */
  public static ManualConnectionContextFactory proxyManualConnectionContextFactory(
      CalroRioProperties properties, CalroRioEventBus eventBus, MessageSender sender) {
    return CalroRioFactories.manualConnectionContextFactory(properties, eventBus, sender);
  }
}
