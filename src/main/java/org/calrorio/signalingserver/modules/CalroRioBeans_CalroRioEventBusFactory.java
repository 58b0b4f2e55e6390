/*
 * Exposes the event bus from the static CalroRioBeans.calroRioEventBus method and rejects a null
 * result. The factory holds no state, so one shared instance serves every create() call.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.api.CalroRioEventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioBeans_CalroRioEventBusFactory implements Factory<CalroRioEventBus> {
  private static final CalroRioBeans_CalroRioEventBusFactory INSTANCE = new CalroRioBeans_CalroRioEventBusFactory();

  @Override public CalroRioEventBus get() {
    return Preconditions.checkNotNull(CalroRioBeans.calroRioEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalroRioEventBus> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioBeans#calroRioEventBus()}. */
  public static CalroRioEventBus proxyCalroRioEventBus() {
    // Unlike get(), this direct call performs no null check on the result.
    return CalroRioBeans.calroRioEventBus();
  }
}
