/*
 * Hands out AnalyticsObserveProvider instances that PodcastsModule makes from an
 * AnalyticsProvider. get resolves the AnalyticsProvider through the stored provider and forwards
 * both the module and the value to the static method. The same path is therefore taken whether the
 * factory or the static method is used.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsProvider;

public final class PodcastsModule_ProvideAnalyticsObserveProviderFactory implements Factory<AnalyticsObserveProvider> {
  private final PodcastsModule module;

  private final Provider<AnalyticsProvider> providerProvider;

  public PodcastsModule_ProvideAnalyticsObserveProviderFactory(PodcastsModule module,
      Provider<AnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsObserveProvider get() {
    // Resolution happens on every call, and nothing is memoized in this class.
    return provideAnalyticsObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideAnalyticsObserveProviderFactory create(PodcastsModule module,
      Provider<AnalyticsProvider> providerProvider) {
    return new PodcastsModule_ProvideAnalyticsObserveProviderFactory(module, providerProvider);
  }

  public static AnalyticsObserveProvider provideAnalyticsObserveProvider(PodcastsModule module,
      AnalyticsProvider provider) {
    // A null result from provideAnalyticsObserveProvider becomes a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsObserveProvider(provider));
  }
}
