/*
 * Creates an OfferUiStateObserveProvider by feeding an OfferUiStateProvider into OfferModule.
 * get() resolves the dependency from its Provider and delegates to the static method. That method
 * can also be called directly with an OfferUiStateProvider that has already been resolved.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateProvider;

public final class OfferModule_ProvideOfferUiStateObserveProviderFactory implements Factory<OfferUiStateObserveProvider> {
  private final OfferModule module;

  /**
   * Held as a Provider, so the OfferUiStateProvider is obtained when get() runs, not when this
   * factory is built.
   */
  private final Provider<OfferUiStateProvider> offerUiStateProvider;

  public OfferModule_ProvideOfferUiStateObserveProviderFactory(OfferModule module,
      Provider<OfferUiStateProvider> offerUiStateProvider) {
    this.module = module;
    this.offerUiStateProvider = offerUiStateProvider;
  }

  @Override
  public OfferUiStateObserveProvider get() {
    return provideOfferUiStateObserveProvider(module, offerUiStateProvider.get());
  }

  public static OfferModule_ProvideOfferUiStateObserveProviderFactory create(OfferModule module,
      Provider<OfferUiStateProvider> offerUiStateProvider) {
    return new OfferModule_ProvideOfferUiStateObserveProviderFactory(module, offerUiStateProvider);
  }

  public static OfferUiStateObserveProvider provideOfferUiStateObserveProvider(OfferModule instance,
      OfferUiStateProvider offerUiStateProvider) {
    // Fails fast on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferUiStateObserveProvider(offerUiStateProvider));
  }
}
