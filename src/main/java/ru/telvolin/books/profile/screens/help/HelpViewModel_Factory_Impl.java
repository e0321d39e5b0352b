/*
 * Adapts HelpViewModel_Factory to the HelpViewModel.Factory interface. create forwards to the
 * delegate's get, and the static create wraps one adapter in an InstanceFactory, so the returned
 * Provider always gives that same adapter.
 */
package ru.telvolin.books.profile.screens.help;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HelpViewModel_Factory_Impl implements HelpViewModel.Factory {
  private final HelpViewModel_Factory delegateFactory;

  HelpViewModel_Factory_Impl(HelpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HelpViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<HelpViewModel.Factory> create(HelpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HelpViewModel_Factory_Impl(delegateFactory));
  }
}
