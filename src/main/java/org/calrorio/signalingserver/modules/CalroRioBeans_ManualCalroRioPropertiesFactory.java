/*
 * Wraps the static CalroRioBeans.manualCalroRioProperties method as a stateless factory, so
 * create() always hands back the single INSTANCE.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.property.ManualCalroRioProperties;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioBeans_ManualCalroRioPropertiesFactory implements Factory<ManualCalroRioProperties> {
  private static final CalroRioBeans_ManualCalroRioPropertiesFactory INSTANCE = new CalroRioBeans_ManualCalroRioPropertiesFactory();

  @Override public ManualCalroRioProperties get() {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so get() never returns a null properties object.
    return Preconditions.checkNotNull(CalroRioBeans.manualCalroRioProperties(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualCalroRioProperties> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioBeans#manualCalroRioProperties()}. */
  public static ManualCalroRioProperties proxyManualCalroRioProperties() {
    return CalroRioBeans.manualCalroRioProperties();
  }
}
