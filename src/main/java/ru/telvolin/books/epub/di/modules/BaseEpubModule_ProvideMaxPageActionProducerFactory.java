/*
 * Produces a MaxPageEventProducer from a MaxPageProducer by calling
 * BaseEpubModule.provideMaxPageActionProducer. get() fetches the MaxPageProducer from
 * producerProvider and then calls the static method of that name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.MaxPageEventProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageProducer;

public final class BaseEpubModule_ProvideMaxPageActionProducerFactory implements Factory<MaxPageEventProducer> {
  private final BaseEpubModule module;

  private final Provider<MaxPageProducer> producerProvider;

  public BaseEpubModule_ProvideMaxPageActionProducerFactory(BaseEpubModule module, Provider<MaxPageProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MaxPageEventProducer get() {
    // Each call refetches from producerProvider and reruns the module method. This class caches
    // nothing.
    return provideMaxPageActionProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideMaxPageActionProducerFactory create(BaseEpubModule module, Provider<MaxPageProducer> producerProvider) {
    return new BaseEpubModule_ProvideMaxPageActionProducerFactory(module, producerProvider);
  }

  public static MaxPageEventProducer provideMaxPageActionProducer(BaseEpubModule instance, MaxPageProducer producer) {
    // Usable statically with supplied arguments. A null from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMaxPageActionProducer(producer));
  }
}
