/*
 * Builds a ChaptersObserveProducer each time get() runs. It passes the ChaptersProducerImpl that
 * its provider returns to PlayerModule.provideChaptersObserveProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.ChaptersObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.ChaptersProducerImpl;

public final class PlayerModule_ProvideChaptersObserveProducerFactory implements Factory<ChaptersObserveProducer> {
  private final PlayerModule module;

  /**
   * Held as a provider rather than a value, so the implementation is not resolved when the factory
   * is built.
   */
  private final Provider<ChaptersProducerImpl> producerProvider;

  public PlayerModule_ProvideChaptersObserveProducerFactory(PlayerModule module, Provider<ChaptersProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ChaptersObserveProducer get() {
    // There is no caching: a second get() repeats both steps.
    return provideChaptersObserveProducer(module, producerProvider.get());
  }

  /**
   * Does the same as the public constructor.
   */
  public static PlayerModule_ProvideChaptersObserveProducerFactory create(PlayerModule module, Provider<ChaptersProducerImpl> producerProvider) {
    return new PlayerModule_ProvideChaptersObserveProducerFactory(module, producerProvider);
  }

  /**
   * Rejects a null module result with NullPointerException through checkNotNullFromProvides.
   */
  public static ChaptersObserveProducer provideChaptersObserveProducer(PlayerModule instance, ChaptersProducerImpl producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideChaptersObserveProducer(producer));
  }
}
