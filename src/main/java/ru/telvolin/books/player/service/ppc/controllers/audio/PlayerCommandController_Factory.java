/*
 * Creates PlayerCommandController instances from five providers: the player-command observe
 * source, the AudioPlayer, the analytics API, the audio data observer and the player screen state
 * observer. get() resolves them in that order and hands the values to newInstance, which calls the
 * controller constructor. create wraps the providers in a new factory.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider;

public final class PlayerCommandController_Factory implements Factory<PlayerCommandController> {
  /**
   * Each field holds a javax.inject Provider, and the controller receives only the value its get()
   * returns.
   */
  private final Provider<PlayerCommandObserveProvider> playerCommandObserveProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  /**
   * Holds a Provider of PlayerScreenStateObserveProvider, despite the shorter field name
   * playerStateObserveProvider.
   */
  private final Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider;

  public PlayerCommandController_Factory(
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider) {
    // Stored as given, with resolution deferred to get().
    this.playerCommandObserveProvider = playerCommandObserveProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.playerStateObserveProvider = playerStateObserveProvider;
  }

  @Override
  public PlayerCommandController get() {
    // Builds a new controller on each call. Whether the AudioPlayer it receives is shared depends
    // on the AudioPlayer binding.
    return newInstance(playerCommandObserveProvider.get(), audioPlayerProvider.get(), analyticsApiProvider.get(), audioDataObserveProvider.get(), playerStateObserveProvider.get());
  }

  public static PlayerCommandController_Factory create(
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider) {
    // Same five providers in the same order as the constructor takes them.
    return new PlayerCommandController_Factory(playerCommandObserveProvider, audioPlayerProvider, analyticsApiProvider, audioDataObserveProvider, playerStateObserveProvider);
  }

  public static PlayerCommandController newInstance(
      PlayerCommandObserveProvider playerCommandObserveProvider, AudioPlayer audioPlayer,
      PlayerAnalyticsApi analyticsApi, AudioDataObserveProvider audioDataObserveProvider,
      PlayerScreenStateObserveProvider playerStateObserveProvider) {
    // Receives the same five values in the same positions that get() supplies.
    return new PlayerCommandController(playerCommandObserveProvider, audioPlayer, analyticsApi, audioDataObserveProvider, playerStateObserveProvider);
  }
}
