/*
 * Supplies a PromoCodeRoadMapObserveProvider that OfferModule builds from a
 * PromoCodeRoadMapProvider. The PromoCodeRoadMapProvider arrives through a Provider that get()
 * queries each time. The static helper turns it into the result and guards against null.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class OfferModule_ProvidePromoCodeRoadMapObserveProviderFactory implements Factory<PromoCodeRoadMapObserveProvider> {
  private final OfferModule module;

  /**
   * Stored as a Provider rather than a value, so resolution waits until get() runs.
   */
  private final Provider<PromoCodeRoadMapProvider> promoCodeRoadMapProvider;

  public OfferModule_ProvidePromoCodeRoadMapObserveProviderFactory(OfferModule module,
      Provider<PromoCodeRoadMapProvider> promoCodeRoadMapProvider) {
    this.module = module;
    this.promoCodeRoadMapProvider = promoCodeRoadMapProvider;
  }

  @Override
  public PromoCodeRoadMapObserveProvider get() {
    return providePromoCodeRoadMapObserveProvider(module, promoCodeRoadMapProvider.get());
  }

  public static OfferModule_ProvidePromoCodeRoadMapObserveProviderFactory create(OfferModule module,
      Provider<PromoCodeRoadMapProvider> promoCodeRoadMapProvider) {
    return new OfferModule_ProvidePromoCodeRoadMapObserveProviderFactory(module, promoCodeRoadMapProvider);
  }

  /**
   * Public, so it can be used without a factory instance. The module's result is null-checked
   * before it is returned.
   */
  public static PromoCodeRoadMapObserveProvider providePromoCodeRoadMapObserveProvider(OfferModule instance,
      PromoCodeRoadMapProvider promoCodeRoadMapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapObserveProvider(promoCodeRoadMapProvider));
  }
}
