/*
 * Adapts MainViewModel_Factory to the MainViewModel.Factory interface by forwarding
 * create(isFirstStart) to the delegate's get. The static create wraps one adapter in an
 * InstanceFactory, so every get on that provider yields the same adapter.
 */
package ru.telvolin.books.droid.screen.containers.main.screen;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory_Impl implements MainViewModel.Factory {
  private final MainViewModel_Factory delegateFactory;

  MainViewModel_Factory_Impl(MainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MainViewModel create(boolean isFirstStart) {
    return delegateFactory.get(isFirstStart);
  }

  public static Provider<MainViewModel.Factory> create(MainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainViewModel_Factory_Impl(delegateFactory));
  }
}
