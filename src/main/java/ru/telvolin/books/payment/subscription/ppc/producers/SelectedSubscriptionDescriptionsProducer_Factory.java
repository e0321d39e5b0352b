/*
 * Yields a new SelectedSubscriptionDescriptionsProducer for each get() call and keeps no instance
 * between calls, while the factory itself exists once per class loader through InstanceHolder.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class SelectedSubscriptionDescriptionsProducer_Factory implements Factory<SelectedSubscriptionDescriptionsProducer> {
  @Override
  public SelectedSubscriptionDescriptionsProducer get() {
    return newInstance();
  }

  public static SelectedSubscriptionDescriptionsProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This static entry skips the factory and constructs the producer directly; get() goes through
   * it too.
   */
  public static SelectedSubscriptionDescriptionsProducer newInstance() {
    return new SelectedSubscriptionDescriptionsProducer();
  }

  private static final class InstanceHolder {
    private static final SelectedSubscriptionDescriptionsProducer_Factory INSTANCE = new SelectedSubscriptionDescriptionsProducer_Factory();
  }
}
