/*
 * Every get() calls the module method again with the current properties. This factory keeps no
 * cached executor, so any sharing between requests must come from the module method or the
 * component's scoping. A null result is rejected with a NullPointerException carrying the fixed
 * message.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.calrorio.signalingserver.property.CalroRioProperties;

/**
 * Provides the ScheduledExecutorService from CalroRioBeans, built from CalroRioProperties.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioBeans_ScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {
  private final Provider<CalroRioProperties> propertiesProvider;

  public CalroRioBeans_ScheduledExecutorServiceFactory(
      Provider<CalroRioProperties> propertiesProvider) {
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override public ScheduledExecutorService get() {
    // Properties are read before the module method runs, so an exception from the properties
    // provider stops construction before the module method is ever called.
    return Preconditions.checkNotNull(CalroRioBeans.scheduledExecutorService(propertiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduledExecutorService> create(
      Provider<CalroRioProperties> propertiesProvider) {
    return new CalroRioBeans_ScheduledExecutorServiceFactory(propertiesProvider);
  }

  /** Proxies {@link CalroRioBeans#scheduledExecutorService(CalroRioProperties)}. */
  public static ScheduledExecutorService proxyScheduledExecutorService(
      CalroRioProperties properties) {
    return CalroRioBeans.scheduledExecutorService(properties);
  }
}
