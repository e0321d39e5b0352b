/*
 * Exposes OnBoardingViewModel_Factory through the OnBoardingViewModel.Factory interface, with
 * create() forwarding straight to the delegate's get(). The static create wraps one adapter in an
 * InstanceFactory, so the returned Provider yields that single adapter each time.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory_Impl implements OnBoardingViewModel.Factory {
  private final OnBoardingViewModel_Factory delegateFactory;

  OnBoardingViewModel_Factory_Impl(OnBoardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnBoardingViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<OnBoardingViewModel.Factory> create(
      OnBoardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OnBoardingViewModel_Factory_Impl(delegateFactory));
  }
}
