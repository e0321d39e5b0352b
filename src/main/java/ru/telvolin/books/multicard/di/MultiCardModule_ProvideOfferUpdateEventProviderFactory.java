/*
 * Supplies an OfferUpdateEventProvider that MultiCardModule makes from an OfferUpdateProvider. The
 * factory holds the module and an upstream Provider, and create() and the constructor only store
 * them. Each get() resolves the upstream first, then calls the module through the static method.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateProvider;

public final class MultiCardModule_ProvideOfferUpdateEventProviderFactory implements Factory<OfferUpdateEventProvider> {
  private final MultiCardModule module;

  private final Provider<OfferUpdateProvider> providerProvider;

  public MultiCardModule_ProvideOfferUpdateEventProviderFactory(MultiCardModule module, Provider<OfferUpdateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OfferUpdateEventProvider get() {
    return provideOfferUpdateEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideOfferUpdateEventProviderFactory create(MultiCardModule module, Provider<OfferUpdateProvider> providerProvider) {
    return new MultiCardModule_ProvideOfferUpdateEventProviderFactory(module, providerProvider);
  }

  public static OfferUpdateEventProvider provideOfferUpdateEventProvider(MultiCardModule instance, OfferUpdateProvider provider) {
    // Throws NullPointerException through checkNotNullFromProvides when the module yields null, so
    // neither get() nor a direct static call returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferUpdateEventProvider(provider));
  }
}
