/*
 * Exposes CalroRioMedia.exchangeSignalsBetweenMembers as a Dagger Factory for
 * ExchangeSignalsBetweenMembers. get() asks both stored providers again on each call, connections
 * before the context factory because Java evaluates arguments left to right, and rejects a null
 * result. The static proxy calls the same module method without that check.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.domain.RTCConnections;
import org.calrorio.signalingserver.factory.ConnectionContextFactory;

/**
 * Builds ExchangeSignalsBetweenMembers through CalroRioMedia, pulling both dependencies from their
 * providers on every get().
 */
public final class CalroRioMedia_ExchangeSignalsBetweenMembersFactory
    implements Factory<ExchangeSignalsBetweenMembers> {
  private final Provider<RTCConnections> connectionsProvider;

  private final Provider<ConnectionContextFactory> factoryProvider;

  public CalroRioMedia_ExchangeSignalsBetweenMembersFactory(
      Provider<RTCConnections> connectionsProvider,
      Provider<ConnectionContextFactory> factoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // kept and fails with a NullPointerException on the first get().
    assert connectionsProvider != null;
    this.connectionsProvider = connectionsProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ExchangeSignalsBetweenMembers get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        CalroRioMedia.exchangeSignalsBetweenMembers(
            connectionsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExchangeSignalsBetweenMembers> create(
      Provider<RTCConnections> connectionsProvider,
      Provider<ConnectionContextFactory> factoryProvider) {
    return new CalroRioMedia_ExchangeSignalsBetweenMembersFactory(connectionsProvider, factoryProvider);
  }

  /** Proxies {@link CalroRioMedia#exchangeSignalsBetweenMembers(RTCConnections, ConnectionContextFactory)}. */
  public static ExchangeSignalsBetweenMembers proxyExchangeSignalsBetweenMembers(
      RTCConnections connections, ConnectionContextFactory factory) {
    return CalroRioMedia.exchangeSignalsBetweenMembers(connections, factory);
  }
}
