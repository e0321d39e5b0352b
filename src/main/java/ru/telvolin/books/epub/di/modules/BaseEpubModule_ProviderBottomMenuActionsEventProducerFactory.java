/*
 * Creates a BottomMenuActionsEventProducer from a BottomMenuActionsProducer through the module
 * method providerBottomMenuActionsEventProducer, whose name starts with "provider", unlike the
 * touch and volume methods. The constructor stores the module and the Provider, and get resolves
 * the producer and calls the static helper.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsProducer;

public final class BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory implements Factory<BottomMenuActionsEventProducer> {
  private final BaseEpubModule module;

  private final Provider<BottomMenuActionsProducer> producerProvider;

  public BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory(BaseEpubModule module, Provider<BottomMenuActionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomMenuActionsEventProducer get() {
    // Resolving the producer on each call leaves this factory with no state beyond its two final
    // fields.
    return providerBottomMenuActionsEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory create(BaseEpubModule module, Provider<BottomMenuActionsProducer> producerProvider) {
    return new BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory(module, producerProvider);
  }

  /**
   * A null module result throws a NullPointerException.
   */
  public static BottomMenuActionsEventProducer providerBottomMenuActionsEventProducer(BaseEpubModule instance, BottomMenuActionsProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerBottomMenuActionsEventProducer(producer));
  }
}
