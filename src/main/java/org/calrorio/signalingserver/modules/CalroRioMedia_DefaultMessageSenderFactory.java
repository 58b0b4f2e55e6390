/*
 * Each get() reads the member repository from its provider and passes it to the static
 * CalroRioMedia method. No sender is cached here, so reuse between requests depends on the module
 * method and the component's scoping. A null sender is rejected with a NullPointerException.
 */
package org.calrorio.signalingserver.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.calrorio.signalingserver.domain.DefaultMessageSender;
import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * Provides DefaultMessageSender from CalroRioMedia, built with the MemberRepository from its
 * provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalroRioMedia_DefaultMessageSenderFactory implements Factory<DefaultMessageSender> {
  private final Provider<MemberRepository> repoProvider;

  public CalroRioMedia_DefaultMessageSenderFactory(Provider<MemberRepository> repoProvider) {
    // This check is active only when assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override public DefaultMessageSender get() {
    return Preconditions.checkNotNull(CalroRioMedia.defaultMessageSender(repoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultMessageSender> create(Provider<MemberRepository> repoProvider) {
    return new CalroRioMedia_DefaultMessageSenderFactory(repoProvider);
  }

  /** Proxies {@link CalroRioMedia#defaultMessageSender(MemberRepository)}. */
  public static DefaultMessageSender proxyDefaultMessageSender(MemberRepository repo) {
    return CalroRioMedia.defaultMessageSender(repo);
  }
}
