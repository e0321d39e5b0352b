/*
 * Creates PaymentRoadMapProducer instances for Dagger through one stateless factory that all
 * callers of create() share.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class PaymentRoadMapProducer_Factory implements Factory<PaymentRoadMapProducer> {
  @Override
  public PaymentRoadMapProducer get() {
    // Returns a distinct producer each time; only the factory object is reused.
    return newInstance();
  }

  public static PaymentRoadMapProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRoadMapProducer newInstance() {
    return new PaymentRoadMapProducer();
  }

  private static final class InstanceHolder {
    private static final PaymentRoadMapProducer_Factory INSTANCE = new PaymentRoadMapProducer_Factory();
  }
}
