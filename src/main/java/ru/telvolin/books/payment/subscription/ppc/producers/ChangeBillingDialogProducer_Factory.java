/*
 * Builds ChangeBillingDialogProducer objects for injection; each get() returns a new producer, not
 * a cached one.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class ChangeBillingDialogProducer_Factory implements Factory<ChangeBillingDialogProducer> {
  @Override
  public ChangeBillingDialogProducer get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory object held in InstanceHolder, which is created on first
   * access.
   */
  public static ChangeBillingDialogProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeBillingDialogProducer newInstance() {
    return new ChangeBillingDialogProducer();
  }

  private static final class InstanceHolder {
    private static final ChangeBillingDialogProducer_Factory INSTANCE = new ChangeBillingDialogProducer_Factory();
  }
}
