/*
 * Fills a BroadcastConversation's three setter dependencies: the LeftConversation case, the
 * message sender and the ExchangeSignalsBetweenMembers case. It uses the same provider types as
 * the mesh conversation injector. Each injectMembers call reads every provider afresh, so the
 * injected instances depend on the providers' bindings.
 */
package org.calrorio.signalingserver.domain.conversation;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.ExchangeSignalsBetweenMembers;
import org.calrorio.signalingserver.cases.LeftConversation;
import org.calrorio.signalingserver.domain.MessageSender;

public final class BroadcastConversation_MembersInjector implements MembersInjector<BroadcastConversation> {
  private final Provider<LeftConversation> leftConversationProvider;
  private final Provider<MessageSender> messageSenderProvider;
  private final Provider<ExchangeSignalsBetweenMembers> exchangeProvider;

  public BroadcastConversation_MembersInjector(
      Provider<LeftConversation> leftConversationProvider,
      Provider<MessageSender> messageSenderProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider) {
    // These checks are skipped when assertions are disabled, so a null provider is then stored
    // silently.
    assert leftConversationProvider != null;
    this.leftConversationProvider = leftConversationProvider;
    assert messageSenderProvider != null;
    this.messageSenderProvider = messageSenderProvider;
    assert exchangeProvider != null;
    this.exchangeProvider = exchangeProvider;
  }

  public static MembersInjector<BroadcastConversation> create(
      Provider<LeftConversation> leftConversationProvider,
      Provider<MessageSender> messageSenderProvider,
      Provider<ExchangeSignalsBetweenMembers> exchangeProvider) {
    return new BroadcastConversation_MembersInjector(leftConversationProvider, messageSenderProvider, exchangeProvider);
  }

  @Override
  public void injectMembers(BroadcastConversation instance) {
    // A null conversation is refused before any provider is read or any setter runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three setters run one after another. A failure in a later provider leaves the earlier
    // dependencies already set on the conversation.
    instance.setLeftConversation(leftConversationProvider.get());
    instance.setMessageSender(messageSenderProvider.get());
    instance.setExchange(exchangeProvider.get());
  }
}
