/*
 * Produces PodcastPositionController objects through Dagger's Factory interface, keeping eight
 * javax.inject Providers. The constructor and create store them unresolved. get resolves each
 * provider in a fixed order and passes the instances to newInstance, which calls the controller
 * constructor. The class keeps no instance, so a new controller is built on every get.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider;

public final class PodcastPositionController_Factory implements Factory<PodcastPositionController> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<AudioDataObserveProvider> audioDataProvider;

  /**
   * Named fullProvider, this field holds a Provider of FullObserveProvider; its get returns that
   * observe provider, not any observed data.
   */
  private final Provider<FullObserveProvider> fullProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<PlayerCommandObserveProvider> playerCommandObserveProvider;

  private final Provider<PlayerScreenStateObserveProvider> playerScreenStateObserveProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  /**
   * Stores the eight providers without resolving or checking them, so a faulty dependency only
   * shows up when get runs.
   */
  public PodcastPositionController_Factory(Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<FullObserveProvider> fullProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<PlayerScreenStateObserveProvider> playerScreenStateObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
    this.inputApiProvider = inputApiProvider;
    this.audioDataProvider = audioDataProvider;
    this.fullProvider = fullProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.playerCommandObserveProvider = playerCommandObserveProvider;
    this.playerScreenStateObserveProvider = playerScreenStateObserveProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
  }

  @Override
  public PodcastPositionController get() {
    // The AudioPlayer is resolved first and the PlayerInfoObserveProvider last, matching the
    // constructor's argument order; a provider that throws prevents the later ones from being
    // called.
    return newInstance(audioPlayerProvider.get(), inputApiProvider.get(), audioDataProvider.get(), fullProvider.get(), lifecycleObserveProvider.get(), playerCommandObserveProvider.get(), playerScreenStateObserveProvider.get(), playerInfoObserveProvider.get());
  }

  /**
   * Mirrors the constructor with the same parameters in the same order, and returns a new factory
   * on every call.
   */
  public static PodcastPositionController_Factory create(
      Provider<AudioPlayer> audioPlayerProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<FullObserveProvider> fullProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<PlayerScreenStateObserveProvider> playerScreenStateObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider) {
    return new PodcastPositionController_Factory(audioPlayerProvider, inputApiProvider, audioDataProvider, fullProvider, lifecycleObserveProvider, playerCommandObserveProvider, playerScreenStateObserveProvider, playerInfoObserveProvider);
  }

  /**
   * Entry point for callers that hold ready instances. Its parameter order matches get and the
   * PodcastPositionController constructor, so all three must change together.
   */
  public static PodcastPositionController newInstance(AudioPlayer audioPlayer,
      PlayerInputApi inputApi, AudioDataObserveProvider audioDataProvider,
      FullObserveProvider fullProvider, LifecycleObserveProvider lifecycleObserveProvider,
      PlayerCommandObserveProvider playerCommandObserveProvider,
      PlayerScreenStateObserveProvider playerScreenStateObserveProvider,
      PlayerInfoObserveProvider playerInfoObserveProvider) {
    return new PodcastPositionController(audioPlayer, inputApi, audioDataProvider, fullProvider, lifecycleObserveProvider, playerCommandObserveProvider, playerScreenStateObserveProvider, playerInfoObserveProvider);
  }
}
