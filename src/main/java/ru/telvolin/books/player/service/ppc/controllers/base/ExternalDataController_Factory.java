/*
 * Supplies ExternalDataController from five providers: the external data event provider, the
 * external command observe provider, the player command event provider, the audio data observe
 * provider and the player info observe provider. The constructor only keeps these providers. get()
 * resolves all five in that order on every call and passes them to newInstance, which builds the
 * controller. Every dependency comes from the ppc providers package, so the factory has no API or
 * scope inputs.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;

public final class ExternalDataController_Factory implements Factory<ExternalDataController> {
  private final Provider<ExternalDataEventProvider> externalDataEventProvider;

  private final Provider<ExternalCommandObserveProvider> externalCommandObserveProvider;

  private final Provider<PlayerCommandEventProvider> playerCommandEventProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  /**
   * Keeps the arguments by reference without null checks, so a missing provider fails only once
   * get() dereferences it.
   */
  public ExternalDataController_Factory(
      Provider<ExternalDataEventProvider> externalDataEventProvider,
      Provider<ExternalCommandObserveProvider> externalCommandObserveProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider) {
    this.externalDataEventProvider = externalDataEventProvider;
    this.externalCommandObserveProvider = externalCommandObserveProvider;
    this.playerCommandEventProvider = playerCommandEventProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
  }

  @Override
  public ExternalDataController get() {
    // Arguments are evaluated left to right, so externalDataEventProvider is resolved first and
    // playerInfoObserveProvider last. An exception from one skips the rest, and no controller is
    // built.
    return newInstance(externalDataEventProvider.get(), externalCommandObserveProvider.get(), playerCommandEventProvider.get(), audioDataObserveProvider.get(), playerInfoObserveProvider.get());
  }

  public static ExternalDataController_Factory create(
      Provider<ExternalDataEventProvider> externalDataEventProvider,
      Provider<ExternalCommandObserveProvider> externalCommandObserveProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider) {
    return new ExternalDataController_Factory(externalDataEventProvider, externalCommandObserveProvider, playerCommandEventProvider, audioDataObserveProvider, playerInfoObserveProvider);
  }

  /**
   * Takes resolved values by position, and their order must match the ExternalDataController
   * constructor. Adding a dependency therefore means updating this method, get(), create and the
   * constructor together.
   */
  public static ExternalDataController newInstance(
      ExternalDataEventProvider externalDataEventProvider,
      ExternalCommandObserveProvider externalCommandObserveProvider,
      PlayerCommandEventProvider playerCommandEventProvider,
      AudioDataObserveProvider audioDataObserveProvider,
      PlayerInfoObserveProvider playerInfoObserveProvider) {
    return new ExternalDataController(externalDataEventProvider, externalCommandObserveProvider, playerCommandEventProvider, audioDataObserveProvider, playerInfoObserveProvider);
  }
}
