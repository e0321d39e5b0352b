/*
 * Provides SubscriptionsListProvider objects; get() and newInstance() each run the no-argument
 * constructor, so results are never shared.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class SubscriptionsListProvider_Factory implements Factory<SubscriptionsListProvider> {
  @Override
  public SubscriptionsListProvider get() {
    return newInstance();
  }

  public static SubscriptionsListProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsListProvider newInstance() {
    return new SubscriptionsListProvider();
  }

  /**
   * The holder defers creating the one factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SubscriptionsListProvider_Factory INSTANCE = new SubscriptionsListProvider_Factory();
  }
}
