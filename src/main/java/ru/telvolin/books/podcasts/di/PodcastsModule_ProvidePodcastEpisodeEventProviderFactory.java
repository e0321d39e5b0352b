/*
 * Builds a PodcastEpisodeEventProvider for Dagger by handing a PodcastEpisodeProvider to
 * PodcastsModule.providePodcastEpisodeEventProvider. The factory holds the module and a Provider
 * for that dependency; get() resolves the dependency, then calls the static helper, which calls
 * the module and rejects null.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeEventProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeProvider;

public final class PodcastsModule_ProvidePodcastEpisodeEventProviderFactory implements Factory<PodcastEpisodeEventProvider> {
  private final PodcastsModule module;

  private final Provider<PodcastEpisodeProvider> providerProvider;

  public PodcastsModule_ProvidePodcastEpisodeEventProviderFactory(PodcastsModule module,
      Provider<PodcastEpisodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastEpisodeEventProvider get() {
    // The dependency is fetched before the module call, so any failure in resolving it surfaces
    // here before the module runs.
    return providePodcastEpisodeEventProvider(module, providerProvider.get());
  }

  /**
   * Does the same as the constructor; neither checks its arguments, so a null module only fails
   * later, on get().
   */
  public static PodcastsModule_ProvidePodcastEpisodeEventProviderFactory create(
      PodcastsModule module, Provider<PodcastEpisodeProvider> providerProvider) {
    return new PodcastsModule_ProvidePodcastEpisodeEventProviderFactory(module, providerProvider);
  }

  public static PodcastEpisodeEventProvider providePodcastEpisodeEventProvider(
      PodcastsModule instance, PodcastEpisodeProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastEpisodeEventProvider(provider));
  }
}
