/*
 * Supplies a PromoCodeObserveProvider by handing a PromoCodeProvider to
 * OfferModule.providePromoCodeObserveProvider. It takes the same input type as the
 * PromoCodeEventProvider factory in this package. That input is resolved through a Provider inside
 * get() and passed to a static helper that null-checks the module's result.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;

public final class OfferModule_ProvidePromoCodeObserveProviderFactory implements Factory<PromoCodeObserveProvider> {
  private final OfferModule module;

  private final Provider<PromoCodeProvider> providerProvider;

  public OfferModule_ProvidePromoCodeObserveProviderFactory(OfferModule module,
      Provider<PromoCodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeObserveProvider get() {
    // The PromoCodeProvider is fetched first, then the module is called with it.
    return providePromoCodeObserveProvider(module, providerProvider.get());
  }

  public static OfferModule_ProvidePromoCodeObserveProviderFactory create(OfferModule module,
      Provider<PromoCodeProvider> providerProvider) {
    return new OfferModule_ProvidePromoCodeObserveProviderFactory(module, providerProvider);
  }

  public static PromoCodeObserveProvider providePromoCodeObserveProvider(OfferModule instance,
      PromoCodeProvider promoCodeProvider) {
    // Throws on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeObserveProvider(promoCodeProvider));
  }
}
