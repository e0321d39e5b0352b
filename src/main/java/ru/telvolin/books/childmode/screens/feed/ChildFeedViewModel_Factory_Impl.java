/*
 * Adapts ChildFeedViewModel_Factory to ChildFeedViewModel.Factory, so callers pass only
 * ChildFeedScreenParams and create forwards it to the delegate's get.
 */
package ru.telvolin.books.childmode.screens.feed;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.childmode.entity.ChildFeedScreenParams;

@SuppressWarnings("ALL")
public final class ChildFeedViewModel_Factory_Impl implements ChildFeedViewModel.Factory {
  private final ChildFeedViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code gets an instance through the static
   * create.
   */
  ChildFeedViewModel_Factory_Impl(ChildFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChildFeedViewModel create(ChildFeedScreenParams params) {
    return delegateFactory.get(params);
  }

  /**
   * Wraps one adapter in InstanceFactory, so every get on the returned Provider gives back that
   * same adapter object.
   */
  public static Provider<ChildFeedViewModel.Factory> create(
      ChildFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChildFeedViewModel_Factory_Impl(delegateFactory));
  }
}
