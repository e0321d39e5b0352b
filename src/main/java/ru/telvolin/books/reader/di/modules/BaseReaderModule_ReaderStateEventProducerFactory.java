/*
 * Builds a ReaderStateEventProducer. get fetches a ReaderStateProducer from the held Provider and
 * passes it to BaseReaderModule.readerStateEventProducer, refusing a null return.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ReaderStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer;

public final class BaseReaderModule_ReaderStateEventProducerFactory implements Factory<ReaderStateEventProducer> {
  private final BaseReaderModule module;

  /**
   * Queried only inside get, so no ReaderStateProducer exists until this value is requested.
   */
  private final Provider<ReaderStateProducer> producerProvider;

  public BaseReaderModule_ReaderStateEventProducerFactory(BaseReaderModule module, Provider<ReaderStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ReaderStateEventProducer get() {
    return readerStateEventProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ReaderStateEventProducerFactory create(BaseReaderModule module, Provider<ReaderStateProducer> producerProvider) {
    return new BaseReaderModule_ReaderStateEventProducerFactory(module, producerProvider);
  }

  /**
   * The module method is named readerStateEventProducer without a provide prefix.
   * checkNotNullFromProvides throws a NullPointerException on a null result.
   */
  public static ReaderStateEventProducer readerStateEventProducer(BaseReaderModule instance, ReaderStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.readerStateEventProducer(producer));
  }
}
