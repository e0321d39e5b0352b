/*
 * Builds a PodcastNextPageActionProvider for Dagger. It resolves a PodcastNextPageProvider and
 * passes it to PlayerModule.providePodcastNextPageActionProvider. The same source type also feeds
 * the next-page event and observe factories, so three interfaces come from one provider type. Each
 * get() asks the provider again.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageProvider;

public final class PlayerModule_ProvidePodcastNextPageActionProviderFactory implements Factory<PodcastNextPageActionProvider> {
  private final PlayerModule module;

  private final Provider<PodcastNextPageProvider> providerProvider;

  public PlayerModule_ProvidePodcastNextPageActionProviderFactory(PlayerModule module,
      Provider<PodcastNextPageProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastNextPageActionProvider get() {
    // Resolves the source provider on each call; nothing is kept between calls.
    return providePodcastNextPageActionProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePodcastNextPageActionProviderFactory create(
      PlayerModule module, Provider<PodcastNextPageProvider> providerProvider) {
    return new PlayerModule_ProvidePodcastNextPageActionProviderFactory(module, providerProvider);
  }

  /**
   * Usable with an instance already in hand. checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static PodcastNextPageActionProvider providePodcastNextPageActionProvider(
      PlayerModule instance, PodcastNextPageProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastNextPageActionProvider(provider));
  }
}
