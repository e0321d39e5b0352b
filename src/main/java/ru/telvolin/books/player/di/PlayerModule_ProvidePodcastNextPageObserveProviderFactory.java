/*
 * Builds a PodcastNextPageObserveProvider for Dagger. It resolves a PodcastNextPageProvider and
 * passes it to PlayerModule.providePodcastNextPageObserveProvider. It is one of three factories
 * fed by that same type. The module and the provider stay fixed after construction, and every
 * get() resolves the dependency again.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageProvider;

public final class PlayerModule_ProvidePodcastNextPageObserveProviderFactory implements Factory<PodcastNextPageObserveProvider> {
  private final PlayerModule module;

  private final Provider<PodcastNextPageProvider> providerProvider;

  public PlayerModule_ProvidePodcastNextPageObserveProviderFactory(PlayerModule module,
      Provider<PodcastNextPageProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastNextPageObserveProvider get() {
    // The dependency is resolved on each call and is not stored.
    return providePodcastNextPageObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePodcastNextPageObserveProviderFactory create(
      PlayerModule module, Provider<PodcastNextPageProvider> providerProvider) {
    return new PlayerModule_ProvidePodcastNextPageObserveProviderFactory(module, providerProvider);
  }

  /**
   * Callers holding both objects can call this directly. A null return from the module throws
   * NullPointerException.
   */
  public static PodcastNextPageObserveProvider providePodcastNextPageObserveProvider(
      PlayerModule instance, PodcastNextPageProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastNextPageObserveProvider(provider));
  }
}
