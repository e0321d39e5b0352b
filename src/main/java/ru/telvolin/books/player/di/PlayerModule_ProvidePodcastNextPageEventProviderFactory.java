/*
 * Builds a PodcastNextPageEventProvider for Dagger. It hands a freshly resolved
 * PodcastNextPageProvider to PlayerModule.providePodcastNextPageEventProvider. The module and the
 * provider are set once. Whether this shares an instance with the action and observe factories
 * depends on how the PodcastNextPageProvider binding is scoped.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageProvider;

public final class PlayerModule_ProvidePodcastNextPageEventProviderFactory implements Factory<PodcastNextPageEventProvider> {
  private final PlayerModule module;

  private final Provider<PodcastNextPageProvider> providerProvider;

  public PlayerModule_ProvidePodcastNextPageEventProviderFactory(PlayerModule module,
      Provider<PodcastNextPageProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastNextPageEventProvider get() {
    // Resolves and delegates on every call, without caching.
    return providePodcastNextPageEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePodcastNextPageEventProviderFactory create(PlayerModule module,
      Provider<PodcastNextPageProvider> providerProvider) {
    return new PlayerModule_ProvidePodcastNextPageEventProviderFactory(module, providerProvider);
  }

  /**
   * Direct path that needs no Provider. A null result from the module throws NullPointerException.
   */
  public static PodcastNextPageEventProvider providePodcastNextPageEventProvider(
      PlayerModule instance, PodcastNextPageProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastNextPageEventProvider(provider));
  }
}
