/*
 * Constructs SubscriptionRoadMapProvider instances for injection; nothing is kept between get()
 * calls.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class SubscriptionRoadMapProvider_Factory implements Factory<SubscriptionRoadMapProvider> {
  @Override
  public SubscriptionRoadMapProvider get() {
    return newInstance();
  }

  /**
   * Returns the same object every time: INSTANCE in the holder class is created once, at first
   * use, under the JVM's class-initialization guarantee.
   */
  public static SubscriptionRoadMapProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionRoadMapProvider newInstance() {
    return new SubscriptionRoadMapProvider();
  }

  private static final class InstanceHolder {
    private static final SubscriptionRoadMapProvider_Factory INSTANCE = new SubscriptionRoadMapProvider_Factory();
  }
}
