/*
 * Adapts AdultViewModel_Factory to the AdultViewModel.Factory interface. create forwards to the
 * delegate's get, and the static create wraps one adapter in an InstanceFactory, so the returned
 * Provider always yields that same adapter.
 */
package ru.telvolin.books.profile.screens.adult;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AdultViewModel_Factory_Impl implements AdultViewModel.Factory {
  private final AdultViewModel_Factory delegateFactory;

  AdultViewModel_Factory_Impl(AdultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdultViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AdultViewModel.Factory> create(AdultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AdultViewModel_Factory_Impl(delegateFactory));
  }
}
