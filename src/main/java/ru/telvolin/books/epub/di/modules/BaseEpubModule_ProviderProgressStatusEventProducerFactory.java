/*
 * Delivers a ProgressStatusEventProducer by resolving a ProgressStatusProducer and passing it to
 * the module's providerProgressStatusEventProducer method. create builds the factory around the
 * module and the Provider, and get resolves the producer and calls the static helper.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ProgressStatusEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer;

public final class BaseEpubModule_ProviderProgressStatusEventProducerFactory implements Factory<ProgressStatusEventProducer> {
  private final BaseEpubModule module;

  private final Provider<ProgressStatusProducer> producerProvider;

  public BaseEpubModule_ProviderProgressStatusEventProducerFactory(BaseEpubModule module, Provider<ProgressStatusProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ProgressStatusEventProducer get() {
    // The producer is looked up on each call, so constructing the factory never creates it.
    return providerProgressStatusEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderProgressStatusEventProducerFactory create(BaseEpubModule module, Provider<ProgressStatusProducer> producerProvider) {
    return new BaseEpubModule_ProviderProgressStatusEventProducerFactory(module, producerProvider);
  }

  /**
   * Serves callers that already hold both arguments; checkNotNullFromProvides throws a
   * NullPointerException on a null result.
   */
  public static ProgressStatusEventProducer providerProgressStatusEventProducer(BaseEpubModule instance, ProgressStatusProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerProgressStatusEventProducer(producer));
  }
}
