/*
 * Supplies PaymentRoadMapProducer objects through a Dagger Factory that needs no inputs. Each
 * get() returns a new producer.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers;

import dagger.internal.Factory;

public final class PaymentRoadMapProducer_Factory implements Factory<PaymentRoadMapProducer> {
  @Override
  public PaymentRoadMapProducer get() {
    return newInstance();
  }

  public static PaymentRoadMapProducer_Factory create() {
    // Returns the shared, stateless factory rather than building a new one.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRoadMapProducer newInstance() {
    return new PaymentRoadMapProducer();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily by the JVM on the first create() call, and only once.
     */
    private static final PaymentRoadMapProducer_Factory INSTANCE = new PaymentRoadMapProducer_Factory();
  }
}
