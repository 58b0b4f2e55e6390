/*
 * Builds CloseableContext objects through constructor injection from four providers: a scheduled
 * executor, the RTC connection registry, and the member and conversation repositories. get() pulls
 * one value from each provider per call and passes them in the constructor's parameter order.
 * newCloseableContext takes the same four values directly, for callers that already hold them.
 */
package org.calrorio.signalingserver.domain;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.calrorio.signalingserver.repository.ConversationRepository;
import org.calrorio.signalingserver.repository.MemberRepository;

public final class CloseableContext_Factory implements Factory<CloseableContext> {
  private final Provider<ScheduledExecutorService> schedulerProvider;
  private final Provider<RTCConnections> connectionsProvider;
  private final Provider<MemberRepository> membersProvider;
  private final Provider<ConversationRepository> conversationsProvider;

  public CloseableContext_Factory(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<RTCConnections> connectionsProvider,
      Provider<MemberRepository> membersProvider,
      Provider<ConversationRepository> conversationsProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is kept and
    // fails on the first get().
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert connectionsProvider != null;
    this.connectionsProvider = connectionsProvider;
    assert membersProvider != null;
    this.membersProvider = membersProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
  }

  /**
   * Providers are queried on every call, so two get() calls build two distinct CloseableContext
   * objects. Any sharing of the scheduler or repositories comes from how those providers are
   * bound.
   */
  @Override
  public CloseableContext get() {
    return new CloseableContext(
        schedulerProvider.get(),
        connectionsProvider.get(),
        membersProvider.get(),
        conversationsProvider.get());
  }

  public static Factory<CloseableContext> create(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<RTCConnections> connectionsProvider,
      Provider<MemberRepository> membersProvider,
      Provider<ConversationRepository> conversationsProvider) {
    return new CloseableContext_Factory(schedulerProvider, connectionsProvider, membersProvider, conversationsProvider);
  }

  /**
   * Skips the providers entirely and hands the arguments to the constructor unchecked, so nulls
   * reach it as they are.
   */
  public static CloseableContext newCloseableContext(
      ScheduledExecutorService scheduler, RTCConnections connections, MemberRepository members, ConversationRepository conversations) {
    return new CloseableContext(scheduler, connections, members, conversations);
  }
}
