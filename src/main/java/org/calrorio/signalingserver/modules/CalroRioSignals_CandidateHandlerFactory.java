/*
 * Exposes CalroRioSignals.candidateHandler as a Dagger Factory for SignalHandler, null-checking
 * the handler returned on each get().
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.cases.SignalHandler;

public final class CalroRioSignals_CandidateHandlerFactory implements Factory<SignalHandler> {
  /**
   * One shared instance is enough because the factory holds no providers. The proxy below skips
   * the null check that get() applies.
   */
  private static final CalroRioSignals_CandidateHandlerFactory INSTANCE = new CalroRioSignals_CandidateHandlerFactory();

  @Override
  public SignalHandler get() {
    return Preconditions.checkNotNull(
        CalroRioSignals.candidateHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioSignals#candidateHandler()}. */
  public static SignalHandler proxyCandidateHandler() {
    return CalroRioSignals.candidateHandler();
  }
}
