/*
 * Supplies SubscriptionsUiStateProducer objects; each get() and each newInstance() call runs the
 * no-argument constructor again.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class SubscriptionsUiStateProducer_Factory implements Factory<SubscriptionsUiStateProducer> {
  @Override
  public SubscriptionsUiStateProducer get() {
    return newInstance();
  }

  /**
   * One factory serves all requests: the holder class's initialization builds INSTANCE lazily and
   * exactly once.
   */
  public static SubscriptionsUiStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsUiStateProducer newInstance() {
    return new SubscriptionsUiStateProducer();
  }

  private static final class InstanceHolder {
    private static final SubscriptionsUiStateProducer_Factory INSTANCE = new SubscriptionsUiStateProducer_Factory();
  }
}
