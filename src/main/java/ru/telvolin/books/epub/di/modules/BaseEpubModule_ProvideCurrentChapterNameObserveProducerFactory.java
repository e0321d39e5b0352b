/*
 * Produces a CurrentChapterNameObserveProducer by giving
 * BaseEpubModule.provideCurrentChapterNameObserveProducer a CurrentChapterNameProducer taken from
 * an upstream Provider. The event-producer factory consumes the same input type, so both derive
 * from one kind of producer. Control goes from get() to the upstream lookup, then to the static
 * method with its null check.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameProducer;

public final class BaseEpubModule_ProvideCurrentChapterNameObserveProducerFactory implements Factory<CurrentChapterNameObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<CurrentChapterNameProducer> producerProvider;

  public BaseEpubModule_ProvideCurrentChapterNameObserveProducerFactory(BaseEpubModule module,
      Provider<CurrentChapterNameProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentChapterNameObserveProducer get() {
    // The upstream get() runs before the module call, so an exception there stops the module
    // method from running.
    return provideCurrentChapterNameObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideCurrentChapterNameObserveProducerFactory create(
      BaseEpubModule module, Provider<CurrentChapterNameProducer> producerProvider) {
    return new BaseEpubModule_ProvideCurrentChapterNameObserveProducerFactory(module, producerProvider);
  }

  public static CurrentChapterNameObserveProducer provideCurrentChapterNameObserveProducer(
      BaseEpubModule instance, CurrentChapterNameProducer producer) {
    // Rejects null with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentChapterNameObserveProducer(producer));
  }
}
