/*
 * Provides a PlayerServiceCommandEventProducer built by the module's
 * providePlayerServiceCommandEventProducer from a PlayerServiceCommandProducerImpl. get resolves
 * that implementation through producerProvider on every call, and the module's return value is
 * null-checked before it is handed out.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandProducerImpl;

public final class PlayerModule_ProvidePlayerServiceCommandEventProducerFactory implements Factory<PlayerServiceCommandEventProducer> {
  private final PlayerModule module;

  /**
   * Held as a Provider, so the implementation is looked up on demand rather than when the factory
   * is constructed.
   */
  private final Provider<PlayerServiceCommandProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayerServiceCommandEventProducerFactory(PlayerModule module,
      Provider<PlayerServiceCommandProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayerServiceCommandEventProducer get() {
    return providePlayerServiceCommandEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvidePlayerServiceCommandEventProducerFactory create(
      PlayerModule module, Provider<PlayerServiceCommandProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayerServiceCommandEventProducerFactory(module, producerProvider);
  }

  public static PlayerServiceCommandEventProducer providePlayerServiceCommandEventProducer(
      PlayerModule instance, PlayerServiceCommandProducerImpl producer) {
    // A null return from the module method throws NullPointerException instead of being passed to
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServiceCommandEventProducer(producer));
  }
}
