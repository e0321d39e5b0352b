/*
 * Supplies PodcastPlayerOpenController objects on demand through Dagger's Factory interface,
 * keeping eight javax.inject Providers that are resolved only when get runs. Building the factory
 * through the constructor or the static create just stores those providers. get then asks each
 * provider for an instance in a fixed order and passes the results to newInstance, the single
 * place that invokes the controller constructor. Nothing is cached in this class, so each get
 * builds a fresh controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider;

public final class PodcastPlayerOpenController_Factory implements Factory<PodcastPlayerOpenController> {
  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  /**
   * PodcastMediaItemsProvider has no import, so it is the type of that name in this package.
   */
  private final Provider<PodcastMediaItemsProvider> podcastMediaItemsProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  /**
   * The field name drops the word Event, but the type it yields is PlayerStateEventProvider, and
   * get on this field returns that object.
   */
  private final Provider<PlayerStateEventProvider> playerStateProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  /**
   * Only assigns fields; no provider is invoked here, so creating the factory has no effect on the
   * player or on analytics.
   */
  public PodcastPlayerOpenController_Factory(
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<PodcastMediaItemsProvider> podcastMediaItemsProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PlayerStateEventProvider> playerStateProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<AudioPlayer> audioPlayerProvider) {
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.podcastMediaItemsProvider = podcastMediaItemsProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.playerStateProvider = playerStateProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public PodcastPlayerOpenController get() {
    // Lifecycle observation is resolved first and the AudioPlayer last, following the argument
    // order; an exception from any provider stops the remaining ones from being called.
    return newInstance(lifecycleObserveProvider.get(), podcastMediaItemsProvider.get(), audioDataObserveProvider.get(), fullObserveProvider.get(), playerStateProvider.get(), analyticsApiProvider.get(), inputApiProvider.get(), audioPlayerProvider.get());
  }

  public static PodcastPlayerOpenController_Factory create(
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<PodcastMediaItemsProvider> podcastMediaItemsProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PlayerStateEventProvider> playerStateProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<AudioPlayer> audioPlayerProvider) {
    return new PodcastPlayerOpenController_Factory(lifecycleObserveProvider, podcastMediaItemsProvider, audioDataObserveProvider, fullObserveProvider, playerStateProvider, analyticsApiProvider, inputApiProvider, audioPlayerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that builds the controller by hand skips
   * the providers entirely; the argument order mirrors get and the controller constructor.
   */
  public static PodcastPlayerOpenController newInstance(
      LifecycleObserveProvider lifecycleObserveProvider,
      PodcastMediaItemsProvider podcastMediaItemsProvider,
      AudioDataObserveProvider audioDataObserveProvider, FullObserveProvider fullObserveProvider,
      PlayerStateEventProvider playerStateProvider, PlayerAnalyticsApi analyticsApi,
      PlayerInputApi inputApi, AudioPlayer audioPlayer) {
    return new PodcastPlayerOpenController(lifecycleObserveProvider, podcastMediaItemsProvider, audioDataObserveProvider, fullObserveProvider, playerStateProvider, analyticsApi, inputApi, audioPlayer);
  }
}
