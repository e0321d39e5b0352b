/*
 * Builds a PurchaseCoinsRoadMapEventProvider for Dagger by handing a
 * PurchaseByCoinsRoadmapProvider to OfferModule.providePurchaseCoinsRoadMapEventProvider.
 * Construction only stores the module and the upstream Provider, and the dependency is looked up
 * later, in get.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseByCoinsRoadmapProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapEventProvider;

public final class OfferModule_ProvidePurchaseCoinsRoadMapEventProviderFactory implements Factory<PurchaseCoinsRoadMapEventProvider> {
  private final OfferModule module;

  /**
   * This Provider is not queried at construction, only once per get call.
   */
  private final Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProviderProvider;

  public OfferModule_ProvidePurchaseCoinsRoadMapEventProviderFactory(OfferModule module, Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProviderProvider) {
    this.module = module;
    this.purchaseByCoinsRoadmapProviderProvider = purchaseByCoinsRoadmapProviderProvider;
  }

  /**
   * Every call asks the upstream Provider again and runs the module method again, with no caching
   * in this class.
   */
  @Override
  public PurchaseCoinsRoadMapEventProvider get() {
    return providePurchaseCoinsRoadMapEventProvider(module, purchaseByCoinsRoadmapProviderProvider.get());
  }

  public static OfferModule_ProvidePurchaseCoinsRoadMapEventProviderFactory create(OfferModule module, Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProviderProvider) {
    return new OfferModule_ProvidePurchaseCoinsRoadMapEventProviderFactory(module, purchaseByCoinsRoadmapProviderProvider);
  }

  /**
   * Can be used without a Provider when the caller already holds the dependency. A null result
   * from the module raises NullPointerException.
   */
  public static PurchaseCoinsRoadMapEventProvider providePurchaseCoinsRoadMapEventProvider(OfferModule instance, PurchaseByCoinsRoadmapProvider purchaseByCoinsRoadmapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseCoinsRoadMapEventProvider(purchaseByCoinsRoadmapProvider));
  }
}
