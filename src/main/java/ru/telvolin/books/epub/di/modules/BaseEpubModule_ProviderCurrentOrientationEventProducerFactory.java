/*
 * Creates a CurrentOrientationEventProducer by fetching a CurrentOrientationProducer and passing
 * it to the module's providerCurrentOrientationEventProducer method. The factory is made through
 * create and keeps only the module and the Provider, and each get call repeats the fetch and the
 * module call.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.CurrentOrientationEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationProducer;

public final class BaseEpubModule_ProviderCurrentOrientationEventProducerFactory implements Factory<CurrentOrientationEventProducer> {
  private final BaseEpubModule module;

  private final Provider<CurrentOrientationProducer> producerProvider;

  public BaseEpubModule_ProviderCurrentOrientationEventProducerFactory(BaseEpubModule module, Provider<CurrentOrientationProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentOrientationEventProducer get() {
    // Deferring the fetch to this point means that building the factory never forces a
    // CurrentOrientationProducer to exist.
    return providerCurrentOrientationEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderCurrentOrientationEventProducerFactory create(BaseEpubModule module, Provider<CurrentOrientationProducer> producerProvider) {
    return new BaseEpubModule_ProviderCurrentOrientationEventProducerFactory(module, producerProvider);
  }

  /**
   * A null module result fails with a NullPointerException rather than reaching the caller.
   */
  public static CurrentOrientationEventProducer providerCurrentOrientationEventProducer(BaseEpubModule instance, CurrentOrientationProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerCurrentOrientationEventProducer(producer));
  }
}
