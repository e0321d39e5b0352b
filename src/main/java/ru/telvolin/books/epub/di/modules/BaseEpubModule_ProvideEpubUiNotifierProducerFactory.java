/*
 * Creates an EpubUiNotifierObserveProducer from an EpubUiNotifierProducer by calling
 * BaseEpubModule.provideEpubUiNotifierProducer. The instance get() fetches the producer first,
 * then defers to the static method below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer;

public final class BaseEpubModule_ProvideEpubUiNotifierProducerFactory implements Factory<EpubUiNotifierObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<EpubUiNotifierProducer> producerProvider;

  public BaseEpubModule_ProvideEpubUiNotifierProducerFactory(BaseEpubModule module, Provider<EpubUiNotifierProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public EpubUiNotifierObserveProducer get() {
    // Every get() fetches anew from producerProvider and reruns the module method. This class
    // keeps no state beyond its two final fields.
    return provideEpubUiNotifierProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideEpubUiNotifierProducerFactory create(BaseEpubModule module, Provider<EpubUiNotifierProducer> producerProvider) {
    return new BaseEpubModule_ProvideEpubUiNotifierProducerFactory(module, producerProvider);
  }

  public static EpubUiNotifierObserveProducer provideEpubUiNotifierProducer(BaseEpubModule instance, EpubUiNotifierProducer producer) {
    // Returns the module's result only if it is non-null; otherwise it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubUiNotifierProducer(producer));
  }
}
