/*
 * Adapts DoneViewModel_Factory to the no-argument DoneViewModel.Factory interface, so each
 * create() returns a new view model from the delegate's get().
 */
package ru.telvolin.books.favorites.screens.list.done;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DoneViewModel_Factory_Impl implements DoneViewModel.Factory {
  private final DoneViewModel_Factory delegateFactory;

  DoneViewModel_Factory_Impl(DoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DoneViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, whose get() returns that same adapter every
   * time.
   */
  public static Provider<DoneViewModel.Factory> create(DoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DoneViewModel_Factory_Impl(delegateFactory));
  }
}
