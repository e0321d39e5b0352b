/*
 * Supplies a PromoCodeRoadMapActionProvider by passing a PromoCodeRoadMapProvider to
 * OfferModule.providePromoCodeActionProvider. get() resolves the roadmap provider through
 * providerProvider, then the static helper calls the module and guards against a null return.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class OfferModule_ProvidePromoCodeActionProviderFactory implements Factory<PromoCodeRoadMapActionProvider> {
  private final OfferModule module;

  /**
   * Source of the PromoCodeRoadMapProvider argument, asked once per get() call.
   */
  private final Provider<PromoCodeRoadMapProvider> providerProvider;

  public OfferModule_ProvidePromoCodeActionProviderFactory(OfferModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeRoadMapActionProvider get() {
    return providePromoCodeActionProvider(module, providerProvider.get());
  }

  public static OfferModule_ProvidePromoCodeActionProviderFactory create(OfferModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    return new OfferModule_ProvidePromoCodeActionProviderFactory(module, providerProvider);
  }

  public static PromoCodeRoadMapActionProvider providePromoCodeActionProvider(OfferModule instance,
      PromoCodeRoadMapProvider provider) {
    // A null from the module is turned into an exception, so the injected action provider is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeActionProvider(provider));
  }
}
