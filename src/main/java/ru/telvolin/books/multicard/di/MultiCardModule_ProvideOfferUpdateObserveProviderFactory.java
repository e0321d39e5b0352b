/*
 * Creates an OfferUpdateObserveProvider by asking MultiCardModule to wrap an OfferUpdateProvider.
 * Both inputs are captured at construction and never replaced. The OfferUpdateProvider itself is
 * requested from its Provider only when get() runs, once per call.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateProvider;

public final class MultiCardModule_ProvideOfferUpdateObserveProviderFactory implements Factory<OfferUpdateObserveProvider> {
  private final MultiCardModule module;

  private final Provider<OfferUpdateProvider> providerProvider;

  public MultiCardModule_ProvideOfferUpdateObserveProviderFactory(MultiCardModule module, Provider<OfferUpdateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OfferUpdateObserveProvider get() {
    // The upstream is resolved before the module call, so a failure while building the
    // OfferUpdateProvider surfaces here before the module is touched.
    return provideOfferUpdateObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideOfferUpdateObserveProviderFactory create(MultiCardModule module, Provider<OfferUpdateProvider> providerProvider) {
    return new MultiCardModule_ProvideOfferUpdateObserveProviderFactory(module, providerProvider);
  }

  public static OfferUpdateObserveProvider provideOfferUpdateObserveProvider(MultiCardModule instance, OfferUpdateProvider provider) {
    // A null result from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferUpdateObserveProvider(provider));
  }
}
