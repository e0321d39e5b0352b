/*
 * Supplies DownloadFileObserveProvider to Dagger by passing a DownloadFileProvider to
 * PodcastsModule.provideDownloadFileObserveProvider. get() resolves the dependency on demand, and
 * the static provide method does the actual construction.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileProvider;

public final class PodcastsModule_ProvideDownloadFileObserveProviderFactory implements Factory<DownloadFileObserveProvider> {
  private final PodcastsModule module;

  /**
   * Stored unresolved; providerProvider.get() runs only when get() is called, not at construction.
   */
  private final Provider<DownloadFileProvider> providerProvider;

  public PodcastsModule_ProvideDownloadFileObserveProviderFactory(PodcastsModule module, Provider<DownloadFileProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DownloadFileObserveProvider get() {
    // Each call asks for the dependency again and calls the module again, so repeated calls may
    // return distinct objects.
    return provideDownloadFileObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideDownloadFileObserveProviderFactory create(PodcastsModule module, Provider<DownloadFileProvider> providerProvider) {
    return new PodcastsModule_ProvideDownloadFileObserveProviderFactory(module, providerProvider);
  }

  public static DownloadFileObserveProvider provideDownloadFileObserveProvider(PodcastsModule instance, DownloadFileProvider provider) {
    // A null from the module method causes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFileObserveProvider(provider));
  }
}
