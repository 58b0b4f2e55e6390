/*
 * Differs from the constructor-based ManualMemberFactory factory by going through the static
 * CalroRioFactories method, which decides how the instance is built. get() adds a null check on
 * the result, and the event bus is fetched anew at every call.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.factory.ManualMemberFactory;

/**
 * Provides ManualMemberFactory through CalroRioFactories and passes it the event bus from its
 * provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioFactories_ManualMemberFactoryFactory implements Factory<ManualMemberFactory> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  public CalroRioFactories_ManualMemberFactoryFactory(Provider<CalroRioEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public ManualMemberFactory get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the dependent.
    return Preconditions.checkNotNull(CalroRioFactories.manualMemberFactory(eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualMemberFactory> create(Provider<CalroRioEventBus> eventBusProvider) {
    return new CalroRioFactories_ManualMemberFactoryFactory(eventBusProvider);
  }

  /** Proxies {@link CalroRioFactories#manualMemberFactory(CalroRioEventBus)}. */
  public static ManualMemberFactory proxyManualMemberFactory(CalroRioEventBus eventBus) {
    return CalroRioFactories.manualMemberFactory(eventBus);
  }
}
