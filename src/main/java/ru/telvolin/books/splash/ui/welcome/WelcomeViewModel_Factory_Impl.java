/*
 * Adapts WelcomeViewModel_Factory to WelcomeViewModel.Factory: create takes no arguments and
 * returns whatever the delegate's get builds.
 */
package ru.telvolin.books.splash.ui.welcome;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory_Impl implements WelcomeViewModel.Factory {
  private final WelcomeViewModel_Factory delegateFactory;

  WelcomeViewModel_Factory_Impl(WelcomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WelcomeViewModel create() {
    return delegateFactory.get();
  }

  /**
   * The InstanceFactory returns this single adapter from each get, so all callers share it.
   */
  public static Provider<WelcomeViewModel.Factory> create(
      WelcomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WelcomeViewModel_Factory_Impl(delegateFactory));
  }
}
