/*
 * Connects ReadListViewModel_Factory to the ReadListViewModel.Factory interface: create() returns
 * the delegate's get(). The static create wraps one adapter in InstanceFactory, so lookups always
 * return that same adapter.
 */
package ru.telvolin.books.childmode.screens.list.read;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReadListViewModel_Factory_Impl implements ReadListViewModel.Factory {
  private final ReadListViewModel_Factory delegateFactory;

  ReadListViewModel_Factory_Impl(ReadListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReadListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ReadListViewModel.Factory> create(ReadListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReadListViewModel_Factory_Impl(delegateFactory));
  }
}
