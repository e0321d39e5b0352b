/*
 * Adapts AboutViewModel_Factory to the AboutViewModel.Factory interface. create forwards to the
 * delegate's get, and the static create wraps one adapter in an InstanceFactory, so the returned
 * Provider yields that same adapter on every call.
 */
package ru.telvolin.books.profile.screens.about;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AboutViewModel_Factory_Impl implements AboutViewModel.Factory {
  private final AboutViewModel_Factory delegateFactory;

  AboutViewModel_Factory_Impl(AboutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AboutViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AboutViewModel.Factory> create(AboutViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AboutViewModel_Factory_Impl(delegateFactory));
  }
}
