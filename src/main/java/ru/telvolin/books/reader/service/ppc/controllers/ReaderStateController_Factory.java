/*
 * Creates ReaderStateController instances by pulling an observe provider and an event producer
 * from their providers on each get() call and passing them to newInstance. create and the
 * constructor build the factory itself, while newInstance skips providers entirely.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ReaderStateEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;

public final class ReaderStateController_Factory implements Factory<ReaderStateController> {
  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<ReaderStateEventProducer> readerStateEventProducerProvider;

  public ReaderStateController_Factory(
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<ReaderStateEventProducer> readerStateEventProducerProvider) {
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.readerStateEventProducerProvider = readerStateEventProducerProvider;
  }

  @Override
  public ReaderStateController get() {
    // The observe provider is fetched before the event producer because Java evaluates arguments
    // left to right, so an exception from the first means the second is never requested.
    return newInstance(readerStateObserveProvider.get(), readerStateEventProducerProvider.get());
  }

  public static ReaderStateController_Factory create(
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<ReaderStateEventProducer> readerStateEventProducerProvider) {
    return new ReaderStateController_Factory(readerStateObserveProvider, readerStateEventProducerProvider);
  }

  public static ReaderStateController newInstance(
      ReaderStateObserveProvider readerStateObserveProvider,
      ReaderStateEventProducer readerStateEventProducer) {
    return new ReaderStateController(readerStateObserveProvider, readerStateEventProducer);
  }
}
