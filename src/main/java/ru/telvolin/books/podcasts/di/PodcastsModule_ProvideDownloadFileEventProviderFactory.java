/*
 * Builds a DownloadFileEventProvider for Dagger by passing a DownloadFileProvider to
 * PodcastsModule.provideDownloadFileEventProvider. get() resolves the dependency and then calls
 * the static method, which can also be called directly with both arguments.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileEventProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileProvider;

public final class PodcastsModule_ProvideDownloadFileEventProviderFactory implements Factory<DownloadFileEventProvider> {
  private final PodcastsModule module;

  /**
   * Kept as a Provider and read only inside get(), so no DownloadFileProvider is built until a
   * value is first requested.
   */
  private final Provider<DownloadFileProvider> providerProvider;

  public PodcastsModule_ProvideDownloadFileEventProviderFactory(PodcastsModule module, Provider<DownloadFileProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DownloadFileEventProvider get() {
    // Nothing is cached here: each call fetches the dependency again and reruns the module method.
    return provideDownloadFileEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideDownloadFileEventProviderFactory create(PodcastsModule module, Provider<DownloadFileProvider> providerProvider) {
    return new PodcastsModule_ProvideDownloadFileEventProviderFactory(module, providerProvider);
  }

  public static DownloadFileEventProvider provideDownloadFileEventProvider(PodcastsModule instance, DownloadFileProvider provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFileEventProvider(provider));
  }
}
