/*
 * Supplies a RateEventProvider built from a RateProvider. get() resolves the RateProvider through
 * its Provider, then delegates to the module's provideRateEventProvider. The factory stores only
 * the module and the Provider, never a result.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateProvider;

public final class MultiCardModule_ProvideRateEventProviderFactory implements Factory<RateEventProvider> {
  private final MultiCardModule module;

  private final Provider<RateProvider> providerProvider;

  public MultiCardModule_ProvideRateEventProviderFactory(MultiCardModule module,
      Provider<RateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RateEventProvider get() {
    // The RateProvider is fetched anew on every call, before the module method runs.
    return provideRateEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideRateEventProviderFactory create(MultiCardModule module,
      Provider<RateProvider> providerProvider) {
    return new MultiCardModule_ProvideRateEventProviderFactory(module, providerProvider);
  }

  public static RateEventProvider provideRateEventProvider(MultiCardModule instance,
      RateProvider provider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRateEventProvider(provider));
  }
}
