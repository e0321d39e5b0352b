/*
 * Supplies a ToolbarActionsEventProducer to the injection graph. It takes a ToolbarActionsProducer
 * from its provider and hands it to BaseEpubModule.providerToolbarActionsEventProducer. get()
 * resolves the dependency on every call and stores no result, so any caching belongs to whatever
 * wraps this factory.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsProducer;

public final class BaseEpubModule_ProviderToolbarActionsEventProducerFactory implements Factory<ToolbarActionsEventProducer> {
  private final BaseEpubModule module;

  private final Provider<ToolbarActionsProducer> producerProvider;

  public BaseEpubModule_ProviderToolbarActionsEventProducerFactory(BaseEpubModule module,
      Provider<ToolbarActionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ToolbarActionsEventProducer get() {
    // The producer is fetched from its provider before the module method runs; if that lookup
    // throws, the module is never called.
    return providerToolbarActionsEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderToolbarActionsEventProducerFactory create(
      BaseEpubModule module, Provider<ToolbarActionsProducer> producerProvider) {
    return new BaseEpubModule_ProviderToolbarActionsEventProducerFactory(module, producerProvider);
  }

  public static ToolbarActionsEventProducer providerToolbarActionsEventProducer(
      BaseEpubModule instance, ToolbarActionsProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerToolbarActionsEventProducer(producer));
  }
}
