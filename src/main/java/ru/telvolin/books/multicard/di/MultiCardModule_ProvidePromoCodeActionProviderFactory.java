/*
 * Supplies a PromoCodeActionProvider that MultiCardModule derives from a PromoCodeProvider,
 * bringing types from the promo code road map package into this module's graph. get() resolves the
 * PromoCodeProvider on each call and passes it to the static method, which rejects a null result
 * with NullPointerException.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;

public final class MultiCardModule_ProvidePromoCodeActionProviderFactory implements Factory<PromoCodeActionProvider> {
  private final MultiCardModule module;

  /**
   * Queried lazily on each get(), so no PromoCodeProvider is built while the factory is merely
   * created.
   */
  private final Provider<PromoCodeProvider> providerProvider;

  public MultiCardModule_ProvidePromoCodeActionProviderFactory(MultiCardModule module, Provider<PromoCodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeActionProvider get() {
    return providePromoCodeActionProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePromoCodeActionProviderFactory create(MultiCardModule module, Provider<PromoCodeProvider> providerProvider) {
    return new MultiCardModule_ProvidePromoCodeActionProviderFactory(module, providerProvider);
  }

  public static PromoCodeActionProvider providePromoCodeActionProvider(MultiCardModule instance, PromoCodeProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeActionProvider(provider));
  }
}
