/*
 * Constructs RTCConnections from a scheduled executor and the application properties, both fetched
 * from providers when an object is built. Every get() call yields a new RTCConnections. Any
 * sharing of one instance must therefore come from whatever caches or wraps this factory.
 */
package org.calrorio.signalingserver.domain;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.calrorio.signalingserver.property.CalroRioProperties;

public final class RTCConnections_Factory implements Factory<RTCConnections> {
  private final Provider<ScheduledExecutorService> schedulerProvider;
  private final Provider<CalroRioProperties> propertiesProvider;

  public RTCConnections_Factory(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    // With assertions disabled these checks vanish, and a null provider surfaces only when get()
    // dereferences it.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public RTCConnections get() {
    return new RTCConnections(
        schedulerProvider.get(),
        propertiesProvider.get());
  }

  public static Factory<RTCConnections> create(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    return new RTCConnections_Factory(schedulerProvider, propertiesProvider);
  }
}
