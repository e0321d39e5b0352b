/*
 * Adapts SubscriptionsOnBoardingViewModel_Factory to the SubscriptionsOnBoardingViewModel.Factory
 * interface, so callers supply only SubscriptionOnBoardingParams while the delegate supplies the
 * four injected dependencies.
 */
package ru.telvolin.books.subscription.onboarding;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SubscriptionsOnBoardingViewModel_Factory_Impl implements SubscriptionsOnBoardingViewModel.Factory {
  private final SubscriptionsOnBoardingViewModel_Factory delegateFactory;

  SubscriptionsOnBoardingViewModel_Factory_Impl(
      SubscriptionsOnBoardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubscriptionsOnBoardingViewModel create(SubscriptionOnBoardingParams params) {
    return delegateFactory.get(params);
  }

  /**
   * Used by the component's initialize; the InstanceFactory returns the same adapter, and thus the
   * same delegate, from every get.
   */
  public static Provider<SubscriptionsOnBoardingViewModel.Factory> create(
      SubscriptionsOnBoardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionsOnBoardingViewModel_Factory_Impl(delegateFactory));
  }
}
