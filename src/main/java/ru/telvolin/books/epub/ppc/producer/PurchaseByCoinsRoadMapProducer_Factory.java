/*
 * Gives Dagger new PurchaseByCoinsRoadMapProducer instances from one shared factory, since
 * constructing the producer needs no arguments.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class PurchaseByCoinsRoadMapProducer_Factory implements Factory<PurchaseByCoinsRoadMapProducer> {
  @Override
  public PurchaseByCoinsRoadMapProducer get() {
    return newInstance();
  }

  public static PurchaseByCoinsRoadMapProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseByCoinsRoadMapProducer newInstance() {
    // Static and stateless: usable without a factory, and every call makes a separate producer.
    return new PurchaseByCoinsRoadMapProducer();
  }

  private static final class InstanceHolder {
    private static final PurchaseByCoinsRoadMapProducer_Factory INSTANCE = new PurchaseByCoinsRoadMapProducer_Factory();
  }
}
