/*
 * Turns an OfferStateProvider into an OfferStateEventProvider through MultiCardModule.
 * Construction only stores the module and the upstream Provider. The upstream value is fetched on
 * each get() and passed to the static method, which delegates to the module; a null result from
 * the module throws NullPointerException.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateProvider;

public final class MultiCardModule_ProvideOfferStateEventProviderFactory implements Factory<OfferStateEventProvider> {
  private final MultiCardModule module;

  /**
   * Read at every get(), so whether the same OfferStateProvider comes back each time depends on
   * this Provider, not on this factory.
   */
  private final Provider<OfferStateProvider> providerProvider;

  public MultiCardModule_ProvideOfferStateEventProviderFactory(MultiCardModule module, Provider<OfferStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OfferStateEventProvider get() {
    return provideOfferStateEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideOfferStateEventProviderFactory create(MultiCardModule module, Provider<OfferStateProvider> providerProvider) {
    return new MultiCardModule_ProvideOfferStateEventProviderFactory(module, providerProvider);
  }

  public static OfferStateEventProvider provideOfferStateEventProvider(MultiCardModule instance, OfferStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferStateEventProvider(provider));
  }
}
