package ru.telvolin.books.favorites.screens.list.wish;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Exposes WishListViewModel_Factory through the WishListViewModel.Factory interface. create()
 * delegates to get(), so every call produces a separate view model with newly resolved
 * dependencies.
 */
public final class WishListViewModel_Factory_Impl implements WishListViewModel.Factory {
  private final WishListViewModel_Factory delegateFactory;

  WishListViewModel_Factory_Impl(WishListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishListViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Returns an InstanceFactory around one adapter, so every request to that Provider yields the
   * same adapter instance.
   */
  public static Provider<WishListViewModel.Factory> create(WishListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WishListViewModel_Factory_Impl(delegateFactory));
  }
}
