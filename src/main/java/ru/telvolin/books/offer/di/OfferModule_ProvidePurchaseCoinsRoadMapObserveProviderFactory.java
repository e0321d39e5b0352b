/*
 * Produces a PurchaseCoinsRoadMapObserveProvider by feeding a PurchaseByCoinsRoadmapProvider into
 * OfferModule.providePurchaseCoinsRoadMapObserveProvider. The event-provider factory beside it
 * draws on the same upstream type, so both outputs come from one kind of roadmap provider.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseByCoinsRoadmapProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider;

public final class OfferModule_ProvidePurchaseCoinsRoadMapObserveProviderFactory implements Factory<PurchaseCoinsRoadMapObserveProvider> {
  private final OfferModule module;

  /**
   * This Provider is not read until get runs, so construction does no lookup.
   */
  private final Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProviderProvider;

  public OfferModule_ProvidePurchaseCoinsRoadMapObserveProviderFactory(OfferModule module, Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProviderProvider) {
    this.module = module;
    this.purchaseByCoinsRoadmapProviderProvider = purchaseByCoinsRoadmapProviderProvider;
  }

  /**
   * Each call makes a fresh lookup and a fresh module call. Whether the upstream instance is
   * shared depends on how that Provider is bound.
   */
  @Override
  public PurchaseCoinsRoadMapObserveProvider get() {
    return providePurchaseCoinsRoadMapObserveProvider(module, purchaseByCoinsRoadmapProviderProvider.get());
  }

  public static OfferModule_ProvidePurchaseCoinsRoadMapObserveProviderFactory create(OfferModule module, Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProviderProvider) {
    return new OfferModule_ProvidePurchaseCoinsRoadMapObserveProviderFactory(module, purchaseByCoinsRoadmapProviderProvider);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException on a null return.
   */
  public static PurchaseCoinsRoadMapObserveProvider providePurchaseCoinsRoadMapObserveProvider(OfferModule instance, PurchaseByCoinsRoadmapProvider purchaseByCoinsRoadmapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseCoinsRoadMapObserveProvider(purchaseByCoinsRoadmapProvider));
  }
}
