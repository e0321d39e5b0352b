/*
 * Supplies SubscriptionsRoadMapProvider objects through Dagger's Factory interface: create()
 * returns one shared, stateless factory, while get() and newInstance() construct a fresh provider
 * with no arguments every time.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps;

import dagger.internal.Factory;

public final class SubscriptionsRoadMapProvider_Factory implements Factory<SubscriptionsRoadMapProvider> {
  @Override
  public SubscriptionsRoadMapProvider get() {
    return newInstance();
  }

  public static SubscriptionsRoadMapProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsRoadMapProvider newInstance() {
    return new SubscriptionsRoadMapProvider();
  }

  /**
   * The JVM initializes INSTANCE once, on the first create() call, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final SubscriptionsRoadMapProvider_Factory INSTANCE = new SubscriptionsRoadMapProvider_Factory();
  }
}
