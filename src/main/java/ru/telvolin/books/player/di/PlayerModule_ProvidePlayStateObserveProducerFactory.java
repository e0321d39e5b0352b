/*
 * Supplies a PlayStateObserveProducer from a PlayStateProducerImpl fetched on each get(). It
 * mirrors the play state event factory but calls providePlayStateObserveProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateProducerImpl;

public final class PlayerModule_ProvidePlayStateObserveProducerFactory implements Factory<PlayStateObserveProducer> {
  private final PlayerModule module;

  private final Provider<PlayStateProducerImpl> producerProvider;

  /**
   * Stores its arguments only, so nothing is resolved at construction.
   */
  public PlayerModule_ProvidePlayStateObserveProducerFactory(PlayerModule module,
      Provider<PlayStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayStateObserveProducer get() {
    // The producer is resolved before the module method runs, so a failure in that provider
    // surfaces first.
    return providePlayStateObserveProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvidePlayStateObserveProducerFactory create(PlayerModule module,
      Provider<PlayStateProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayStateObserveProducerFactory(module, producerProvider);
  }

  public static PlayStateObserveProducer providePlayStateObserveProducer(PlayerModule instance,
      PlayStateProducerImpl producer) {
    // Static form for callers that already hold a PlayStateProducerImpl, and a null module result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayStateObserveProducer(producer));
  }
}
