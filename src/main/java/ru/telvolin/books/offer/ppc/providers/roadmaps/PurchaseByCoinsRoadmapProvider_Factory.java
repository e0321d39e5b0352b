/*
 * Supplies PurchaseByCoinsRoadmapProvider objects through Dagger's Factory interface: create()
 * hands out one shared, stateless factory, and get() or newInstance() builds a new provider with
 * no arguments on each call.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps;

import dagger.internal.Factory;

public final class PurchaseByCoinsRoadmapProvider_Factory implements Factory<PurchaseByCoinsRoadmapProvider> {
  @Override
  public PurchaseByCoinsRoadmapProvider get() {
    return newInstance();
  }

  public static PurchaseByCoinsRoadmapProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseByCoinsRoadmapProvider newInstance() {
    return new PurchaseByCoinsRoadmapProvider();
  }

  /**
   * Holder idiom: the JVM sets INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final PurchaseByCoinsRoadmapProvider_Factory INSTANCE = new PurchaseByCoinsRoadmapProvider_Factory();
  }
}
