/*
 * Provides SubscriptionOnBoardingDialogProvider instances to Dagger. No dependencies are needed,
 * so create always returns the same factory object, while each get call constructs a new
 * SubscriptionOnBoardingDialogProvider through newInstance.
 */
package ru.telvolin.books.offer.ppc.providers;

import dagger.internal.Factory;

public final class SubscriptionOnBoardingDialogProvider_Factory implements Factory<SubscriptionOnBoardingDialogProvider> {
  @Override
  public SubscriptionOnBoardingDialogProvider get() {
    return newInstance();
  }

  public static SubscriptionOnBoardingDialogProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionOnBoardingDialogProvider newInstance() {
    return new SubscriptionOnBoardingDialogProvider();
  }

  /**
   * Holder initialization runs once, on the first create call, so every create call returns this
   * one factory.
   */
  private static final class InstanceHolder {
    private static final SubscriptionOnBoardingDialogProvider_Factory INSTANCE = new SubscriptionOnBoardingDialogProvider_Factory();
  }
}
