/*
 * Builds a PodcastMediaItemsProvider for Dagger from an Android Context. Each get() resolves the
 * Context and passes it to PlayerModule.providePodcastMediaItemProvider. The module and the
 * Context provider are fixed at construction.
 */
package ru.telvolin.books.player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastMediaItemsProvider;

public final class PlayerModule_ProvidePodcastMediaItemProviderFactory implements Factory<PodcastMediaItemsProvider> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePodcastMediaItemProviderFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PodcastMediaItemsProvider get() {
    // The Context is resolved on every call, and the result is not cached in this class.
    return providePodcastMediaItemProvider(module, contextProvider.get());
  }

  public static PlayerModule_ProvidePodcastMediaItemProviderFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePodcastMediaItemProviderFactory(module, contextProvider);
  }

  /**
   * Takes a Context directly for callers outside the graph. A null result from the module throws
   * NullPointerException.
   */
  public static PodcastMediaItemsProvider providePodcastMediaItemProvider(PlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastMediaItemProvider(context));
  }
}
