/*
 * Supplies a ParallelReadingUriStateObserveProducer to the Dagger graph by passing a
 * ParallelReadingUriStateProducer into
 * AppEpubModule.provideParallelReadingUriStateObserveProducer. It mirrors the URI state event
 * factory in this package, which consumes the same producer type; one shared instance across both
 * depends on how that Provider is bound.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateProducer;

public final class AppEpubModule_ProvideParallelReadingUriStateObserveProducerFactory implements Factory<ParallelReadingUriStateObserveProducer> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingUriStateProducer> producerProvider;

  public AppEpubModule_ProvideParallelReadingUriStateObserveProducerFactory(AppEpubModule module,
      Provider<ParallelReadingUriStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ParallelReadingUriStateObserveProducer get() {
    // Resolves the ParallelReadingUriStateProducer and reruns the module method on every call;
    // this class itself provides no reuse.
    return provideParallelReadingUriStateObserveProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingUriStateObserveProducerFactory create(
      AppEpubModule module, Provider<ParallelReadingUriStateProducer> producerProvider) {
    return new AppEpubModule_ProvideParallelReadingUriStateObserveProducerFactory(module, producerProvider);
  }

  public static ParallelReadingUriStateObserveProducer provideParallelReadingUriStateObserveProducer(
      AppEpubModule instance, ParallelReadingUriStateProducer producer) {
    // A null module result surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingUriStateObserveProducer(producer));
  }
}
