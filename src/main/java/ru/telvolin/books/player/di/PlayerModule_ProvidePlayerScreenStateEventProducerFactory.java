/*
 * Produces a PlayerScreenStateEventProducer from a PlayerScreenStateProducerImpl, which get pulls
 * from producerProvider and hands with the stored module to providePlayerScreenStateEventProducer.
 * Callers holding an implementation can skip the factory object and use the static method, which
 * keeps the same null check.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateProducerImpl;

public final class PlayerModule_ProvidePlayerScreenStateEventProducerFactory implements Factory<PlayerScreenStateEventProducer> {
  private final PlayerModule module;

  private final Provider<PlayerScreenStateProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayerScreenStateEventProducerFactory(PlayerModule module,
      Provider<PlayerScreenStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayerScreenStateEventProducer get() {
    // The implementation is requested at call time, so each get repeats both the lookup and the
    // module call.
    return providePlayerScreenStateEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvidePlayerScreenStateEventProducerFactory create(
      PlayerModule module, Provider<PlayerScreenStateProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayerScreenStateEventProducerFactory(module, producerProvider);
  }

  public static PlayerScreenStateEventProducer providePlayerScreenStateEventProducer(
      PlayerModule instance, PlayerScreenStateProducerImpl producer) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenStateEventProducer(producer));
  }
}
