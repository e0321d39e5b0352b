/*
 * Supplies a PlayStateEventProducer: get() fetches a PlayStateProducerImpl and asks the module for
 * the event-side interface, rejecting null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateProducerImpl;

public final class PlayerModule_ProvidePlayStateEventProducerFactory implements Factory<PlayStateEventProducer> {
  private final PlayerModule module;

  /**
   * Has the same input type as the play state observe factory, so both obtain their interface from
   * a PlayStateProducerImpl.
   */
  private final Provider<PlayStateProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayStateEventProducerFactory(PlayerModule module,
      Provider<PlayStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayStateEventProducer get() {
    // Nothing is cached: every call re-resolves the producer and re-invokes the module.
    return providePlayStateEventProducer(module, producerProvider.get());
  }

  /**
   * Static builder that takes the constructor's arguments.
   */
  public static PlayerModule_ProvidePlayStateEventProducerFactory create(PlayerModule module,
      Provider<PlayStateProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayStateEventProducerFactory(module, producerProvider);
  }

  public static PlayStateEventProducer providePlayStateEventProducer(PlayerModule instance,
      PlayStateProducerImpl producer) {
    // Non-null results are returned as they are, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayStateEventProducer(producer));
  }
}
