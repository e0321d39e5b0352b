/*
 * Produces CurrentBookController instances from four injected providers: the current-book event
 * and observe sources, the audio data observer and the player input API. get() resolves each
 * provider once and forwards the values through newInstance to the controller constructor. create
 * and newInstance are static shortcuts for building the factory and the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookObserveProvider;

public final class CurrentBookController_Factory implements Factory<CurrentBookController> {
  /**
   * Each field wraps a dependency in a Provider, and the controller receives only the unwrapped
   * values.
   */
  private final Provider<CurrentBookEventProvider> currentBookEventProvider;

  private final Provider<CurrentBookObserveProvider> currentBookObserveProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  public CurrentBookController_Factory(Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<CurrentBookObserveProvider> currentBookObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    // These are assignments only. Nothing is resolved until get() runs, so building the factory
    // does not build any dependency.
    this.currentBookEventProvider = currentBookEventProvider;
    this.currentBookObserveProvider = currentBookObserveProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public CurrentBookController get() {
    // Resolves the four providers left to right and builds a new controller. Nothing is cached
    // between calls.
    return newInstance(currentBookEventProvider.get(), currentBookObserveProvider.get(), audioDataObserveProvider.get(), inputApiProvider.get());
  }

  public static CurrentBookController_Factory create(
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<CurrentBookObserveProvider> currentBookObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    return new CurrentBookController_Factory(currentBookEventProvider, currentBookObserveProvider, audioDataObserveProvider, inputApiProvider);
  }

  public static CurrentBookController newInstance(
      CurrentBookEventProvider currentBookEventProvider,
      CurrentBookObserveProvider currentBookObserveProvider,
      AudioDataObserveProvider audioDataObserveProvider, PlayerInputApi inputApi) {
    // Argument positions match the controller constructor one to one.
    return new CurrentBookController(currentBookEventProvider, currentBookObserveProvider, audioDataObserveProvider, inputApi);
  }
}
