/*
 * Supplies a ChaptersEventProducer. get() obtains a ChaptersProducerImpl from its provider and
 * passes it, with the stored PlayerModule, to provideChaptersEventProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer;
import ru.telvolin.books.player.service.ppc.producers.ChaptersProducerImpl;

public final class PlayerModule_ProvideChaptersEventProducerFactory implements Factory<ChaptersEventProducer> {
  private final PlayerModule module;

  /**
   * The chapters observe-producer factory uses the same source type. Binding it to one instance
   * lets both chapter interfaces point at the same object.
   */
  private final Provider<ChaptersProducerImpl> producerProvider;

  public PlayerModule_ProvideChaptersEventProducerFactory(PlayerModule module, Provider<ChaptersProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ChaptersEventProducer get() {
    // Each call repeats the lookup; no result is kept.
    return provideChaptersEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvideChaptersEventProducerFactory create(PlayerModule module, Provider<ChaptersProducerImpl> producerProvider) {
    return new PlayerModule_ProvideChaptersEventProducerFactory(module, producerProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static ChaptersEventProducer provideChaptersEventProducer(PlayerModule instance, ChaptersProducerImpl producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideChaptersEventProducer(producer));
  }
}
