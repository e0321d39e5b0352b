/*
 * Provides a new OffertStateProducer on each get(); the type has no dependencies, so one shared
 * factory serves all callers.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class OffertStateProducer_Factory implements Factory<OffertStateProducer> {
  @Override
  public OffertStateProducer get() {
    return newInstance();
  }

  public static OffertStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OffertStateProducer newInstance() {
    return new OffertStateProducer();
  }

  /**
   * Class initialization creates the shared factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final OffertStateProducer_Factory INSTANCE = new OffertStateProducer_Factory();
  }
}
