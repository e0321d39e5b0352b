/*
 * Supplies a PromoCodeProvider straight from OfferModule.providePromoCodeProvider, with no
 * injected inputs. Each get() calls the module again through the static helper.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;

public final class OfferModule_ProvidePromoCodeProviderFactory implements Factory<PromoCodeProvider> {
  private final OfferModule module;

  public OfferModule_ProvidePromoCodeProviderFactory(OfferModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeProvider get() {
    return providePromoCodeProvider(module);
  }

  public static OfferModule_ProvidePromoCodeProviderFactory create(OfferModule module) {
    return new OfferModule_ProvidePromoCodeProviderFactory(module);
  }

  public static PromoCodeProvider providePromoCodeProvider(OfferModule instance) {
    // A null return from the module throws here, so injection never sees null.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeProvider());
  }
}
