/*
 * Supplies a PurchaseByCoinsRoadMapEventProducer to Dagger by taking a
 * PurchaseByCoinsRoadMapProducer from its provider and passing it to
 * AppEpubModule.providePurchaseByCoinsRoadMapEventProducer. create fixes the module and the
 * provider, and get resolves the producer and calls the module on every request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapEventProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapProducer;

public final class AppEpubModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory implements Factory<PurchaseByCoinsRoadMapEventProducer> {
  private final AppEpubModule module;

  private final Provider<PurchaseByCoinsRoadMapProducer> producerProvider;

  public AppEpubModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory(AppEpubModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PurchaseByCoinsRoadMapEventProducer get() {
    // The producer is looked up only when an event producer is requested, not when the factory is
    // built.
    return providePurchaseByCoinsRoadMapEventProducer(module, producerProvider.get());
  }

  /**
   * Same result as the public constructor; no argument is checked for null.
   */
  public static AppEpubModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory create(AppEpubModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    return new AppEpubModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory(module, producerProvider);
  }

  public static PurchaseByCoinsRoadMapEventProducer providePurchaseByCoinsRoadMapEventProducer(AppEpubModule instance, PurchaseByCoinsRoadMapProducer producer) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseByCoinsRoadMapEventProducer(producer));
  }
}
