/*
 * Creates a BottomMenuActionsObserveProducer by calling the module's
 * providerBottomMenuActionsObserveProducer method with a BottomMenuActionsProducer, the same input
 * that the bottom menu actions event factory takes. The graph builds it with create and requests
 * values through get.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsProducer;

public final class BaseEpubModule_ProviderBottomMenuActionsObserveProducerFactory implements Factory<BottomMenuActionsObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<BottomMenuActionsProducer> producerProvider;

  public BaseEpubModule_ProviderBottomMenuActionsObserveProducerFactory(BaseEpubModule module, Provider<BottomMenuActionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomMenuActionsObserveProducer get() {
    // The producer is fetched only when a value is requested, and each request calls the module
    // method again.
    return providerBottomMenuActionsObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderBottomMenuActionsObserveProducerFactory create(BaseEpubModule module, Provider<BottomMenuActionsProducer> producerProvider) {
    return new BaseEpubModule_ProviderBottomMenuActionsObserveProducerFactory(module, producerProvider);
  }

  /**
   * Can be used without a factory instance when both arguments are at hand; a null module result
   * ends in a NullPointerException.
   */
  public static BottomMenuActionsObserveProducer providerBottomMenuActionsObserveProducer(BaseEpubModule instance, BottomMenuActionsProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerBottomMenuActionsObserveProducer(producer));
  }
}
