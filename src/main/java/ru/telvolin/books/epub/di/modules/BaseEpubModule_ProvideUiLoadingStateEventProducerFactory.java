/*
 * Produces a UiLoadingStateEventProducer by fetching a UiLoadingStateProducer from its Provider
 * and passing it to the module's provideUiLoadingStateEventProducer method. Construction only
 * stores the module and the Provider, so no dependency is resolved until get runs.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateProducer;

public final class BaseEpubModule_ProvideUiLoadingStateEventProducerFactory implements Factory<UiLoadingStateEventProducer> {
  private final BaseEpubModule module;

  private final Provider<UiLoadingStateProducer> producerProvider;

  public BaseEpubModule_ProvideUiLoadingStateEventProducerFactory(BaseEpubModule module, Provider<UiLoadingStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public UiLoadingStateEventProducer get() {
    // Each call fetches the producer afresh and runs the module method again, since this factory
    // keeps no cached result.
    return provideUiLoadingStateEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideUiLoadingStateEventProducerFactory create(BaseEpubModule module, Provider<UiLoadingStateProducer> producerProvider) {
    return new BaseEpubModule_ProvideUiLoadingStateEventProducerFactory(module, producerProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static UiLoadingStateEventProducer provideUiLoadingStateEventProducer(BaseEpubModule instance, UiLoadingStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiLoadingStateEventProducer(producer));
  }
}
