/*
 * Creates ChangeBillingButtonsStateProducer instances, which take no constructor arguments; get()
 * and newInstance() both build a new object on each call.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class ChangeBillingButtonsStateProducer_Factory implements Factory<ChangeBillingButtonsStateProducer> {
  @Override
  public ChangeBillingButtonsStateProducer get() {
    return newInstance();
  }

  public static ChangeBillingButtonsStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeBillingButtonsStateProducer newInstance() {
    return new ChangeBillingButtonsStateProducer();
  }

  /**
   * This nested class is not loaded until create() touches INSTANCE, and class initialization
   * makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChangeBillingButtonsStateProducer_Factory INSTANCE = new ChangeBillingButtonsStateProducer_Factory();
  }
}
