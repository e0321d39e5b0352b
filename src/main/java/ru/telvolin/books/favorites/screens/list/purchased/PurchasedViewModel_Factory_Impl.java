/*
 * Adapts PurchasedViewModel_Factory to the PurchasedViewModel.Factory interface, so create with no
 * arguments yields a new view model built by the delegate.
 */
package ru.telvolin.books.favorites.screens.list.purchased;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PurchasedViewModel_Factory_Impl implements PurchasedViewModel.Factory {
  private final PurchasedViewModel_Factory delegateFactory;

  PurchasedViewModel_Factory_Impl(PurchasedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PurchasedViewModel create() {
    return delegateFactory.get();
  }

  /**
   * The Provider returned here always yields this one adapter, while each create call on it still
   * builds a separate view model.
   */
  public static Provider<PurchasedViewModel.Factory> create(
      PurchasedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PurchasedViewModel_Factory_Impl(delegateFactory));
  }
}
