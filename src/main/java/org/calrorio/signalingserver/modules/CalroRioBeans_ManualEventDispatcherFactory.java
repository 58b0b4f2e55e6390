/*
 * Each get() fetches the current event bus and builds a dispatcher from it through the module
 * method, so whether successive dispatchers share a bus is decided by the bus provider's scoping.
 * A null dispatcher from the module method is turned into a NullPointerException.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.eventbus.ManualEventDispatcher;

/**
 * Delegates to CalroRioBeans.manualEventDispatcher and passes it the event bus from its provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioBeans_ManualEventDispatcherFactory implements Factory<ManualEventDispatcher> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  public CalroRioBeans_ManualEventDispatcherFactory(Provider<CalroRioEventBus> eventBusProvider) {
    // This check runs only with assertions enabled; otherwise a null provider is kept and fails on
    // the first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public ManualEventDispatcher get() {
    return Preconditions.checkNotNull(CalroRioBeans.manualEventDispatcher(eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualEventDispatcher> create(
      Provider<CalroRioEventBus> eventBusProvider) {
    return new CalroRioBeans_ManualEventDispatcherFactory(eventBusProvider);
  }

  /** Proxies {@link CalroRioBeans#manualEventDispatcher(CalroRioEventBus)}. */
  public static ManualEventDispatcher proxyManualEventDispatcher(CalroRioEventBus eventBus) {
    return CalroRioBeans.manualEventDispatcher(eventBus);
  }
}
