/*
 * Creates a CurrentOrientationObserveProducer from a CurrentOrientationProducer, the input also
 * used by the orientation event factory, via the module's
 * providerCurrentOrientationObserveProducer method. create builds the factory, and get resolves
 * the producer and then calls the static helper below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.CurrentOrientationObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationProducer;

public final class BaseEpubModule_ProviderCurrentOrientationObserveProducerFactory implements Factory<CurrentOrientationObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<CurrentOrientationProducer> producerProvider;

  public BaseEpubModule_ProviderCurrentOrientationObserveProducerFactory(BaseEpubModule module, Provider<CurrentOrientationProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentOrientationObserveProducer get() {
    // No value is cached, so every call resolves the producer and calls the module method again.
    return providerCurrentOrientationObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderCurrentOrientationObserveProducerFactory create(BaseEpubModule module, Provider<CurrentOrientationProducer> producerProvider) {
    return new BaseEpubModule_ProviderCurrentOrientationObserveProducerFactory(module, producerProvider);
  }

  /**
   * Serves callers that hold both arguments; checkNotNullFromProvides turns a null result into a
   * NullPointerException.
   */
  public static CurrentOrientationObserveProducer providerCurrentOrientationObserveProducer(BaseEpubModule instance, CurrentOrientationProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerCurrentOrientationObserveProducer(producer));
  }
}
