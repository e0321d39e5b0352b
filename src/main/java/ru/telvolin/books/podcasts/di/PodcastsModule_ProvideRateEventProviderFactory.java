/*
 * Supplies a RateEventProvider built by PodcastsModule from a RateProvider. get() resolves the
 * RateProvider, then the static helper calls the module and throws NullPointerException if it
 * returns null.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateProvider;

public final class PodcastsModule_ProvideRateEventProviderFactory implements Factory<RateEventProvider> {
  private final PodcastsModule module;

  /**
   * Same input type as the rate observe factory; it is read only inside get().
   */
  private final Provider<RateProvider> providerProvider;

  public PodcastsModule_ProvideRateEventProviderFactory(PodcastsModule module,
      Provider<RateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RateEventProvider get() {
    return provideRateEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideRateEventProviderFactory create(PodcastsModule module,
      Provider<RateProvider> providerProvider) {
    return new PodcastsModule_ProvideRateEventProviderFactory(module, providerProvider);
  }

  public static RateEventProvider provideRateEventProvider(PodcastsModule instance,
      RateProvider provider) {
    // No caching: each call runs provideRateEventProvider anew.
    return Preconditions.checkNotNullFromProvides(instance.provideRateEventProvider(provider));
  }
}
