/*
 * Supplies a PurchaseByCoinsRoadmapObserveProducer to Dagger by passing a resolved
 * PurchaseByCoinsRoadmapProducer into OfferModule.providePurchaseByCoinsRoadmapObserveProducer.
 * The constructor only stores the module and the upstream Provider, and nothing is resolved until
 * get is called.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapObserveProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapProducer;

public final class OfferModule_ProvidePurchaseByCoinsRoadmapObserveProducerFactory implements Factory<PurchaseByCoinsRoadmapObserveProducer> {
  private final OfferModule module;

  /**
   * This Provider is read only inside get, so building this factory never forces the producer to
   * be created.
   */
  private final Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider;

  public OfferModule_ProvidePurchaseByCoinsRoadmapObserveProducerFactory(OfferModule module, Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider) {
    this.module = module;
    this.purchaseByCoinsRoadmapProducerProvider = purchaseByCoinsRoadmapProducerProvider;
  }

  /**
   * Each call fetches the producer again and runs the module method again. This class caches no
   * result between calls.
   */
  @Override
  public PurchaseByCoinsRoadmapObserveProducer get() {
    return providePurchaseByCoinsRoadmapObserveProducer(module, purchaseByCoinsRoadmapProducerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static OfferModule_ProvidePurchaseByCoinsRoadmapObserveProducerFactory create(OfferModule module, Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider) {
    return new OfferModule_ProvidePurchaseByCoinsRoadmapObserveProducerFactory(module, purchaseByCoinsRoadmapProducerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null never reaches an
   * injection site.
   */
  public static PurchaseByCoinsRoadmapObserveProducer providePurchaseByCoinsRoadmapObserveProducer(OfferModule instance, PurchaseByCoinsRoadmapProducer purchaseByCoinsRoadmapProducer) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseByCoinsRoadmapObserveProducer(purchaseByCoinsRoadmapProducer));
  }
}
