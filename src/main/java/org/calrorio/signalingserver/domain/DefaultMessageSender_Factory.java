/*
 * Creates a DefaultMessageSender by handing it the member repository taken from the provider. Each
 * get() call builds a fresh sender, while the repository it receives depends on how its provider
 * is bound.
 */
package org.calrorio.signalingserver.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.calrorio.signalingserver.repository.MemberRepository;

public final class DefaultMessageSender_Factory implements Factory<DefaultMessageSender> {
  private final Provider<MemberRepository> membersProvider;

  public DefaultMessageSender_Factory(Provider<MemberRepository> membersProvider) {
    assert membersProvider != null;
    this.membersProvider = membersProvider;
  }

  @Override
  public DefaultMessageSender get() {
    return new DefaultMessageSender(
        membersProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider.
   */
  public static Factory<DefaultMessageSender> create(Provider<MemberRepository> membersProvider) {
    return new DefaultMessageSender_Factory(membersProvider);
  }
}
