/*
 * Supplies a PurchaseByCoinsRoadMapObserveProducer. It resolves a PurchaseByCoinsRoadMapProducer
 * and hands it to ComicsReaderModule.providePurchaseByCoinsRoadMapObserveProducer. It takes the
 * same input type as the road-map event factory but calls a different module method. Construction
 * only stores references, and every get repeats the resolve-then-build step.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapProducer;

public final class ComicsReaderModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory implements Factory<PurchaseByCoinsRoadMapObserveProducer> {
  private final ComicsReaderModule module;

  private final Provider<PurchaseByCoinsRoadMapProducer> producerProvider;

  public ComicsReaderModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory(
      ComicsReaderModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * Produces a result by delegating to the static method below with the producer resolved at that
   * moment.
   */
  @Override
  public PurchaseByCoinsRoadMapObserveProducer get() {
    return providePurchaseByCoinsRoadMapObserveProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory create(
      ComicsReaderModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    return new ComicsReaderModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory(module, producerProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
   * passing null into the graph.
   */
  public static PurchaseByCoinsRoadMapObserveProducer providePurchaseByCoinsRoadMapObserveProducer(
      ComicsReaderModule module, PurchaseByCoinsRoadMapProducer producer) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseByCoinsRoadMapObserveProducer(producer));
  }
}
