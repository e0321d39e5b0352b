/*
 * Adapts WishPersonsViewModel_Factory to the no-argument WishPersonsViewModel.Factory interface,
 * so each create() call returns a fresh view model from the delegate's get().
 */
package ru.telvolin.books.favorites.screens.list.authors;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WishPersonsViewModel_Factory_Impl implements WishPersonsViewModel.Factory {
  private final WishPersonsViewModel_Factory delegateFactory;

  WishPersonsViewModel_Factory_Impl(WishPersonsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishPersonsViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in Dagger's InstanceFactory, whose get() returns that same adapter
   * every time.
   */
  public static Provider<WishPersonsViewModel.Factory> create(WishPersonsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WishPersonsViewModel_Factory_Impl(delegateFactory));
  }
}
