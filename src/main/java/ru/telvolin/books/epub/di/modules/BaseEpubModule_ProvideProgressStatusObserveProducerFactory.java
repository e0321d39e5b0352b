/*
 * Turns a ProgressStatusProducer into a ProgressStatusObserveProducer for injection by resolving
 * the producer on demand and passing it to BaseEpubModule.provideProgressStatusObserveProducer.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer;

public final class BaseEpubModule_ProvideProgressStatusObserveProducerFactory implements Factory<ProgressStatusObserveProducer> {
  private final BaseEpubModule module;

  /**
   * Is held as a Provider, so the ProgressStatusProducer is not created along with this factory
   * but only when get is called.
   */
  private final Provider<ProgressStatusProducer> producerProvider;

  public BaseEpubModule_ProvideProgressStatusObserveProducerFactory(BaseEpubModule module, Provider<ProgressStatusProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ProgressStatusObserveProducer get() {
    // Both the producer lookup and the module call are repeated on each invocation. This factory
    // stores no result.
    return provideProgressStatusObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideProgressStatusObserveProducerFactory create(BaseEpubModule module, Provider<ProgressStatusProducer> producerProvider) {
    return new BaseEpubModule_ProvideProgressStatusObserveProducerFactory(module, producerProvider);
  }

  public static ProgressStatusObserveProducer provideProgressStatusObserveProducer(BaseEpubModule instance, ProgressStatusProducer producer) {
    // Can be used directly with a producer already in hand. Throws NullPointerException if the
    // module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressStatusObserveProducer(producer));
  }
}
