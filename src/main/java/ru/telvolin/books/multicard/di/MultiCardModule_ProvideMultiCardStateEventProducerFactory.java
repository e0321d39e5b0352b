/*
 * Produces a MultiCardStateEventProducer by calling
 * MultiCardModule.provideMultiCardStateEventProducer with a MultiCardStateProducer resolved from
 * its Provider whenever one is requested.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateProducer;

public final class MultiCardModule_ProvideMultiCardStateEventProducerFactory implements Factory<MultiCardStateEventProducer> {
  private final MultiCardModule module;

  private final Provider<MultiCardStateProducer> producerProvider;

  public MultiCardModule_ProvideMultiCardStateEventProducerFactory(MultiCardModule module, Provider<MultiCardStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MultiCardStateEventProducer get() {
    // Looks up the MultiCardStateProducer and calls the module on each request. This factory
    // stores no result between calls.
    return provideMultiCardStateEventProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideMultiCardStateEventProducerFactory create(MultiCardModule module, Provider<MultiCardStateProducer> producerProvider) {
    return new MultiCardModule_ProvideMultiCardStateEventProducerFactory(module, producerProvider);
  }

  /**
   * Static so that get() and callers holding a MultiCardStateProducer share one path.
   * checkNotNullFromProvides turns a null module result into a NullPointerException before it can
   * be injected.
   */
  public static MultiCardStateEventProducer provideMultiCardStateEventProducer(MultiCardModule instance, MultiCardStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardStateEventProducer(producer));
  }
}
