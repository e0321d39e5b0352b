/*
 * Provides a PurchaseByCoinsRoadmapEventProducer that OfferModule builds from a
 * PurchaseByCoinsRoadmapProducer. The factory keeps the module and a Provider for the producer.
 * get() resolves that producer, then calls the static helper, which invokes
 * providePurchaseByCoinsRoadmapEventProducer and rejects null. Nothing is cached here, so each
 * get() returns whatever the module gives for a freshly resolved producer.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapEventProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapProducer;

public final class OfferModule_ProvidePurchaseByCoinsRoadmapEventProducerFactory implements Factory<PurchaseByCoinsRoadmapEventProducer> {
  private final OfferModule module;

  /**
   * Queried inside get(), so the producer is obtained per request, not at construction.
   */
  private final Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider;

  public OfferModule_ProvidePurchaseByCoinsRoadmapEventProducerFactory(OfferModule module,
      Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider) {
    this.module = module;
    this.purchaseByCoinsRoadmapProducerProvider = purchaseByCoinsRoadmapProducerProvider;
  }

  @Override
  public PurchaseByCoinsRoadmapEventProducer get() {
    return providePurchaseByCoinsRoadmapEventProducer(module, purchaseByCoinsRoadmapProducerProvider.get());
  }

  public static OfferModule_ProvidePurchaseByCoinsRoadmapEventProducerFactory create(OfferModule module,
      Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider) {
    return new OfferModule_ProvidePurchaseByCoinsRoadmapEventProducerFactory(module, purchaseByCoinsRoadmapProducerProvider);
  }

  public static PurchaseByCoinsRoadmapEventProducer providePurchaseByCoinsRoadmapEventProducer(OfferModule instance,
      PurchaseByCoinsRoadmapProducer purchaseByCoinsRoadmapProducer) {
    // A null result from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseByCoinsRoadmapEventProducer(purchaseByCoinsRoadmapProducer));
  }
}
