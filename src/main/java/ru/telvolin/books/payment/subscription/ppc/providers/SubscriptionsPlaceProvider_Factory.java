/*
 * Creates SubscriptionsPlaceProvider objects with no inputs, a new one per get(); this type is the
 * input that PaymentModule_ProvideSubscriptionsPlaceObserveProviderFactory pulls in its get().
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class SubscriptionsPlaceProvider_Factory implements Factory<SubscriptionsPlaceProvider> {
  @Override
  public SubscriptionsPlaceProvider get() {
    return newInstance();
  }

  /**
   * Returns the shared factory, which the holder creates lazily.
   */
  public static SubscriptionsPlaceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsPlaceProvider newInstance() {
    return new SubscriptionsPlaceProvider();
  }

  private static final class InstanceHolder {
    private static final SubscriptionsPlaceProvider_Factory INSTANCE = new SubscriptionsPlaceProvider_Factory();
  }
}
