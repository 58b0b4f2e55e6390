/*
 * Supplies three setter-injected collaborators to an AbstractMeshConversation: the
 * LeftConversation case, the message sender and the ExchangeSignalsBetweenMembers case. The
 * providers are captured at construction and read each time injectMembers runs. The injected
 * instances therefore depend on the providers' bindings, not on this class.
 */
package org.calrorio.signalingserver.domain.conversation;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.domain.MessageSender;

public final class AbstractMeshConversation_MembersInjector implements MembersInjector<AbstractMeshConversation> {
  private final Provider<LeftConversation> leftConversationProvider;
  private final Provider<MessageSender> messageSenderProvider;
  private final Provider<ExchangeSignalsBetweenMembers> exchangeProvider;

  public AbstractMeshConversation_MembersInjector(
      Provider<LeftConversation> leftConversationProvider,
      Provider<MessageSender> messageSenderProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider) {
    // These asserts run only with JVM assertions on; otherwise a null provider is stored and
    // throws at injection time.
    assert leftConversationProvider != null;
    this.leftConversationProvider = leftConversationProvider;
    assert messageSenderProvider != null;
    this.messageSenderProvider = messageSenderProvider;
    assert exchangeProvider != null;
    this.exchangeProvider = exchangeProvider;
  }

  public static MembersInjector<AbstractMeshConversation> create(
      Provider<LeftConversation> leftConversationProvider,
      Provider<MessageSender> messageSenderProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider) {
    return new AbstractMeshConversation_MembersInjector(leftConversationProvider, messageSenderProvider, exchangeProvider);
  }

  @Override
  public void injectMembers(AbstractMeshConversation instance) {
    // No setter is invoked and no provider is read for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The setters run in a fixed order: the leave case, then the sender, then the exchange case.
    // If a provider throws midway, the earlier setters have already taken effect on the instance.
    instance.setLeftConversation(leftConversationProvider.get());
    instance.setMessageSender(messageSenderProvider.get());
    instance.setExchange(exchangeProvider.get());
  }
}
