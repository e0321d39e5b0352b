/*
 * Builds a PromoCodeRoadMapActionProvider from a PromoCodeRoadMapProvider. get() resolves the
 * road-map provider through the injected Provider, then delegates to the module's
 * providePromoCodeRoadMapActionProvider. The factory only stores its two inputs and holds no
 * result of its own.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class MultiCardModule_ProvidePromoCodeRoadMapActionProviderFactory implements Factory<PromoCodeRoadMapActionProvider> {
  private final MultiCardModule module;

  /**
   * The Provider is read lazily: a PromoCodeRoadMapProvider is requested only inside get(), never
   * when the factory is built.
   */
  private final Provider<PromoCodeRoadMapProvider> providerProvider;

  public MultiCardModule_ProvidePromoCodeRoadMapActionProviderFactory(MultiCardModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeRoadMapActionProvider get() {
    return providePromoCodeRoadMapActionProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePromoCodeRoadMapActionProviderFactory create(MultiCardModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    return new MultiCardModule_ProvidePromoCodeRoadMapActionProviderFactory(module, providerProvider);
  }

  public static PromoCodeRoadMapActionProvider providePromoCodeRoadMapActionProvider(MultiCardModule instance,
      PromoCodeRoadMapProvider provider) {
    // The module's return value is checked for null before it is handed out. A null causes a
    // NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapActionProvider(provider));
  }
}
