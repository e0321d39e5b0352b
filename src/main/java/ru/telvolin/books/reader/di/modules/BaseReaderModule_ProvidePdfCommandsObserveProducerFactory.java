/*
 * Yields a PdfCommandsObserveProducer from a PdfCommandsProducer. get pulls the producer from its
 * Provider, calls BaseReaderModule.providePdfCommandsObserveProducer with it, and fails on a null
 * return.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer;

public final class BaseReaderModule_ProvidePdfCommandsObserveProducerFactory implements Factory<PdfCommandsObserveProducer> {
  private final BaseReaderModule module;

  /**
   * Read lazily in get rather than in the constructor, so the PdfCommandsProducer is not built
   * until a PdfCommandsObserveProducer is actually requested.
   */
  private final Provider<PdfCommandsProducer> producerProvider;

  public BaseReaderModule_ProvidePdfCommandsObserveProducerFactory(BaseReaderModule module, Provider<PdfCommandsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PdfCommandsObserveProducer get() {
    return providePdfCommandsObserveProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvidePdfCommandsObserveProducerFactory create(BaseReaderModule module, Provider<PdfCommandsProducer> producerProvider) {
    return new BaseReaderModule_ProvidePdfCommandsObserveProducerFactory(module, producerProvider);
  }

  /**
   * Usable without a factory instance. The module runs first, then checkNotNullFromProvides throws
   * a NullPointerException if the module yields null.
   */
  public static PdfCommandsObserveProducer providePdfCommandsObserveProducer(BaseReaderModule instance, PdfCommandsProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfCommandsObserveProducer(producer));
  }
}
