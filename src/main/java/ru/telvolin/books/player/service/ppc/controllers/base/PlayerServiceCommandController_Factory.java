/*
 * Builds PlayerServiceCommandController objects from two dependencies: a command observer and a
 * command event producer. get() resolves both through their stored providers and passes them to
 * newInstance, which calls the constructor. create() builds the factory, and newInstance() skips
 * providers entirely. Each get() returns a fresh controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandEventProducer;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandObserveProvider;

public final class PlayerServiceCommandController_Factory implements Factory<PlayerServiceCommandController> {
  /**
   * Holds a provider rather than an instance, so the observer is resolved anew on each get().
   */
  private final Provider<PlayerServiceCommandObserveProvider> playerServiceCommandObserveProvider;

  private final Provider<PlayerServiceCommandEventProducer> playerServiceCommandEventProducer;

  public PlayerServiceCommandController_Factory(
      Provider<PlayerServiceCommandObserveProvider> playerServiceCommandObserveProvider,
      Provider<PlayerServiceCommandEventProducer> playerServiceCommandEventProducer) {
    this.playerServiceCommandObserveProvider = playerServiceCommandObserveProvider;
    this.playerServiceCommandEventProducer = playerServiceCommandEventProducer;
  }

  @Override
  public PlayerServiceCommandController get() {
    // The observer provider is queried before the producer provider. If the first throws, the
    // second is never asked and no controller is built.
    return newInstance(playerServiceCommandObserveProvider.get(), playerServiceCommandEventProducer.get());
  }

  public static PlayerServiceCommandController_Factory create(
      Provider<PlayerServiceCommandObserveProvider> playerServiceCommandObserveProvider,
      Provider<PlayerServiceCommandEventProducer> playerServiceCommandEventProducer) {
    return new PlayerServiceCommandController_Factory(playerServiceCommandObserveProvider, playerServiceCommandEventProducer);
  }

  public static PlayerServiceCommandController newInstance(
      PlayerServiceCommandObserveProvider playerServiceCommandObserveProvider,
      PlayerServiceCommandEventProducer playerServiceCommandEventProducer) {
    // The argument order matches the constructor: the observer comes first and the producer
    // second.
    return new PlayerServiceCommandController(playerServiceCommandObserveProvider, playerServiceCommandEventProducer);
  }
}
