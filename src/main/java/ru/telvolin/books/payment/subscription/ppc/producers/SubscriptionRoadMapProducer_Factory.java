/*
 * Constructs a fresh SubscriptionRoadMapProducer for every get() request; because the producer
 * needs nothing injected, a single factory object is reused.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class SubscriptionRoadMapProducer_Factory implements Factory<SubscriptionRoadMapProducer> {
  @Override
  public SubscriptionRoadMapProducer get() {
    return newInstance();
  }

  /**
   * Returns InstanceHolder.INSTANCE, which class initialization creates exactly once, on first
   * use.
   */
  public static SubscriptionRoadMapProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionRoadMapProducer newInstance() {
    return new SubscriptionRoadMapProducer();
  }

  private static final class InstanceHolder {
    private static final SubscriptionRoadMapProducer_Factory INSTANCE = new SubscriptionRoadMapProducer_Factory();
  }
}
