/*
 * Adapts ReadAndListenViewModel_Factory to the ReadAndListenViewModel.Factory interface. create()
 * just forwards to the wrapped factory's get(), so each call yields a new view model with freshly
 * resolved dependencies.
 */
package ru.telvolin.books.favorites.screens.list.readandlisten;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReadAndListenViewModel_Factory_Impl implements ReadAndListenViewModel.Factory {
  private final ReadAndListenViewModel_Factory delegateFactory;

  ReadAndListenViewModel_Factory_Impl(ReadAndListenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReadAndListenViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so the returned Provider gives back that same
   * adapter object every time it is asked.
   */
  public static Provider<ReadAndListenViewModel.Factory> create(
      ReadAndListenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReadAndListenViewModel_Factory_Impl(delegateFactory));
  }
}
