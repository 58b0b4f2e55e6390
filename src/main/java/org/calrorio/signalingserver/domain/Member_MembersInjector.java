/*
 * Injects the event bus into an existing Member through its setter. The bus provider is read again
 * for each member passed to injectMembers.
 */
package org.calrorio.signalingserver.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;

public final class Member_MembersInjector implements MembersInjector<Member> {
  private final Provider<CalroRioEventBus> eventBusProvider;

  public Member_MembersInjector(Provider<CalroRioEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<Member> create(Provider<CalroRioEventBus> eventBusProvider) {
    return new Member_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(Member instance) {
    // A null member is refused up front with a NullPointerException, so the provider is never read
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setEventBus(eventBusProvider.get());
  }
}
