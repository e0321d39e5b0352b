/*
 * Produces AudioDataController instances from providers of the audio data observe provider, the
 * player screen state event provider and the analytics API. create is a static wrapper around the
 * constructor. get() resolves each provider in field order on every call, and newInstance builds
 * the controller from the resolved values.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider;

public final class AudioDataController_Factory implements Factory<AudioDataController> {
  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<PlayerScreenStateEventProvider> playerScreenStateProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  public AudioDataController_Factory(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.playerScreenStateProvider = playerScreenStateProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public AudioDataController get() {
    // Java evaluates these arguments left to right, so if any provider throws, the later providers
    // are not asked and no controller is built.
    return newInstance(audioDataObserveProvider.get(), playerScreenStateProvider.get(), analyticsApiProvider.get());
  }

  public static AudioDataController_Factory create(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    return new AudioDataController_Factory(audioDataObserveProvider, playerScreenStateProvider, analyticsApiProvider);
  }

  /**
   * Can be called without Dagger by passing the three objects directly, in the same order as the
   * controller constructor.
   */
  public static AudioDataController newInstance(
      AudioDataObserveProvider audioDataObserveProvider,
      PlayerScreenStateEventProvider playerScreenStateProvider, PlayerAnalyticsApi analyticsApi) {
    return new AudioDataController(audioDataObserveProvider, playerScreenStateProvider, analyticsApi);
  }
}
