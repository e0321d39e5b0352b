/*
 * Produces an EpubUiNotifierEventProducer from an EpubUiNotifierProducer. get() obtains the
 * EpubUiNotifierProducer from producerProvider and forwards it through the static
 * provideEpubUiNotifierEventProducer to the BaseEpubModule method of that name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer;

public final class BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory implements Factory<EpubUiNotifierEventProducer> {
  private final BaseEpubModule module;

  private final Provider<EpubUiNotifierProducer> producerProvider;

  public BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory(BaseEpubModule module, Provider<EpubUiNotifierProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public EpubUiNotifierEventProducer get() {
    // There is no caching here: producerProvider and the module method are both invoked on every
    // get().
    return provideEpubUiNotifierEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory create(BaseEpubModule module, Provider<EpubUiNotifierProducer> producerProvider) {
    return new BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory(module, producerProvider);
  }

  public static EpubUiNotifierEventProducer provideEpubUiNotifierEventProducer(BaseEpubModule instance, EpubUiNotifierProducer producer) {
    // Enforces a non-null module result. If the module returns null, a NullPointerException is
    // thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubUiNotifierEventProducer(producer));
  }
}
