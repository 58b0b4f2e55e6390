/*
 * Assembles a Server from six collaborators: the event bus, the member repository, the signal
 * resolver, the member registration case, the message sender and a CloseableContext. get()
 * resolves every provider once per call, in the constructor's parameter order. newServer performs
 * the same construction when the values are already at hand.
 */
package org.calrorio.signalingserver.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.calrorio.signalingserver.api.CalroRioEventBus;
import org.calrorio.signalingserver.cases.RegisterMember;
import org.calrorio.signalingserver.repository.MemberRepository;

public final class Server_Factory implements Factory<Server> {
  private final Provider<CalroRioEventBus> eventBusProvider;
  private final Provider<MemberRepository> membersProvider;
  private final Provider<SignalResolver> resolverProvider;
  private final Provider<RegisterMember> registerProvider;
  private final Provider<MessageSender> senderProvider;
  private final Provider<CloseableContext> contextProvider;

  public Server_Factory(
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<MemberRepository> membersProvider,
      Provider<SignalResolver> resolverProvider,
      Provider<RegisterMember> registerProvider,
      Provider<MessageSender> senderProvider,
      Provider<CloseableContext> contextProvider) {
    // Each assert runs only when assertions are enabled. Without them a null provider is kept and
    // fails later inside get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert membersProvider != null;
    this.membersProvider = membersProvider;
    assert resolverProvider != null;
    this.resolverProvider = resolverProvider;
    assert registerProvider != null;
    this.registerProvider = registerProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are called in parameter order. If one of them throws, the providers after it are not
   * queried and no Server is built.
   */
  @Override
  public Server get() {
    return new Server(
        eventBusProvider.get(),
        membersProvider.get(),
        resolverProvider.get(),
        registerProvider.get(),
        senderProvider.get(),
        contextProvider.get());
  }

  public static Factory<Server> create(
      Provider<CalroRioEventBus> eventBusProvider,
      Provider<MemberRepository> membersProvider,
      Provider<SignalResolver> resolverProvider,
      Provider<RegisterMember> registerProvider,
      Provider<MessageSender> senderProvider,
      Provider<CloseableContext> contextProvider) {
    return new Server_Factory(eventBusProvider, membersProvider, resolverProvider, registerProvider, senderProvider, contextProvider);
  }

  /**
   * Bypasses all providers and passes the six arguments straight to the constructor, with no null
   * checks of its own.
   */
  public static Server newServer(
      CalroRioEventBus eventBus, MemberRepository members, SignalResolver resolver, RegisterMember register, MessageSender sender, CloseableContext context) {
    return new Server(eventBus, members, resolver, register, sender, context);
  }
}
