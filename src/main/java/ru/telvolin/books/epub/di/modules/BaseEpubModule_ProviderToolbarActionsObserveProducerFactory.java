/*
 * Supplies a ToolbarActionsObserveProducer by passing a ToolbarActionsProducer, taken from its
 * provider, to BaseEpubModule.providerToolbarActionsObserveProducer. It takes the same input type
 * as the event-producer factory, so both producers are built from a ToolbarActionsProducer.
 * Whether they share one instance depends on how that provider is bound.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsProducer;

public final class BaseEpubModule_ProviderToolbarActionsObserveProducerFactory implements Factory<ToolbarActionsObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<ToolbarActionsProducer> producerProvider;

  public BaseEpubModule_ProviderToolbarActionsObserveProducerFactory(BaseEpubModule module,
      Provider<ToolbarActionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ToolbarActionsObserveProducer get() {
    return providerToolbarActionsObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderToolbarActionsObserveProducerFactory create(
      BaseEpubModule module, Provider<ToolbarActionsProducer> producerProvider) {
    return new BaseEpubModule_ProviderToolbarActionsObserveProducerFactory(module, producerProvider);
  }

  public static ToolbarActionsObserveProducer providerToolbarActionsObserveProducer(
      BaseEpubModule instance, ToolbarActionsProducer producer) {
    // A null return from the module method becomes a NullPointerException here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providerToolbarActionsObserveProducer(producer));
  }
}
