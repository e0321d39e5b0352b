/*
 * Builds a CurrentChapterNameEventProducer from a CurrentChapterNameProducer via
 * BaseEpubModule.provideCurrentChapterNameEventProducer. The producer input comes from an upstream
 * Provider at each get(). The static method does the module call and the null check, and it can
 * also be invoked directly with a producer in hand.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameProducer;

public final class BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory implements Factory<CurrentChapterNameEventProducer> {
  private final BaseEpubModule module;

  /**
   * Holds a Provider, not a producer, so constructing this factory does not create the input.
   */
  private final Provider<CurrentChapterNameProducer> producerProvider;

  public BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory(BaseEpubModule module,
      Provider<CurrentChapterNameProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentChapterNameEventProducer get() {
    return provideCurrentChapterNameEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory create(
      BaseEpubModule module, Provider<CurrentChapterNameProducer> producerProvider) {
    return new BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory(module, producerProvider);
  }

  public static CurrentChapterNameEventProducer provideCurrentChapterNameEventProducer(
      BaseEpubModule instance, CurrentChapterNameProducer producer) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentChapterNameEventProducer(producer));
  }
}
