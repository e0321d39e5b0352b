/*
 * Creates a SubscriptionsRoadMapObserveProducer from a SubscriptionsRoadMapProducer through
 * OfferModule.provideSubscriptionsRoadMapObserveProducer. It mirrors the event-producer factory,
 * which consumes the same producer type, and it holds only the module and the upstream Provider.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapObserveProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapProducer;

public final class OfferModule_ProvideSubscriptionsRoadMapObserveProducerFactory implements Factory<SubscriptionsRoadMapObserveProducer> {
  private final OfferModule module;

  /**
   * Not touched until get, so building the factory has no side effects on the producer.
   */
  private final Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider;

  public OfferModule_ProvideSubscriptionsRoadMapObserveProducerFactory(OfferModule module, Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider) {
    this.module = module;
    this.subscriptionsRoadMapProducerProvider = subscriptionsRoadMapProducerProvider;
  }

  /**
   * Every call resolves the producer anew and calls the module again, with no memoization here.
   */
  @Override
  public SubscriptionsRoadMapObserveProducer get() {
    return provideSubscriptionsRoadMapObserveProducer(module, subscriptionsRoadMapProducerProvider.get());
  }

  public static OfferModule_ProvideSubscriptionsRoadMapObserveProducerFactory create(OfferModule module, Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider) {
    return new OfferModule_ProvideSubscriptionsRoadMapObserveProducerFactory(module, subscriptionsRoadMapProducerProvider);
  }

  /**
   * Accepts an already resolved producer. A null result from the module throws
   * NullPointerException.
   */
  public static SubscriptionsRoadMapObserveProducer provideSubscriptionsRoadMapObserveProducer(OfferModule instance, SubscriptionsRoadMapProducer subscriptionsRoadMapProducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsRoadMapObserveProducer(subscriptionsRoadMapProducer));
  }
}
