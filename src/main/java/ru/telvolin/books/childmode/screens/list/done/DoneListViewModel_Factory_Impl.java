/*
 * Adapts DoneListViewModel_Factory to the DoneListViewModel.Factory interface: create() forwards
 * to the delegate's get(). The static create wraps a single adapter in a Dagger InstanceFactory,
 * so every lookup through that provider yields the same adapter.
 */
package ru.telvolin.books.childmode.screens.list.done;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DoneListViewModel_Factory_Impl implements DoneListViewModel.Factory {
  private final DoneListViewModel_Factory delegateFactory;

  DoneListViewModel_Factory_Impl(DoneListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DoneListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<DoneListViewModel.Factory> create(
      DoneListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DoneListViewModel_Factory_Impl(delegateFactory));
  }
}
