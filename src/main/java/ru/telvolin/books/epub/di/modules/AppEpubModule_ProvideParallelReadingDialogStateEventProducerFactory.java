/*
 * Supplies a ParallelReadingDialogStateEventProducer to the Dagger graph from the concrete
 * ParallelReadingDialogStateProducerImpl via
 * AppEpubModule.provideParallelReadingDialogStateEventProducer. The dialog-state observe factory
 * in this package takes the same Impl type, so the event and observe producers both come from it;
 * sharing one instance relies on how that Provider is bound.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateProducerImpl;

public final class AppEpubModule_ProvideParallelReadingDialogStateEventProducerFactory implements Factory<ParallelReadingDialogStateEventProducer> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingDialogStateProducerImpl> producerProvider;

  public AppEpubModule_ProvideParallelReadingDialogStateEventProducerFactory(AppEpubModule module,
      Provider<ParallelReadingDialogStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ParallelReadingDialogStateEventProducer get() {
    // The Impl is requested from its Provider on every get(), and the module method runs each
    // time; nothing is cached here.
    return provideParallelReadingDialogStateEventProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingDialogStateEventProducerFactory create(
      AppEpubModule module,
      Provider<ParallelReadingDialogStateProducerImpl> producerProvider) {
    return new AppEpubModule_ProvideParallelReadingDialogStateEventProducerFactory(module, producerProvider);
  }

  public static ParallelReadingDialogStateEventProducer provideParallelReadingDialogStateEventProducer(
      AppEpubModule instance, ParallelReadingDialogStateProducerImpl producer) {
    // Throws NullPointerException via checkNotNullFromProvides if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingDialogStateEventProducer(producer));
  }
}
