/*
 * Yields a ProgressFloatingVisibilityStateEventProducer by fetching a
 * ProgressFloatingVisibilityStateProducer and passing it to the module's
 * providerFloatingVisibilityStateEventProducer method. The class and method names leave out the
 * word Progress that both the produced and the consumed types carry, so search by type when
 * tracing this binding. The constructor stores its inputs, and get resolves the producer on each
 * request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer;

public final class BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory implements Factory<ProgressFloatingVisibilityStateEventProducer> {
  private final BaseEpubModule module;

  private final Provider<ProgressFloatingVisibilityStateProducer> producerProvider;

  public BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory(BaseEpubModule module, Provider<ProgressFloatingVisibilityStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ProgressFloatingVisibilityStateEventProducer get() {
    // No result is kept between calls: each call fetches the producer and calls the module method
    // anew.
    return providerFloatingVisibilityStateEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory create(BaseEpubModule module, Provider<ProgressFloatingVisibilityStateProducer> producerProvider) {
    return new BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory(module, producerProvider);
  }

  /**
   * A null module result becomes a NullPointerException.
   */
  public static ProgressFloatingVisibilityStateEventProducer providerFloatingVisibilityStateEventProducer(BaseEpubModule instance, ProgressFloatingVisibilityStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerFloatingVisibilityStateEventProducer(producer));
  }
}
