/*
 * Exposes CalroRioSignals.offerResponseHandler as a Dagger Factory for SignalHandler; get()
 * null-checks the handler the module method returns.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.cases.SignalHandler;

public final class CalroRioSignals_OfferResponseHandlerFactory implements Factory<SignalHandler> {
  /**
   * The factory has no state, so it is shared and every create() returns this instance. Each get()
   * still calls the module method again.
   */
  private static final CalroRioSignals_OfferResponseHandlerFactory INSTANCE = new CalroRioSignals_OfferResponseHandlerFactory();

  @Override
  public SignalHandler get() {
    return Preconditions.checkNotNull(
        CalroRioSignals.offerResponseHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioSignals#offerResponseHandler()}. */
  public static SignalHandler proxyOfferResponseHandler() {
    return CalroRioSignals.offerResponseHandler();
  }
}
