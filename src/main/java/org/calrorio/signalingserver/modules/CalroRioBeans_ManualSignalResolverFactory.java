/*
 * The resolver comes from a static module method, so unlike the constructor-based
 * ManualSignalResolver factory, no members injector runs on the result. The handler map is read
 * from its provider at every get(), and a null return from the module method becomes a
 * NullPointerException.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.SignalHandler;
import org.calrorio.signalingserver.domain.resolver.ManualSignalResolver;

/**
 * Delegates to CalroRioBeans.manualSignalResolver and passes it the String-keyed handler map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioBeans_ManualSignalResolverFactory implements Factory<ManualSignalResolver> {
  private final Provider<Map<String, SignalHandler>> signalsProvider;

  public CalroRioBeans_ManualSignalResolverFactory(
      Provider<Map<String, SignalHandler>> signalsProvider) {
    assert signalsProvider != null;
    this.signalsProvider = signalsProvider;
  }

  @Override public ManualSignalResolver get() {
    return Preconditions.checkNotNull(CalroRioBeans.manualSignalResolver(signalsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualSignalResolver> create(
      Provider<Map<String, SignalHandler>> signalsProvider) {
    return new CalroRioBeans_ManualSignalResolverFactory(signalsProvider);
  }

  /** Proxies {@link CalroRioBeans#manualSignalResolver(Map)}. */
  public static ManualSignalResolver proxyManualSignalResolver(
      Map<String, SignalHandler> signals) {
    // The proxy skips the null check that get() applies and passes the given map straight through.
    return CalroRioBeans.manualSignalResolver(signals);
  }
}
