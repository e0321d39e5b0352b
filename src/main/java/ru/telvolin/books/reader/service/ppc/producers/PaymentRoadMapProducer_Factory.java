/*
 * Supplies PaymentRoadMapProducer objects; get() returns a newly constructed one on every call,
 * while create() returns one shared factory with no state.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class PaymentRoadMapProducer_Factory implements Factory<PaymentRoadMapProducer> {
  @Override
  public PaymentRoadMapProducer get() {
    return newInstance();
  }

  public static PaymentRoadMapProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRoadMapProducer newInstance() {
    return new PaymentRoadMapProducer();
  }

  /**
   * Created lazily, once, through class initialization when create() first runs.
   */
  private static final class InstanceHolder {
    private static final PaymentRoadMapProducer_Factory INSTANCE = new PaymentRoadMapProducer_Factory();
  }
}
