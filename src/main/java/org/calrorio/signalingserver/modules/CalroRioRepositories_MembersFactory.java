/*
 * Exposes CalroRioRepositories.members as a Dagger Factory for Members; get() throws a
 * NullPointerException if that method returns null.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.calrorio.signalingserver.repository.Members;

public final class CalroRioRepositories_MembersFactory implements Factory<Members> {
  /**
   * The factory has no state, so create() hands out this one instance rather than building a new
   * factory per call.
   */
  private static final CalroRioRepositories_MembersFactory INSTANCE = new CalroRioRepositories_MembersFactory();

  @Override
  public Members get() {
    return Preconditions.checkNotNull(
        CalroRioRepositories.members(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Members> create() {
    return INSTANCE;
  }

  /** Proxies {@link CalroRioRepositories#members()}. */
  public static Members proxyMembers() {
    return CalroRioRepositories.members();
  }
}
