/*
 * Supplies a ParallelReadingUriStateEventProducer to the Dagger graph from a
 * ParallelReadingUriStateProducer via AppEpubModule.provideParallelReadingUriStateEventProducer.
 * The URI state observe factory in this package takes the same ParallelReadingUriStateProducer
 * type, so the event and observe producers are built from one kind of source.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateProducer;

public final class AppEpubModule_ProvideParallelReadingUriStateEventProducerFactory implements Factory<ParallelReadingUriStateEventProducer> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingUriStateProducer> producerProvider;

  public AppEpubModule_ProvideParallelReadingUriStateEventProducerFactory(AppEpubModule module,
      Provider<ParallelReadingUriStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ParallelReadingUriStateEventProducer get() {
    // The ParallelReadingUriStateProducer is fetched on every get() and the module method reruns;
    // the factory caches neither the producer nor the result.
    return provideParallelReadingUriStateEventProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingUriStateEventProducerFactory create(
      AppEpubModule module, Provider<ParallelReadingUriStateProducer> producerProvider) {
    return new AppEpubModule_ProvideParallelReadingUriStateEventProducerFactory(module, producerProvider);
  }

  public static ParallelReadingUriStateEventProducer provideParallelReadingUriStateEventProducer(
      AppEpubModule instance, ParallelReadingUriStateProducer producer) {
    // checkNotNullFromProvides throws NullPointerException if
    // provideParallelReadingUriStateEventProducer returns null, so the failure shows at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingUriStateEventProducer(producer));
  }
}
