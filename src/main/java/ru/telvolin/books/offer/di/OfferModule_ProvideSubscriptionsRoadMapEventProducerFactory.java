/*
 * Supplies a SubscriptionsRoadMapEventProducer by giving a SubscriptionsRoadMapProducer to
 * OfferModule.provideSubscriptionsRoadMapEventProducer. The observe-producer factory for
 * subscriptions roadmaps uses the same upstream type, and nothing is resolved until get is called.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapEventProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapProducer;

public final class OfferModule_ProvideSubscriptionsRoadMapEventProducerFactory implements Factory<SubscriptionsRoadMapEventProducer> {
  private final OfferModule module;

  /**
   * This Provider is asked for a value only inside get, never at construction.
   */
  private final Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider;

  public OfferModule_ProvideSubscriptionsRoadMapEventProducerFactory(OfferModule module, Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider) {
    this.module = module;
    this.subscriptionsRoadMapProducerProvider = subscriptionsRoadMapProducerProvider;
  }

  /**
   * Each call does a fresh lookup and a fresh module call. This class keeps no instance between
   * calls.
   */
  @Override
  public SubscriptionsRoadMapEventProducer get() {
    return provideSubscriptionsRoadMapEventProducer(module, subscriptionsRoadMapProducerProvider.get());
  }

  public static OfferModule_ProvideSubscriptionsRoadMapEventProducerFactory create(OfferModule module, Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider) {
    return new OfferModule_ProvideSubscriptionsRoadMapEventProducerFactory(module, subscriptionsRoadMapProducerProvider);
  }

  /**
   * Direct path for a producer that is already resolved. A null from the module throws
   * NullPointerException.
   */
  public static SubscriptionsRoadMapEventProducer provideSubscriptionsRoadMapEventProducer(OfferModule instance, SubscriptionsRoadMapProducer subscriptionsRoadMapProducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsRoadMapEventProducer(subscriptionsRoadMapProducer));
  }
}
