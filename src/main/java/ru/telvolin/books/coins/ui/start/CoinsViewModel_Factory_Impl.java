/*
 * Implements CoinsViewModel.Factory by forwarding create to the wrapped CoinsViewModel_Factory.
 */
package ru.telvolin.books.coins.ui.start;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CoinsViewModel_Factory_Impl implements CoinsViewModel.Factory {
  private final CoinsViewModel_Factory delegateFactory;

  CoinsViewModel_Factory_Impl(CoinsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoinsViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so every get on the returned provider yields that
   * same object.
   */
  public static Provider<CoinsViewModel.Factory> create(
      CoinsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoinsViewModel_Factory_Impl(delegateFactory));
  }
}
