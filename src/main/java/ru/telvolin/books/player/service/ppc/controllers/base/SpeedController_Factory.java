/*
 * Builds SpeedController objects from the player input API, the AudioPlayer and a speed-state
 * event provider. get() resolves the three stored providers and hands their values to newInstance,
 * which calls the constructor. create() builds the factory from providers. Each get() returns a
 * new controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.SpeedStateEventProvider;

public final class SpeedController_Factory implements Factory<SpeedController> {
  /**
   * Stored as a provider, so the input API is looked up at each get() rather than at factory
   * creation.
   */
  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<SpeedStateEventProvider> speedStateEventProvider;

  public SpeedController_Factory(Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<SpeedStateEventProvider> speedStateEventProvider) {
    this.inputApiProvider = inputApiProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.speedStateEventProvider = speedStateEventProvider;
  }

  @Override
  public SpeedController get() {
    // The three providers are asked in constructor order. An exception from any one means no
    // controller is created.
    return newInstance(inputApiProvider.get(), audioPlayerProvider.get(), speedStateEventProvider.get());
  }

  public static SpeedController_Factory create(Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<SpeedStateEventProvider> speedStateEventProvider) {
    return new SpeedController_Factory(inputApiProvider, audioPlayerProvider, speedStateEventProvider);
  }

  public static SpeedController newInstance(PlayerInputApi inputApi, AudioPlayer audioPlayer,
      SpeedStateEventProvider speedStateEventProvider) {
    // The argument order must match the SpeedController constructor: input API, then player, then
    // the speed-state provider.
    return new SpeedController(inputApi, audioPlayer, speedStateEventProvider);
  }
}
