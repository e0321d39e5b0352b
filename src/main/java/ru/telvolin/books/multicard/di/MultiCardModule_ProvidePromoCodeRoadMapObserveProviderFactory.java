/*
 * Supplies a PromoCodeRoadMapObserveProvider derived from a PromoCodeRoadMapProvider. This is the
 * same input type used by the action and event road-map factories. get() pulls the provider from
 * its Provider, then delegates to the module's providePromoCodeRoadMapObserveProvider. The factory
 * holds only its inputs, never a built value.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class MultiCardModule_ProvidePromoCodeRoadMapObserveProviderFactory implements Factory<PromoCodeRoadMapObserveProvider> {
  private final MultiCardModule module;

  private final Provider<PromoCodeRoadMapProvider> providerProvider;

  public MultiCardModule_ProvidePromoCodeRoadMapObserveProviderFactory(MultiCardModule module,
      Provider<PromoCodeRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoCodeRoadMapObserveProvider get() {
    // A fresh call to providerProvider.get() happens on every invocation. Whether it returns a
    // shared or a new PromoCodeRoadMapProvider depends on how that Provider is bound.
    return providePromoCodeRoadMapObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePromoCodeRoadMapObserveProviderFactory create(
      MultiCardModule module, Provider<PromoCodeRoadMapProvider> providerProvider) {
    return new MultiCardModule_ProvidePromoCodeRoadMapObserveProviderFactory(module, providerProvider);
  }

  public static PromoCodeRoadMapObserveProvider providePromoCodeRoadMapObserveProvider(
      MultiCardModule instance, PromoCodeRoadMapProvider provider) {
    // A null from the module is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapObserveProvider(provider));
  }
}
