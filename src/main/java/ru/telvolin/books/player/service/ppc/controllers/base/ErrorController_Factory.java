/*
 * Builds ErrorController from the error observe provider, the error event provider, the player
 * output API and the AudioPlayer. The four providers are stored at construction and resolved only
 * in get(), in field order. newInstance then calls the controller constructor with the resolved
 * values.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider;

public final class ErrorController_Factory implements Factory<ErrorController> {
  private final Provider<ErrorObserveProvider> errorObserveProvider;

  private final Provider<ErrorEventProvider> errorEventProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  /**
   * Unlike the other three fields, this one supplies the AudioPlayer from the player package
   * rather than a ppc provider or a di API.
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  public ErrorController_Factory(Provider<ErrorObserveProvider> errorObserveProvider,
      Provider<ErrorEventProvider> errorEventProvider, Provider<PlayerOutputApi> outputApiProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.errorObserveProvider = errorObserveProvider;
    this.errorEventProvider = errorEventProvider;
    this.outputApiProvider = outputApiProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public ErrorController get() {
    // Each call yields a new ErrorController. A failure in any provider stops construction before
    // the later providers are queried.
    return newInstance(errorObserveProvider.get(), errorEventProvider.get(), outputApiProvider.get(), audioPlayerProvider.get());
  }

  public static ErrorController_Factory create(
      Provider<ErrorObserveProvider> errorObserveProvider,
      Provider<ErrorEventProvider> errorEventProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<AudioPlayer> audioPlayerProvider) {
    return new ErrorController_Factory(errorObserveProvider, errorEventProvider, outputApiProvider, audioPlayerProvider);
  }

  /**
   * Builds the controller directly for a caller that already holds all four objects, in the
   * constructor's order.
   */
  public static ErrorController newInstance(ErrorObserveProvider errorObserveProvider,
      ErrorEventProvider errorEventProvider, PlayerOutputApi outputApi, AudioPlayer audioPlayer) {
    return new ErrorController(errorObserveProvider, errorEventProvider, outputApi, audioPlayer);
  }
}
