/*
 * Produces an AdultObserveProvider from an AdultProvider by delegating to
 * PodcastsModule.provideAdultObserveProvider. The module instance is fixed at construction, while
 * the AdultProvider is looked up anew on each get, so one call's result is not reused by the next.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultProvider;

public final class PodcastsModule_ProvideAdultObserveProviderFactory implements Factory<AdultObserveProvider> {
  private final PodcastsModule module;

  private final Provider<AdultProvider> providerProvider;

  public PodcastsModule_ProvideAdultObserveProviderFactory(PodcastsModule module,
      Provider<AdultProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AdultObserveProvider get() {
    return provideAdultObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideAdultObserveProviderFactory create(PodcastsModule module,
      Provider<AdultProvider> providerProvider) {
    return new PodcastsModule_ProvideAdultObserveProviderFactory(module, providerProvider);
  }

  public static AdultObserveProvider provideAdultObserveProvider(PodcastsModule module,
      AdultProvider provider) {
    // Wrapping in checkNotNullFromProvides means a module method that returns null throws a
    // NullPointerException here rather than later.
    return Preconditions.checkNotNullFromProvides(module.provideAdultObserveProvider(provider));
  }
}
