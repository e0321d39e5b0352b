/*
 * Implements FavoriteViewModel.Factory by forwarding create() to the wrapped
 * FavoriteViewModel_Factory's get(). Each call therefore returns a new view model with freshly
 * resolved dependencies.
 */
package ru.telvolin.books.favorites.screens.main;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory_Impl implements FavoriteViewModel.Factory {
  private final FavoriteViewModel_Factory delegateFactory;

  FavoriteViewModel_Factory_Impl(FavoriteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FavoriteViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the resulting Provider returns that identical
   * adapter on every request.
   */
  public static Provider<FavoriteViewModel.Factory> create(FavoriteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FavoriteViewModel_Factory_Impl(delegateFactory));
  }
}
