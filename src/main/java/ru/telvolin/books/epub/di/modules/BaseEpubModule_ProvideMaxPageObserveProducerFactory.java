/*
 * Yields a MaxPageObserveProducer from a MaxPageProducer. get() takes the MaxPageProducer from
 * producerProvider and forwards it through the static provideMaxPageObserveProducer to the
 * BaseEpubModule method of that name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageProducer;

public final class BaseEpubModule_ProvideMaxPageObserveProducerFactory implements Factory<MaxPageObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<MaxPageProducer> producerProvider;

  public BaseEpubModule_ProvideMaxPageObserveProducerFactory(BaseEpubModule module, Provider<MaxPageProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MaxPageObserveProducer get() {
    // No cached instance: every get() means one fetch from producerProvider and one module call.
    return provideMaxPageObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideMaxPageObserveProducerFactory create(BaseEpubModule module, Provider<MaxPageProducer> producerProvider) {
    return new BaseEpubModule_ProvideMaxPageObserveProducerFactory(module, producerProvider);
  }

  public static MaxPageObserveProducer provideMaxPageObserveProducer(BaseEpubModule instance, MaxPageProducer producer) {
    // Throws NullPointerException if the module returns null, so neither this method nor get()
    // ever hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaxPageObserveProducer(producer));
  }
}
