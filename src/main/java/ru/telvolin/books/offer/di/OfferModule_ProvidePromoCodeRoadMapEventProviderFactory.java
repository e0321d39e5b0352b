/*
 * Supplies a PromoCodeRoadMapEventProvider that OfferModule builds from a
 * PromoCodeRoadMapProvider. get() obtains the roadmap provider from its Provider and passes it to
 * the static method, which makes the module call and the null check.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class OfferModule_ProvidePromoCodeRoadMapEventProviderFactory implements Factory<PromoCodeRoadMapEventProvider> {
  private final OfferModule module;

  /**
   * Read only in get(), so the PromoCodeRoadMapProvider is resolved per request rather than when
   * the factory is constructed.
   */
  private final Provider<PromoCodeRoadMapProvider> promoCodeRoadMapProvider;

  public OfferModule_ProvidePromoCodeRoadMapEventProviderFactory(OfferModule module,
      Provider<PromoCodeRoadMapProvider> promoCodeRoadMapProvider) {
    this.module = module;
    this.promoCodeRoadMapProvider = promoCodeRoadMapProvider;
  }

  @Override
  public PromoCodeRoadMapEventProvider get() {
    return providePromoCodeRoadMapEventProvider(module, promoCodeRoadMapProvider.get());
  }

  public static OfferModule_ProvidePromoCodeRoadMapEventProviderFactory create(OfferModule module,
      Provider<PromoCodeRoadMapProvider> promoCodeRoadMapProvider) {
    return new OfferModule_ProvidePromoCodeRoadMapEventProviderFactory(module, promoCodeRoadMapProvider);
  }

  public static PromoCodeRoadMapEventProvider providePromoCodeRoadMapEventProvider(OfferModule instance,
      PromoCodeRoadMapProvider promoCodeRoadMapProvider) {
    // Any exception from the module passes through, and a null result is replaced by a thrown
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapEventProvider(promoCodeRoadMapProvider));
  }
}
