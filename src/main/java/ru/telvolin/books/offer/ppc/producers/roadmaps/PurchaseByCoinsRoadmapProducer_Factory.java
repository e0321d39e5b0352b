/*
 * Supplies PurchaseByCoinsRoadmapProducer to Dagger with no dependencies. create always returns
 * the same factory object, and each get or newInstance call constructs a separate producer.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps;

import dagger.internal.Factory;

public final class PurchaseByCoinsRoadmapProducer_Factory implements Factory<PurchaseByCoinsRoadmapProducer> {
  @Override
  public PurchaseByCoinsRoadmapProducer get() {
    return newInstance();
  }

  public static PurchaseByCoinsRoadmapProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseByCoinsRoadmapProducer newInstance() {
    return new PurchaseByCoinsRoadmapProducer();
  }

  /**
   * Class initialization of this holder happens on the first create call and runs once, so all
   * callers share one factory.
   */
  private static final class InstanceHolder {
    private static final PurchaseByCoinsRoadmapProducer_Factory INSTANCE = new PurchaseByCoinsRoadmapProducer_Factory();
  }
}
