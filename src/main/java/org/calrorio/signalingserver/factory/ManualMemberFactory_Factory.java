/*
 * Supplies ManualMemberFactory instances by constructing one with the event bus from its provider.
 * get() returns a new factory object on every call, with no member injection step.
 */
package org.calrorio.signalingserver.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualMemberFactory_Factory implements Factory<ManualMemberFactory> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  public ManualMemberFactory_Factory(Provider<CalroRioEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public ManualMemberFactory get() {
    // The event bus is fetched at each call rather than captured once in the constructor.
    return new ManualMemberFactory(eventBusProvider.get());
  }

  public static Factory<ManualMemberFactory> create(Provider<CalroRioEventBus> eventBusProvider) {
    return new ManualMemberFactory_Factory(eventBusProvider);
  }
}
