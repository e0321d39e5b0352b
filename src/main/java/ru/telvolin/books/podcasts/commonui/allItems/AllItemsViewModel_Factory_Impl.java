/*
 * Adapts AllItemsViewModel_Factory to the AllItemsViewModel.Factory interface. Callers ask for a
 * view model through create(), and the delegate's get() does the work.
 */
package ru.telvolin.books.podcasts.commonui.allItems;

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
    // The wrapper goes into an InstanceFactory, whose provider hands back this same wrapper each
    // time.
    return InstanceFactory.create(new AllItemsViewModel_Factory_Impl(delegateFactory));
  }
}
