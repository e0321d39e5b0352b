/*
 * Supplies a PodcastEpisodeListObserveProvider: get() fetches a PodcastEpisodeListProvider and
 * passes it to the module, which returns the observe-side view, and a null result is rejected.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListProvider;

public final class PlayerModule_ProvideListPodcastEpisodeObserveProviderFactory implements Factory<PodcastEpisodeListObserveProvider> {
  private final PlayerModule module;

  private final Provider<PodcastEpisodeListProvider> providerProvider;

  /**
   * Stores only the module and the provider, so no dependency is resolved until get() is called.
   */
  public PlayerModule_ProvideListPodcastEpisodeObserveProviderFactory(PlayerModule module,
      Provider<PodcastEpisodeListProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastEpisodeListObserveProvider get() {
    return provideListPodcastEpisodeObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideListPodcastEpisodeObserveProviderFactory create(
      PlayerModule module, Provider<PodcastEpisodeListProvider> providerProvider) {
    // Static builder used when wiring the graph, equivalent to calling the constructor.
    return new PlayerModule_ProvideListPodcastEpisodeObserveProviderFactory(module, providerProvider);
  }

  public static PodcastEpisodeListObserveProvider provideListPodcastEpisodeObserveProvider(
      PlayerModule instance, PodcastEpisodeListProvider provider) {
    // Callable directly with an already obtained provider, bypassing the factory, and it still
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideListPodcastEpisodeObserveProvider(provider));
  }
}
