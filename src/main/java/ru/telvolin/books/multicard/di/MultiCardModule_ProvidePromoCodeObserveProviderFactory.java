/*
 * Supplies a PromoCodeObserveProvider to the dependency graph. Each get() first asks the injected
 * Provider for a PromoCodeProvider, then passes it with the stored MultiCardModule to the module's
 * providePromoCodeObserveProvider method. Nothing is cached here, so every get() call runs the
 * module method again.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;

public final class MultiCardModule_ProvidePromoCodeObserveProviderFactory implements Factory<PromoCodeObserveProvider> {
  private final MultiCardModule module;

  private final Provider<PromoCodeProvider> providerProvider;

  public MultiCardModule_ProvidePromoCodeObserveProviderFactory(MultiCardModule module,
      Provider<PromoCodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeObserveProvider get() {
    return providePromoCodeObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePromoCodeObserveProviderFactory create(MultiCardModule module,
      Provider<PromoCodeProvider> providerProvider) {
    return new MultiCardModule_ProvidePromoCodeObserveProviderFactory(module, providerProvider);
  }

  public static PromoCodeObserveProvider providePromoCodeObserveProvider(MultiCardModule instance,
      PromoCodeProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null observe provider never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeObserveProvider(provider));
  }
}
