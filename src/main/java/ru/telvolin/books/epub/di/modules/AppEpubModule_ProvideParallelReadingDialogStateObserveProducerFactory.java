/*
 * Supplies a ParallelReadingDialogStateObserveProducer to the Dagger graph by passing a
 * ParallelReadingDialogStateProducerImpl to
 * AppEpubModule.provideParallelReadingDialogStateObserveProducer. Its event-side counterpart in
 * this package consumes the same Impl type; whether both wrap one object depends on how the Impl's
 * Provider is bound.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateProducerImpl;

public final class AppEpubModule_ProvideParallelReadingDialogStateObserveProducerFactory implements Factory<ParallelReadingDialogStateObserveProducer> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingDialogStateProducerImpl> producerProvider;

  public AppEpubModule_ProvideParallelReadingDialogStateObserveProducerFactory(AppEpubModule module,
      Provider<ParallelReadingDialogStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ParallelReadingDialogStateObserveProducer get() {
    // Fetches the Impl afresh on every get() and invokes the module method again; the factory
    // itself holds only the module and the Provider.
    return provideParallelReadingDialogStateObserveProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingDialogStateObserveProducerFactory create(
      AppEpubModule module,
      Provider<ParallelReadingDialogStateProducerImpl> producerProvider) {
    return new AppEpubModule_ProvideParallelReadingDialogStateObserveProducerFactory(module, producerProvider);
  }

  public static ParallelReadingDialogStateObserveProducer provideParallelReadingDialogStateObserveProducer(
      AppEpubModule instance, ParallelReadingDialogStateProducerImpl producer) {
    // A null return from the module method fails fast here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingDialogStateObserveProducer(producer));
  }
}
