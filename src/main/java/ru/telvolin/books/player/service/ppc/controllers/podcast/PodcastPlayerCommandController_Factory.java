/*
 * Builds PodcastPlayerCommandController instances for Dagger from eleven providers. They are a
 * player-command observe provider, the AudioPlayer, the analytics and input APIs, and audio-data
 * observe and event providers. The rest are observe providers for the episode list, player info
 * and player screen state, and event providers for the next podcast page and loading position. The
 * constructor or create captures the providers, and get resolves them in declaration order and
 * hands the results to newInstance, which invokes the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageEventProvider;

public final class PodcastPlayerCommandController_Factory implements Factory<PodcastPlayerCommandController> {
  private final Provider<PlayerCommandObserveProvider> playerCommandObserveProvider;

  /**
   * The AudioPlayer comes through a Provider like the other dependencies. Whether controllers from
   * repeated get calls share one player depends on that provider's binding, not on this class.
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  /**
   * Audio data is wired on both sides here, as an observe provider and an event provider, each
   * resolved from its own binding.
   */
  private final Provider<AudioDataEventProvider> audioDataEventProvider;

  private final Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  /**
   * Takes the next-page event provider, the counterpart of the PodcastNextPageObserveProvider that
   * PodcastEpisodeListController_Factory receives.
   */
  private final Provider<PodcastNextPageEventProvider> podcastNextPageEventProvider;

  private final Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider;

  private final Provider<LoadingPositionEventProvider> loadingPositionProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  /**
   * Stores all eleven providers unchecked in final fields; no dependency is resolved until get
   * runs.
   */
  public PodcastPlayerCommandController_Factory(
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<AudioDataEventProvider> audioDataEventProvider,
      Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PodcastNextPageEventProvider> podcastNextPageEventProvider,
      Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider,
      Provider<LoadingPositionEventProvider> loadingPositionProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    this.playerCommandObserveProvider = playerCommandObserveProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.audioDataEventProvider = audioDataEventProvider;
    this.podcastEpisodeListObserveProvider = podcastEpisodeListObserveProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
    this.podcastNextPageEventProvider = podcastNextPageEventProvider;
    this.playerStateObserveProvider = playerStateObserveProvider;
    this.loadingPositionProvider = loadingPositionProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public PodcastPlayerCommandController get() {
    // Each call resolves the eleven providers left to right, command observe provider first and
    // input API last, and returns a new controller. An exception from any provider stops the
    // remaining resolutions and propagates to the caller.
    return newInstance(playerCommandObserveProvider.get(), audioPlayerProvider.get(), analyticsApiProvider.get(), audioDataObserveProvider.get(), audioDataEventProvider.get(), podcastEpisodeListObserveProvider.get(), playerInfoObserveProvider.get(), podcastNextPageEventProvider.get(), playerStateObserveProvider.get(), loadingPositionProvider.get(), inputApiProvider.get());
  }

  /**
   * Static form of the constructor with identical parameter order; nothing else happens.
   */
  public static PodcastPlayerCommandController_Factory create(
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<AudioDataEventProvider> audioDataEventProvider,
      Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PodcastNextPageEventProvider> podcastNextPageEventProvider,
      Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider,
      Provider<LoadingPositionEventProvider> loadingPositionProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    return new PodcastPlayerCommandController_Factory(playerCommandObserveProvider, audioPlayerProvider, analyticsApiProvider, audioDataObserveProvider, audioDataEventProvider, podcastEpisodeListObserveProvider, playerInfoObserveProvider, podcastNextPageEventProvider, playerStateObserveProvider, loadingPositionProvider, inputApiProvider);
  }

  /**
   * Accepts ready dependencies in the same order as the controller constructor, letting code build
   * a controller directly. The argument named loadingPositionProvider is a
   * LoadingPositionEventProvider instance, not a Provider wrapper.
   */
  public static PodcastPlayerCommandController newInstance(
      PlayerCommandObserveProvider playerCommandObserveProvider, AudioPlayer audioPlayer,
      PlayerAnalyticsApi analyticsApi, AudioDataObserveProvider audioDataObserveProvider,
      AudioDataEventProvider audioDataEventProvider,
      PodcastEpisodeListObserveProvider podcastEpisodeListObserveProvider,
      PlayerInfoObserveProvider playerInfoObserveProvider,
      PodcastNextPageEventProvider podcastNextPageEventProvider,
      PlayerScreenStateObserveProvider playerStateObserveProvider,
      LoadingPositionEventProvider loadingPositionProvider, PlayerInputApi inputApi) {
    // Arguments are matched by position, so this list must stay in the same order as the fields,
    // constructor, create and get. That is what keeps each dependency reaching the right
    // controller parameter.
    return new PodcastPlayerCommandController(playerCommandObserveProvider, audioPlayer, analyticsApi, audioDataObserveProvider, audioDataEventProvider, podcastEpisodeListObserveProvider, playerInfoObserveProvider, podcastNextPageEventProvider, playerStateObserveProvider, loadingPositionProvider, inputApi);
  }
}
