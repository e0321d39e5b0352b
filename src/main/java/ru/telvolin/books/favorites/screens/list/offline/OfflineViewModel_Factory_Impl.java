/*
 * Adapts OfflineViewModel_Factory to the no-argument OfflineViewModel.Factory interface, so each
 * create() call forwards to the delegate's get() and returns a new view model.
 */
package ru.telvolin.books.favorites.screens.list.offline;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OfflineViewModel_Factory_Impl implements OfflineViewModel.Factory {
  private final OfflineViewModel_Factory delegateFactory;

  OfflineViewModel_Factory_Impl(OfflineViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OfflineViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in Dagger's InstanceFactory, so the returned Provider hands back that
   * same adapter on every get().
   */
  public static Provider<OfflineViewModel.Factory> create(
      OfflineViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OfflineViewModel_Factory_Impl(delegateFactory));
  }
}
