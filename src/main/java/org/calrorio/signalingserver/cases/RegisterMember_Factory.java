/*
 * Supplies RegisterMember instances to the object graph. It keeps one provider per constructor
 * parameter and, on each get(), takes a value from every provider and passes the six values to a
 * new RegisterMember in the constructor's order. Whether two calls receive the same scheduler or
 * repository is decided by the providers, not here.
 */
package org.calrorio.signalingserver.cases;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.domain.MessageSender;
import org.calrorio.signalingserver.factory.MemberFactory;
import org.calrorio.signalingserver.property.CalroRioProperties;
import org.calrorio.signalingserver.repository.MemberRepository;

/**
 * Builds a new RegisterMember on each get(), from six providers in constructor order.
 */
public final class RegisterMember_Factory implements Factory<RegisterMember> {
  /**
   * Each provider is asked once per get(), so every RegisterMember receives whatever its provider
   * returns at that moment.
   */
  private final Provider<CalroRioEventBus> eventBusProvider;
  private final Provider<CalroRioProperties> propertiesProvider;
  private final Provider<MemberRepository> membersProvider;
  private final Provider<ScheduledExecutorService> schedulerProvider;
  private final Provider<MemberFactory> memberFactoryProvider;
  private final Provider<MessageSender> senderProvider;

  public RegisterMember_Factory(
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<CalroRioProperties> propertiesProvider,
      Provider<MemberRepository> membersProvider,
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<MemberFactory> memberFactoryProvider,
      Provider<MessageSender> senderProvider) {
    // The asserts check only when assertions are enabled, for example with -ea; without them a
    // null provider is stored unchecked.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert membersProvider != null;
    this.membersProvider = membersProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert memberFactoryProvider != null;
    this.memberFactoryProvider = memberFactoryProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override
  public RegisterMember get() {
    return new RegisterMember(
        eventBusProvider.get(),
        propertiesProvider.get(),
        membersProvider.get(),
        schedulerProvider.get(),
        memberFactoryProvider.get(),
        senderProvider.get());
  }

  /**
   * Static entry that builds the factory; it adds nothing beyond the constructor and its
   * assertions.
   */
  public static Factory<RegisterMember> create(
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<CalroRioProperties> propertiesProvider,
      Provider<MemberRepository> membersProvider,
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<MemberFactory> memberFactoryProvider,
      Provider<MessageSender> senderProvider) {
    return new RegisterMember_Factory(
        eventBusProvider, propertiesProvider, membersProvider, schedulerProvider, memberFactoryProvider, senderProvider);
  }
}
