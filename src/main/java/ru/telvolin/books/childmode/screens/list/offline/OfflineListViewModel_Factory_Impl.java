/*
 * Exposes OfflineListViewModel_Factory through the OfflineListViewModel.Factory interface. Each
 * create() call produces a fresh view model via the delegate's get(). The static create returns an
 * InstanceFactory holding one adapter, so the adapter itself is shared.
 */
package ru.telvolin.books.childmode.screens.list.offline;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OfflineListViewModel_Factory_Impl implements OfflineListViewModel.Factory {
  private final OfflineListViewModel_Factory delegateFactory;

  OfflineListViewModel_Factory_Impl(OfflineListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OfflineListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<OfflineListViewModel.Factory> create(
      OfflineListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OfflineListViewModel_Factory_Impl(delegateFactory));
  }
}
