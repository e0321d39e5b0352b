/*
 * Obtains an AnalyticsEventProvider by passing the current AnalyticsProvider to
 * PodcastsModule.provideAnalyticsEventProvider. create and the constructor only store the module
 * and the provider. The module method runs each time get is called, and the static provide method
 * is the one place where its result is checked.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsProvider;

public final class PodcastsModule_ProvideAnalyticsEventProviderFactory implements Factory<AnalyticsEventProvider> {
  private final PodcastsModule module;

  private final Provider<AnalyticsProvider> providerProvider;

  public PodcastsModule_ProvideAnalyticsEventProviderFactory(PodcastsModule module,
      Provider<AnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsEventProvider get() {
    return provideAnalyticsEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideAnalyticsEventProviderFactory create(PodcastsModule module,
      Provider<AnalyticsProvider> providerProvider) {
    return new PodcastsModule_ProvideAnalyticsEventProviderFactory(module, providerProvider);
  }

  public static AnalyticsEventProvider provideAnalyticsEventProvider(PodcastsModule module,
      AnalyticsProvider provider) {
    // Throws a NullPointerException if the module returns null, so a null never reaches whatever
    // depends on AnalyticsEventProvider.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsEventProvider(provider));
  }
}
