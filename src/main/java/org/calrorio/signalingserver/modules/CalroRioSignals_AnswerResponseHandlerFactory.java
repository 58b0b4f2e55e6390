/*
 * Exposes CalroRioSignals.answerResponseHandler as a Dagger Factory typed by the SignalHandler
 * interface, null-checking each returned handler.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.cases.SignalHandler;

public final class CalroRioSignals_AnswerResponseHandlerFactory implements Factory<SignalHandler> {
  /**
   * create() always returns this shared instance because the factory has no fields. get() calls
   * the module method again on each request.
   */
  private static final CalroRioSignals_AnswerResponseHandlerFactory INSTANCE = new CalroRioSignals_AnswerResponseHandlerFactory();

  @Override
  public SignalHandler get() {
    return Preconditions.checkNotNull(
        CalroRioSignals.answerResponseHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalHandler> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioSignals#answerResponseHandler()}. */
  public static SignalHandler proxyAnswerResponseHandler() {
    return CalroRioSignals.answerResponseHandler();
  }
}
