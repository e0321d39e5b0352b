/*
 * Adapts SplashViewModel_Factory to the SplashViewModel.Factory interface by forwarding create to
 * the delegate's get with the same three arguments in the same order.
 */
package ru.telvolin.books.splash.ui.splash;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SplashViewModel_Factory_Impl implements SplashViewModel.Factory {
  private final SplashViewModel_Factory delegateFactory;

  SplashViewModel_Factory_Impl(SplashViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashViewModel create(boolean isAuthorised, boolean isFirstLaunch, String onFailIntent) {
    return delegateFactory.get(isAuthorised, isFirstLaunch, onFailIntent);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands back that same adapter
   * on every get.
   */
  public static Provider<SplashViewModel.Factory> create(SplashViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplashViewModel_Factory_Impl(delegateFactory));
  }
}
