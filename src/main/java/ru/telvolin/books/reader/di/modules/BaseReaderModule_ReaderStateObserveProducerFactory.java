/*
 * Builds a ReaderStateObserveProducer. Each get draws a ReaderStateProducer from its Provider and
 * calls the stored module's readerStateObserveProducer with it, rejecting a null answer.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer;

public final class BaseReaderModule_ReaderStateObserveProducerFactory implements Factory<ReaderStateObserveProducer> {
  private final BaseReaderModule module;

  private final Provider<ReaderStateProducer> producerProvider;

  public BaseReaderModule_ReaderStateObserveProducerFactory(BaseReaderModule module, Provider<ReaderStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * There is no cached value in this factory. Each call performs the full lookup and module call
   * again.
   */
  @Override
  public ReaderStateObserveProducer get() {
    return readerStateObserveProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ReaderStateObserveProducerFactory create(BaseReaderModule module, Provider<ReaderStateProducer> producerProvider) {
    return new BaseReaderModule_ReaderStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Static so a component can call the module directly. A null from the module throws a
   * NullPointerException instead of being returned.
   */
  public static ReaderStateObserveProducer readerStateObserveProducer(BaseReaderModule instance, ReaderStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.readerStateObserveProducer(producer));
  }
}
