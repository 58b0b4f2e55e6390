/*
 * Sets a Conversation's two setter-injected collaborators, the LeftConversation case and the
 * message sender, after the object is constructed. Both providers are stored once and read again
 * on each injectMembers call.
 */
package org.calrorio.signalingserver.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.calrorio.signalingserver.cases.LeftConversation;

public final class Conversation_MembersInjector implements MembersInjector<Conversation> {
  private final Provider<LeftConversation> leftConversationProvider;
  private final Provider<MessageSender> messageSenderProvider;

  public Conversation_MembersInjector(
      Provider<LeftConversation> leftConversationProvider,
      Provider<MessageSender> messageSenderProvider) {
    // These asserts guard against null providers only when assertions are enabled.
    assert leftConversationProvider != null;
    this.leftConversationProvider = leftConversationProvider;
    assert messageSenderProvider != null;
    this.messageSenderProvider = messageSenderProvider;
  }

  public static MembersInjector<Conversation> create(
      Provider<LeftConversation> leftConversationProvider,
      Provider<MessageSender> messageSenderProvider) {
    return new Conversation_MembersInjector(leftConversationProvider, messageSenderProvider);
  }

  @Override
  public void injectMembers(Conversation instance) {
    // A null target is rejected with an explicit NullPointerException before either provider is
    // read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setLeftConversation(leftConversationProvider.get());
    instance.setMessageSender(messageSenderProvider.get());
  }
}
