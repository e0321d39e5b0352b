/*
 * Supplies a RateObserveProvider from a RateProvider, the same input the rate-event factory uses.
 * get() pulls the RateProvider from its Provider and hands it to the module's
 * provideRateObserveProvider. Nothing is cached, so each get() calls the module again.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateProvider;

public final class MultiCardModule_ProvideRateObserveProviderFactory implements Factory<RateObserveProvider> {
  private final MultiCardModule module;

  private final Provider<RateProvider> providerProvider;

  public MultiCardModule_ProvideRateObserveProviderFactory(MultiCardModule module,
      Provider<RateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RateObserveProvider get() {
    // The dependency is resolved first. If providerProvider.get() throws, the module method is
    // never called.
    return provideRateObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideRateObserveProviderFactory create(MultiCardModule module,
      Provider<RateProvider> providerProvider) {
    return new MultiCardModule_ProvideRateObserveProviderFactory(module, providerProvider);
  }

  public static RateObserveProvider provideRateObserveProvider(MultiCardModule instance,
      RateProvider provider) {
    // A null returned by the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRateObserveProvider(provider));
  }
}
