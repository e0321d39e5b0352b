/*
 * Builds PositionController objects for Dagger from eight javax.inject Providers, among them the
 * AudioPlayer and several observe providers. The constructor and create only store the providers;
 * get asks each one for a value in declaration order and hands the results to newInstance, which
 * calls the controller's constructor with the same eight arguments in the same order.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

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

public final class PositionController_Factory implements Factory<PositionController> {
  /**
   * Supplies the AudioPlayer passed first to the controller; each get call fetches it again, so
   * sharing one player across controllers depends on this provider's binding.
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<AudioDataObserveProvider> audioDataProvider;

  private final Provider<FullObserveProvider> fullProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<PlayerCommandObserveProvider> playerCommandObserveProvider;

  private final Provider<PlayerScreenStateObserveProvider> playerScreenStateObserveProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  /**
   * Stores the providers without calling or checking them, so a null one only fails, with a
   * NullPointerException, when get runs.
   */
  public PositionController_Factory(Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioDataObserveProvider> audioDataProvider, Provider<FullObserveProvider> fullProvider,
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
  public PositionController get() {
    // Every call yields a new PositionController; a provider that throws stops the later providers
    // from being asked, and no controller is created.
    return newInstance(audioPlayerProvider.get(), inputApiProvider.get(), audioDataProvider.get(), fullProvider.get(), lifecycleObserveProvider.get(), playerCommandObserveProvider.get(), playerScreenStateObserveProvider.get(), playerInfoObserveProvider.get());
  }

  /**
   * Same as the constructor, kept static so callers need no new expression; its parameter order
   * must track the constructor's.
   */
  public static PositionController_Factory create(Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioDataObserveProvider> audioDataProvider, Provider<FullObserveProvider> fullProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<PlayerCommandObserveProvider> playerCommandObserveProvider,
      Provider<PlayerScreenStateObserveProvider> playerScreenStateObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider) {
    return new PositionController_Factory(audioPlayerProvider, inputApiProvider, audioDataProvider, fullProvider, lifecycleObserveProvider, playerCommandObserveProvider, playerScreenStateObserveProvider, playerInfoObserveProvider);
  }

  /**
   * Takes plain values instead of providers, so direct construction and the get path share one
   * constructor call; the eight arguments line up positionally with PositionController's
   * constructor, for example fullProvider is fourth in both.
   */
  public static PositionController newInstance(AudioPlayer audioPlayer, PlayerInputApi inputApi,
      AudioDataObserveProvider audioDataProvider, FullObserveProvider fullProvider,
      LifecycleObserveProvider lifecycleObserveProvider,
      PlayerCommandObserveProvider playerCommandObserveProvider,
      PlayerScreenStateObserveProvider playerScreenStateObserveProvider,
      PlayerInfoObserveProvider playerInfoObserveProvider) {
    return new PositionController(audioPlayer, inputApi, audioDataProvider, fullProvider, lifecycleObserveProvider, playerCommandObserveProvider, playerScreenStateObserveProvider, playerInfoObserveProvider);
  }
}
