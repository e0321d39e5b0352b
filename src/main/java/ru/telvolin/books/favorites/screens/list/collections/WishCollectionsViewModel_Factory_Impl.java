/*
 * Adapts WishCollectionsViewModel_Factory to the no-argument WishCollectionsViewModel.Factory
 * interface. Each create() call forwards to the delegate's get() and so returns a new view model.
 */
package ru.telvolin.books.favorites.screens.list.collections;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WishCollectionsViewModel_Factory_Impl implements WishCollectionsViewModel.Factory {
  private final WishCollectionsViewModel_Factory delegateFactory;

  WishCollectionsViewModel_Factory_Impl(WishCollectionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishCollectionsViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, so every get() on the returned Provider hands
   * back that same adapter.
   */
  public static Provider<WishCollectionsViewModel.Factory> create(
      WishCollectionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WishCollectionsViewModel_Factory_Impl(delegateFactory));
  }
}
