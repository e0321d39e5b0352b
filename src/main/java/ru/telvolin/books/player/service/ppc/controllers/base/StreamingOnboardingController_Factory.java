/*
 * Builds StreamingOnboardingController objects from an audio-data observer, the player input API,
 * a streaming-onboarding player API and the AudioPlayer. The factory keeps a Provider for each
 * dependency. get() resolves them at call time and forwards them through newInstance to the
 * constructor. create() builds the factory from providers. newInstance() takes concrete objects
 * directly. No controller is kept, so each get() creates another.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi;

public final class StreamingOnboardingController_Factory implements Factory<StreamingOnboardingController> {
  /**
   * Holds the audio-data observer's provider. It is the first constructor argument even though its
   * field name drops the word observe.
   */
  private final Provider<AudioDataObserveProvider> audioDataProvider;

  private final Provider<PlayerInputApi> playerInputApiProvider;

  private final Provider<StreamingOnboardingPlayerApi> streamingOnboardingPlayerApiProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  /**
   * Only stores the four providers; nothing is resolved or null-checked until get() runs.
   */
  public StreamingOnboardingController_Factory(
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PlayerInputApi> playerInputApiProvider,
      Provider<StreamingOnboardingPlayerApi> streamingOnboardingPlayerApiProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.audioDataProvider = audioDataProvider;
    this.playerInputApiProvider = playerInputApiProvider;
    this.streamingOnboardingPlayerApiProvider = streamingOnboardingPlayerApiProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public StreamingOnboardingController get() {
    // Providers are queried left to right in the constructor's order. If one throws, the remaining
    // providers are skipped and no controller is built.
    return newInstance(audioDataProvider.get(), playerInputApiProvider.get(), streamingOnboardingPlayerApiProvider.get(), audioPlayerProvider.get());
  }

  public static StreamingOnboardingController_Factory create(
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PlayerInputApi> playerInputApiProvider,
      Provider<StreamingOnboardingPlayerApi> streamingOnboardingPlayerApiProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new StreamingOnboardingController_Factory(audioDataProvider, playerInputApiProvider, streamingOnboardingPlayerApiProvider, audioPlayerProvider);
  }

  public static StreamingOnboardingController newInstance(
      AudioDataObserveProvider audioDataProvider, PlayerInputApi playerInputApi,
      StreamingOnboardingPlayerApi streamingOnboardingPlayerApi, AudioPlayer audioPlayer) {
    // Forwards the four arguments unchanged and in order. Any change to the
    // StreamingOnboardingController constructor must be mirrored in the fields, get() and
    // create().
    return new StreamingOnboardingController(audioDataProvider, playerInputApi, streamingOnboardingPlayerApi, audioPlayer);
  }
}
