/*
 * Supplies a PurchaseByCoinsRoadMapEventProducer. On each get it resolves a
 * PurchaseByCoinsRoadMapProducer and passes it to
 * ComicsReaderModule.providePurchaseByCoinsRoadMapEventProducer. create only stores the module and
 * provider, so no producer is requested until get runs.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapProducer;

public final class ComicsReaderModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory implements Factory<PurchaseByCoinsRoadMapEventProducer> {
  private final ComicsReaderModule module;

  /**
   * Not called in the constructor, only in get, so a null provider fails on first use rather than
   * at construction.
   */
  private final Provider<PurchaseByCoinsRoadMapProducer> producerProvider;

  public ComicsReaderModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory(
      ComicsReaderModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * Each call asks the producer provider once and invokes the module once, with no caching here.
   */
  @Override
  public PurchaseByCoinsRoadMapEventProducer get() {
    return providePurchaseByCoinsRoadMapEventProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory create(
      ComicsReaderModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    return new ComicsReaderModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory(module, producerProvider);
  }

  /**
   * Lets a caller holding a resolved producer get the same result. A null return from the module
   * throws NullPointerException.
   */
  public static PurchaseByCoinsRoadMapEventProducer providePurchaseByCoinsRoadMapEventProducer(
      ComicsReaderModule module, PurchaseByCoinsRoadMapProducer producer) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseByCoinsRoadMapEventProducer(producer));
  }
}
