/*
 * Adapts DarkModeViewModel_Factory to the DarkModeViewModel.Factory interface. create forwards to
 * the delegate's get, and the static create wraps one adapter in an InstanceFactory, so the
 * returned Provider yields that single adapter every time it is asked.
 */
package ru.telvolin.books.profile.screens.darkmode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DarkModeViewModel_Factory_Impl implements DarkModeViewModel.Factory {
  private final DarkModeViewModel_Factory delegateFactory;

  DarkModeViewModel_Factory_Impl(DarkModeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DarkModeViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<DarkModeViewModel.Factory> create(DarkModeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DarkModeViewModel_Factory_Impl(delegateFactory));
  }
}
