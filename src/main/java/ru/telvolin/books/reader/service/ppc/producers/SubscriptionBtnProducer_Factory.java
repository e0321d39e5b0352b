/*
 * Supplies SubscriptionBtnProducer objects; each get() call yields a newly constructed producer,
 * while create() returns the same stateless factory every time.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class SubscriptionBtnProducer_Factory implements Factory<SubscriptionBtnProducer> {
  @Override
  public SubscriptionBtnProducer get() {
    return newInstance();
  }

  public static SubscriptionBtnProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionBtnProducer newInstance() {
    return new SubscriptionBtnProducer();
  }

  /**
   * The holder class defers building INSTANCE until create() first needs it, and the JVM
   * initializes it once.
   */
  private static final class InstanceHolder {
    private static final SubscriptionBtnProducer_Factory INSTANCE = new SubscriptionBtnProducer_Factory();
  }
}
