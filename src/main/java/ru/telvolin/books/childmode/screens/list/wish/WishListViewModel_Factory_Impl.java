/*
 * Implements WishListViewModel.Factory by delegating create() to WishListViewModel_Factory.get().
 * The static create returns an InstanceFactory around a single adapter, which is shared across
 * lookups.
 */
package ru.telvolin.books.childmode.screens.list.wish;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WishListViewModel_Factory_Impl implements WishListViewModel.Factory {
  private final WishListViewModel_Factory delegateFactory;

  WishListViewModel_Factory_Impl(WishListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<WishListViewModel.Factory> create(WishListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WishListViewModel_Factory_Impl(delegateFactory));
  }
}
