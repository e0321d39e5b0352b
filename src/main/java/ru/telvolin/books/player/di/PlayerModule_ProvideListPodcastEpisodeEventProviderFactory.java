/*
 * Supplies a PodcastEpisodeListEventProvider by fetching a PodcastEpisodeListProvider at each
 * get() and asking the module to turn it into the event-side interface. The observe-side factory
 * in this package takes the same input type.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListProvider;

public final class PlayerModule_ProvideListPodcastEpisodeEventProviderFactory implements Factory<PodcastEpisodeListEventProvider> {
  private final PlayerModule module;

  /**
   * Its get() runs once for each call to this factory's get(), so whether callers share one
   * episode list provider depends on how that provider is bound.
   */
  private final Provider<PodcastEpisodeListProvider> providerProvider;

  public PlayerModule_ProvideListPodcastEpisodeEventProviderFactory(PlayerModule module,
      Provider<PodcastEpisodeListProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastEpisodeListEventProvider get() {
    return provideListPodcastEpisodeEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideListPodcastEpisodeEventProviderFactory create(
      PlayerModule module, Provider<PodcastEpisodeListProvider> providerProvider) {
    return new PlayerModule_ProvideListPodcastEpisodeEventProviderFactory(module, providerProvider);
  }

  public static PodcastEpisodeListEventProvider provideListPodcastEpisodeEventProvider(
      PlayerModule instance, PodcastEpisodeListProvider provider) {
    // A null return from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideListPodcastEpisodeEventProvider(provider));
  }
}
