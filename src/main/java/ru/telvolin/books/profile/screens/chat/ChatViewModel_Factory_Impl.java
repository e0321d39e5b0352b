/*
 * Presents the delegate as ChatViewModel.Factory: the static create wraps one adapter in a
 * provider, and each create(isChat) call hands the flag on to the delegate.
 */
package ru.telvolin.books.profile.screens.chat;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the delegate to ChatViewModel.Factory, so callers create view models without touching
 * providers.
 */
public final class ChatViewModel_Factory_Impl implements ChatViewModel.Factory {
  private final ChatViewModel_Factory delegateFactory;

  ChatViewModel_Factory_Impl(ChatViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatViewModel create(boolean isChat) {
    // The flag is passed unchanged; the delegate's get builds the result.
    return delegateFactory.get(isChat);
  }

  /**
   * InstanceFactory holds this one adapter, so every get on the returned provider returns the same
   * instance.
   */
  public static Provider<ChatViewModel.Factory> create(ChatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChatViewModel_Factory_Impl(delegateFactory));
  }
}
