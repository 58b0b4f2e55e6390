/*
 * Exposes CalroRioMedia.rtcConnections as a Dagger Factory for RTCConnections. The scheduler and
 * properties providers are stored at construction and queried on each get(), scheduler first. The
 * result goes through a null check before it is returned. create() builds a new factory on each
 * call, unlike the stateless factories that share one INSTANCE.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.calrorio.signalingserver.domain.RTCConnections;
import org.calrorio.signalingserver.property.CalroRioProperties;

/**
 * Supplies RTCConnections through CalroRioMedia. Each get() asks the scheduler and properties
 * providers again, so any sharing depends on how those providers scope them.
 */
public final class CalroRioMedia_RTCConnectionsFactory implements Factory<RTCConnections> {
  private final Provider<ScheduledExecutorService> schedulerProvider;

  private final Provider<CalroRioProperties> propertiesProvider;

  public CalroRioMedia_RTCConnectionsFactory(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    // Both asserts run only with assertions enabled. Without them a null provider gets through
    // here and fails later, on get().
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public RTCConnections get() {
    return Preconditions.checkNotNull(
        CalroRioMedia.rtcConnections(schedulerProvider.get(), propertiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RTCConnections> create(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<CalroRioProperties> propertiesProvider) {
    return new CalroRioMedia_RTCConnectionsFactory(schedulerProvider, propertiesProvider);
  }

  /** Proxies {@link CalroRioMedia#rtcConnections(ScheduledExecutorService, CalroRioProperties)}. */
  public static RTCConnections proxyRTCConnections(
      ScheduledExecutorService scheduler, CalroRioProperties properties) {
    // Unlike get(), the proxy returns whatever the module method yields, including null.
    return CalroRioMedia.rtcConnections(scheduler, properties);
  }
}
