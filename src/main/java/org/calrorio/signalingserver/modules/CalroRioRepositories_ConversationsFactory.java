/*
 * Exposes the no-argument CalroRioRepositories.conversations method as a Dagger Factory for
 * Conversations, null-checking its result on each get().
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.repository.Conversations;

public final class CalroRioRepositories_ConversationsFactory implements Factory<Conversations> {
  /**
   * The factory holds no dependencies, so one shared instance answers every create() call. get()
   * still calls the module method each time.
   */
  private static final CalroRioRepositories_ConversationsFactory INSTANCE = new CalroRioRepositories_ConversationsFactory();

  @Override
  public Conversations get() {
    return Preconditions.checkNotNull(
        CalroRioRepositories.conversations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Conversations> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioRepositories#conversations()}. */
  public static Conversations proxyConversations() {
    return CalroRioRepositories.conversations();
  }
}
