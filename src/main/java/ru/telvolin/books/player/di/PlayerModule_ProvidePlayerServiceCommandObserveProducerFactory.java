/*
 * Builds a PlayerServiceCommandObserveProducer for Dagger. It resolves a
 * PlayerServiceCommandProducerImpl and passes it to
 * PlayerModule.providePlayerServiceCommandObserveProducer. The module and the provider are set
 * once in the constructor. Every get() resolves the producer anew, so any reuse of one instance
 * must come from how the upstream provider is scoped, not from this class.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandProducerImpl;

public final class PlayerModule_ProvidePlayerServiceCommandObserveProducerFactory implements Factory<PlayerServiceCommandObserveProducer> {
  private final PlayerModule module;

  private final Provider<PlayerServiceCommandProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayerServiceCommandObserveProducerFactory(PlayerModule module,
      Provider<PlayerServiceCommandProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayerServiceCommandObserveProducer get() {
    // The producer is fetched on each call and is not stored.
    return providePlayerServiceCommandObserveProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvidePlayerServiceCommandObserveProducerFactory create(
      PlayerModule module, Provider<PlayerServiceCommandProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayerServiceCommandObserveProducerFactory(module, producerProvider);
  }

  /**
   * Entry point for callers that already hold the module and a producer. checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static PlayerServiceCommandObserveProducer providePlayerServiceCommandObserveProducer(
      PlayerModule instance, PlayerServiceCommandProducerImpl producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServiceCommandObserveProducer(producer));
  }
}
