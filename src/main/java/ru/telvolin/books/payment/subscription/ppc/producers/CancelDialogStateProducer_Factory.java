/*
 * Supplies CancelDialogStateProducer objects without dependencies: get() builds a fresh one per
 * call, and create() always returns one shared factory.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class CancelDialogStateProducer_Factory implements Factory<CancelDialogStateProducer> {
  @Override
  public CancelDialogStateProducer get() {
    return newInstance();
  }

  public static CancelDialogStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelDialogStateProducer newInstance() {
    return new CancelDialogStateProducer();
  }

  /**
   * The JVM initializes this holder on the first create() call, building INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final CancelDialogStateProducer_Factory INSTANCE = new CancelDialogStateProducer_Factory();
  }
}
