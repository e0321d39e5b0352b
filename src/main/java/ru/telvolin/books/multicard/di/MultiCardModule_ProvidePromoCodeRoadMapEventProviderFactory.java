/*
 * Supplies a PromoCodeRoadMapEventProvider built from a PromoCodeRoadMapProvider. get() fetches
 * the road-map provider from the injected Provider and hands it to the module's
 * providePromoCodeRoadMapEventProvider. Each call repeats both steps, because this class caches
 * nothing.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class MultiCardModule_ProvidePromoCodeRoadMapEventProviderFactory implements Factory<PromoCodeRoadMapEventProvider> {
  private final MultiCardModule module;

  private final Provider<PromoCodeRoadMapProvider> providerProvider;

  public MultiCardModule_ProvidePromoCodeRoadMapEventProviderFactory(MultiCardModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeRoadMapEventProvider get() {
    return providePromoCodeRoadMapEventProvider(module, providerProvider.get());
  }

  /**
   * Static entry point that wires the module and the upstream Provider into a new factory. It does
   * the same as the public constructor.
   */
  public static MultiCardModule_ProvidePromoCodeRoadMapEventProviderFactory create(MultiCardModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    return new MultiCardModule_ProvidePromoCodeRoadMapEventProviderFactory(module, providerProvider);
  }

  public static PromoCodeRoadMapEventProvider providePromoCodeRoadMapEventProvider(MultiCardModule instance,
      PromoCodeRoadMapProvider provider) {
    // Guards the module's result: a null return raises a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapEventProvider(provider));
  }
}
