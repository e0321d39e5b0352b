/*
 * Supplies AnalyticsObserveProvider instances from
 * MultiCardModule.provideAnalyticsObserveProvider, fed with the AnalyticsProvider its Provider
 * returns. The same module and provider source serve every call, and no result is kept between
 * calls.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsProvider;

public final class MultiCardModule_ProvideAnalyticsObserveProviderFactory implements Factory<AnalyticsObserveProvider> {
  private final MultiCardModule module;

  private final Provider<AnalyticsProvider> providerProvider;

  public MultiCardModule_ProvideAnalyticsObserveProviderFactory(MultiCardModule module, Provider<AnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsObserveProvider get() {
    // The AnalyticsProvider is fetched on every get rather than once, so a scoped or unscoped
    // binding of it carries straight through to the result.
    return provideAnalyticsObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideAnalyticsObserveProviderFactory create(MultiCardModule module, Provider<AnalyticsProvider> providerProvider) {
    return new MultiCardModule_ProvideAnalyticsObserveProviderFactory(module, providerProvider);
  }

  public static AnalyticsObserveProvider provideAnalyticsObserveProvider(MultiCardModule instance, AnalyticsProvider provider) {
    // A null returned by the module method becomes an exception here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsObserveProvider(provider));
  }
}
