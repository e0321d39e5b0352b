/*
 * Produces an OfferUiStateEventProvider by passing an OfferUiStateProvider into
 * OfferModule.provideOfferUiStateEventProvider. The dependency comes through a Provider that is
 * queried inside get(), and the static method performs the module call plus a null check.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateProvider;

public final class OfferModule_ProvideOfferUiStateEventProviderFactory implements Factory<OfferUiStateEventProvider> {
  private final OfferModule module;

  private final Provider<OfferUiStateProvider> offerUiStateProvider;

  public OfferModule_ProvideOfferUiStateEventProviderFactory(OfferModule module,
      Provider<OfferUiStateProvider> offerUiStateProvider) {
    this.module = module;
    this.offerUiStateProvider = offerUiStateProvider;
  }

  @Override
  public OfferUiStateEventProvider get() {
    // The OfferUiStateProvider is fetched before the module is called; if that fetch throws, the
    // module method is never reached.
    return provideOfferUiStateEventProvider(module, offerUiStateProvider.get());
  }

  public static OfferModule_ProvideOfferUiStateEventProviderFactory create(OfferModule module,
      Provider<OfferUiStateProvider> offerUiStateProvider) {
    return new OfferModule_ProvideOfferUiStateEventProviderFactory(module, offerUiStateProvider);
  }

  public static OfferUiStateEventProvider provideOfferUiStateEventProvider(OfferModule instance,
      OfferUiStateProvider offerUiStateProvider) {
    // A null from the module becomes an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferUiStateEventProvider(offerUiStateProvider));
  }
}
