/*
 * Supplies a PromoCodeRoadMapProvider straight from OfferModule.providePromoCodeRoadMapProvider,
 * with no other inputs. get() routes through the static helper, which invokes the module each time
 * and checks the result.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class OfferModule_ProvidePromoCodeRoadMapProviderFactory implements Factory<PromoCodeRoadMapProvider> {
  private final OfferModule module;

  public OfferModule_ProvidePromoCodeRoadMapProviderFactory(OfferModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeRoadMapProvider get() {
    return providePromoCodeRoadMapProvider(module);
  }

  public static OfferModule_ProvidePromoCodeRoadMapProviderFactory create(OfferModule module) {
    return new OfferModule_ProvidePromoCodeRoadMapProviderFactory(module);
  }

  public static PromoCodeRoadMapProvider providePromoCodeRoadMapProvider(OfferModule instance) {
    // A null module result raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapProvider());
  }
}
