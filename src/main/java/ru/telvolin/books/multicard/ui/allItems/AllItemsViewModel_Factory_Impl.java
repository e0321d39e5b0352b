/*
 * Adapts AllItemsViewModel_Factory to the AllItemsViewModel.Factory interface: create() forwards
 * to the delegate's get(), so each call yields a new view model.
 */
package ru.telvolin.books.multicard.ui.allItems;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AllItemsViewModel_Factory_Impl implements AllItemsViewModel.Factory {
  private final AllItemsViewModel_Factory delegateFactory;

  AllItemsViewModel_Factory_Impl(AllItemsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AllItemsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AllItemsViewModel.Factory> create(AllItemsViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single adapter in a Provider that returns the same adapter on
    // every get().
    return InstanceFactory.create(new AllItemsViewModel_Factory_Impl(delegateFactory));
  }
}
