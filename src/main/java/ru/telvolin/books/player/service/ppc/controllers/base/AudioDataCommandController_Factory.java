/*
 * Supplies AudioDataCommandController to the Dagger graph from the command observe provider, the
 * audio data event provider and the player input API. The providers are stored at construction and
 * read only inside get(). get() resolves one value of each and hands them to newInstance, the
 * single place here that calls the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider;

public final class AudioDataCommandController_Factory implements Factory<AudioDataCommandController> {
  private final Provider<AudioDataCommandObserveProvider> audioDataCommandObserveProvider;

  private final Provider<AudioDataEventProvider> audioDataEventProvider;

  private final Provider<PlayerInputApi> playerInputApiProvider;

  /**
   * A null provider is stored as it is and fails with a NullPointerException only when get()
   * dereferences it.
   */
  public AudioDataCommandController_Factory(
      Provider<AudioDataCommandObserveProvider> audioDataCommandObserveProvider,
      Provider<AudioDataEventProvider> audioDataEventProvider,
      Provider<PlayerInputApi> playerInputApiProvider) {
    this.audioDataCommandObserveProvider = audioDataCommandObserveProvider;
    this.audioDataEventProvider = audioDataEventProvider;
    this.playerInputApiProvider = playerInputApiProvider;
  }

  @Override
  public AudioDataCommandController get() {
    return newInstance(audioDataCommandObserveProvider.get(), audioDataEventProvider.get(), playerInputApiProvider.get());
  }

  public static AudioDataCommandController_Factory create(
      Provider<AudioDataCommandObserveProvider> audioDataCommandObserveProvider,
      Provider<AudioDataEventProvider> audioDataEventProvider,
      Provider<PlayerInputApi> playerInputApiProvider) {
    return new AudioDataCommandController_Factory(audioDataCommandObserveProvider, audioDataEventProvider, playerInputApiProvider);
  }

  /**
   * Arguments are positional and must keep the order of the controller constructor: command
   * observer first, then event provider, then input API.
   */
  public static AudioDataCommandController newInstance(
      AudioDataCommandObserveProvider audioDataCommandObserveProvider,
      AudioDataEventProvider audioDataEventProvider, PlayerInputApi playerInputApi) {
    return new AudioDataCommandController(audioDataCommandObserveProvider, audioDataEventProvider, playerInputApi);
  }
}
