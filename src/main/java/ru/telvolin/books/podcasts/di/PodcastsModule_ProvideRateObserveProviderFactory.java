/*
 * Builds a RateObserveProvider through PodcastsModule from a resolved RateProvider. Each get()
 * fetches the RateProvider from its Provider and passes it to the static helper, and a null from
 * the module becomes NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateProvider;

public final class PodcastsModule_ProvideRateObserveProviderFactory implements Factory<RateObserveProvider> {
  private final PodcastsModule module;

  private final Provider<RateProvider> providerProvider;

  /**
   * Only stores its arguments; neither is checked for null.
   */
  public PodcastsModule_ProvideRateObserveProviderFactory(PodcastsModule module,
      Provider<RateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RateObserveProvider get() {
    return provideRateObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideRateObserveProviderFactory create(PodcastsModule module,
      Provider<RateProvider> providerProvider) {
    return new PodcastsModule_ProvideRateObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static, so an already resolved RateProvider can be passed straight to the module.
   */
  public static RateObserveProvider provideRateObserveProvider(PodcastsModule instance,
      RateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateObserveProvider(provider));
  }
}
