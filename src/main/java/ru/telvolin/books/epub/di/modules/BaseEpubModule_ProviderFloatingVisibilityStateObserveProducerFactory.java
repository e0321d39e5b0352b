/*
 * Yields a ProgressFloatingVisibilityStateObserveProducer from a
 * ProgressFloatingVisibilityStateProducer, the same input as the floating visibility event
 * factory, through the module's providerFloatingVisibilityStateObserveProducer method. As in that
 * factory, the names leave out Progress while both types include it. create builds the factory,
 * and get does the work per request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer;

public final class BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory implements Factory<ProgressFloatingVisibilityStateObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<ProgressFloatingVisibilityStateProducer> producerProvider;

  public BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory(BaseEpubModule module, Provider<ProgressFloatingVisibilityStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ProgressFloatingVisibilityStateObserveProducer get() {
    // The producer is resolved lazily, so building this factory does not force the producer to be
    // created.
    return providerFloatingVisibilityStateObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory create(BaseEpubModule module, Provider<ProgressFloatingVisibilityStateProducer> producerProvider) {
    return new BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Serves callers that have both arguments; a null module result throws a NullPointerException.
   */
  public static ProgressFloatingVisibilityStateObserveProducer providerFloatingVisibilityStateObserveProducer(BaseEpubModule instance, ProgressFloatingVisibilityStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerFloatingVisibilityStateObserveProducer(producer));
  }
}
