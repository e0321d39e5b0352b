/*
 * Yields a CurrentIndexStateEventProducer by handing a CurrentIndexStateProducer, fetched through
 * its Provider, to MultiCardModule.provideCurrentIndexStateEventProducer each time one is
 * requested.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateProducer;

public final class MultiCardModule_ProvideCurrentIndexStateEventProducerFactory implements Factory<CurrentIndexStateEventProducer> {
  private final MultiCardModule module;

  private final Provider<CurrentIndexStateProducer> producerProvider;

  public MultiCardModule_ProvideCurrentIndexStateEventProducerFactory(MultiCardModule module, Provider<CurrentIndexStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentIndexStateEventProducer get() {
    // Each call resolves the producer anew and re-runs the module method, because this factory
    // holds no result between calls.
    return provideCurrentIndexStateEventProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideCurrentIndexStateEventProducerFactory create(MultiCardModule module, Provider<CurrentIndexStateProducer> producerProvider) {
    return new MultiCardModule_ProvideCurrentIndexStateEventProducerFactory(module, producerProvider);
  }

  /**
   * Usable without a Provider when the CurrentIndexStateProducer is already at hand. A null from
   * the module method becomes a NullPointerException here instead of reaching the consumer.
   */
  public static CurrentIndexStateEventProducer provideCurrentIndexStateEventProducer(MultiCardModule instance, CurrentIndexStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentIndexStateEventProducer(producer));
  }
}
