/*
 * Creates a PromoCodeEventProvider from a PromoCodeProvider through OfferModule. The constructor
 * stores both inputs. get() pulls a PromoCodeProvider from providerProvider and routes it through
 * the static helper, which invokes the module and null-checks the outcome.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;

public final class OfferModule_ProvidePromoCodeEventProviderFactory implements Factory<PromoCodeEventProvider> {
  private final OfferModule module;

  private final Provider<PromoCodeProvider> providerProvider;

  public OfferModule_ProvidePromoCodeEventProviderFactory(OfferModule module,
      Provider<PromoCodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeEventProvider get() {
    // The dependency is requested anew on each call, and whether it is shared depends on
    // providerProvider.
    return providePromoCodeEventProvider(module, providerProvider.get());
  }

  public static OfferModule_ProvidePromoCodeEventProviderFactory create(OfferModule module,
      Provider<PromoCodeProvider> providerProvider) {
    return new OfferModule_ProvidePromoCodeEventProviderFactory(module, providerProvider);
  }

  public static PromoCodeEventProvider providePromoCodeEventProvider(OfferModule instance,
      PromoCodeProvider promoCodeProvider) {
    // Exceptions from the module propagate, and a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeEventProvider(promoCodeProvider));
  }
}
