/*
 * Supplies AnalyticsEventProvider instances by passing the AnalyticsProvider taken from its
 * Provider to MultiCardModule.provideAnalyticsEventProvider. The module and the provider source
 * are fixed at construction, and the factory caches nothing itself.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsProvider;

public final class MultiCardModule_ProvideAnalyticsEventProviderFactory implements Factory<AnalyticsEventProvider> {
  private final MultiCardModule module;

  private final Provider<AnalyticsProvider> providerProvider;

  public MultiCardModule_ProvideAnalyticsEventProviderFactory(MultiCardModule module, Provider<AnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsEventProvider get() {
    // Each call asks providerProvider again and runs the module method again, so whether instances
    // are shared depends on those two, not on this factory.
    return provideAnalyticsEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideAnalyticsEventProviderFactory create(MultiCardModule module, Provider<AnalyticsProvider> providerProvider) {
    return new MultiCardModule_ProvideAnalyticsEventProviderFactory(module, providerProvider);
  }

  public static AnalyticsEventProvider provideAnalyticsEventProvider(MultiCardModule instance, AnalyticsProvider provider) {
    // If the module method returns null, this throws instead of handing the null on to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsEventProvider(provider));
  }
}
