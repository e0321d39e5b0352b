/*
 * Supplies new CancelSubscriptionsButtonStateProducer objects, with nothing cached, so two get()
 * calls give two distinct instances while the factory itself is a single shared object.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class CancelSubscriptionsButtonStateProducer_Factory implements Factory<CancelSubscriptionsButtonStateProducer> {
  @Override
  public CancelSubscriptionsButtonStateProducer get() {
    return newInstance();
  }

  /**
   * Returns the holder's instance, which class initialization creates lazily on first use.
   */
  public static CancelSubscriptionsButtonStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelSubscriptionsButtonStateProducer newInstance() {
    return new CancelSubscriptionsButtonStateProducer();
  }

  private static final class InstanceHolder {
    private static final CancelSubscriptionsButtonStateProducer_Factory INSTANCE = new CancelSubscriptionsButtonStateProducer_Factory();
  }
}
