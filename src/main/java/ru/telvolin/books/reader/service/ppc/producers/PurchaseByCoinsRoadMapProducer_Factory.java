/*
 * Supplies PurchaseByCoinsRoadMapProducer objects: get() and newInstance() both construct a new
 * producer per call, and create() returns one factory object shared among all callers.
 */
package ru.telvolin.books.reader.service.ppc.producers;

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
    return new PurchaseByCoinsRoadMapProducer();
  }

  /**
   * Class initialization of this holder creates INSTANCE lazily and exactly once, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final PurchaseByCoinsRoadMapProducer_Factory INSTANCE = new PurchaseByCoinsRoadMapProducer_Factory();
  }
}
