/*
 * Supplies a PodcastEpisodeObserveProvider by passing a PodcastEpisodeProvider to the module's
 * providePodcastEpisodeObserveProvider. It takes the same input type as the episode event factory,
 * and each factory resolves its own Provider of PodcastEpisodeProvider on each get().
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeProvider;

public final class PodcastsModule_ProvidePodcastEpisodeObserveProviderFactory implements Factory<PodcastEpisodeObserveProvider> {
  private final PodcastsModule module;

  private final Provider<PodcastEpisodeProvider> providerProvider;

  public PodcastsModule_ProvidePodcastEpisodeObserveProviderFactory(PodcastsModule module,
      Provider<PodcastEpisodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastEpisodeObserveProvider get() {
    // Nothing is cached here: every call runs the module method again.
    return providePodcastEpisodeObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastEpisodeObserveProviderFactory create(
      PodcastsModule module, Provider<PodcastEpisodeProvider> providerProvider) {
    return new PodcastsModule_ProvidePodcastEpisodeObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static, so code holding an already resolved PodcastEpisodeProvider can call the module without
   * building a factory; a null result raises NullPointerException.
   */
  public static PodcastEpisodeObserveProvider providePodcastEpisodeObserveProvider(
      PodcastsModule instance, PodcastEpisodeProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastEpisodeObserveProvider(provider));
  }
}
