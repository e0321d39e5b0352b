/*
 * Supplies SubscribeButtonStateProducer objects, which need no inputs; each get() constructs a new
 * one, and create() hands back one shared factory.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class SubscribeButtonStateProducer_Factory implements Factory<SubscribeButtonStateProducer> {
  @Override
  public SubscribeButtonStateProducer get() {
    return newInstance();
  }

  public static SubscribeButtonStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscribeButtonStateProducer newInstance() {
    return new SubscribeButtonStateProducer();
  }

  /**
   * Holding INSTANCE in a nested class defers its creation to the first create() call.
   */
  private static final class InstanceHolder {
    private static final SubscribeButtonStateProducer_Factory INSTANCE = new SubscribeButtonStateProducer_Factory();
  }
}
