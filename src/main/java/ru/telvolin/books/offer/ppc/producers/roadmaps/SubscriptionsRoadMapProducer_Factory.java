/*
 * Provides SubscriptionsRoadMapProducer instances to Dagger. The factory carries no providers, so
 * create hands out one shared object, while get builds a new producer through the no-argument
 * constructor each time.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps;

import dagger.internal.Factory;

public final class SubscriptionsRoadMapProducer_Factory implements Factory<SubscriptionsRoadMapProducer> {
  @Override
  public SubscriptionsRoadMapProducer get() {
    return newInstance();
  }

  public static SubscriptionsRoadMapProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsRoadMapProducer newInstance() {
    return new SubscriptionsRoadMapProducer();
  }

  /**
   * Built on the first create call; later calls reuse this object, since holder initialization
   * runs only once.
   */
  private static final class InstanceHolder {
    private static final SubscriptionsRoadMapProducer_Factory INSTANCE = new SubscriptionsRoadMapProducer_Factory();
  }
}
