/*
 * Gives Dagger a PurchaseByCoinsRoadMapObserveProducer, which AppEpubModule builds from a
 * PurchaseByCoinsRoadMapProducer resolved at request time. The factory stores only the module and
 * the provider, and each get repeats the lookup and the module call.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapObserveProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapProducer;

public final class AppEpubModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory implements Factory<PurchaseByCoinsRoadMapObserveProducer> {
  private final AppEpubModule module;

  private final Provider<PurchaseByCoinsRoadMapProducer> producerProvider;

  public AppEpubModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory(AppEpubModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PurchaseByCoinsRoadMapObserveProducer get() {
    // How many producer instances exist depends on the provider's scoping, not on this class.
    return providePurchaseByCoinsRoadMapObserveProducer(module, producerProvider.get());
  }

  /**
   * Equivalent to the constructor; neither argument is checked for null here.
   */
  public static AppEpubModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory create(AppEpubModule module, Provider<PurchaseByCoinsRoadMapProducer> producerProvider) {
    return new AppEpubModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory(module, producerProvider);
  }

  public static PurchaseByCoinsRoadMapObserveProducer providePurchaseByCoinsRoadMapObserveProducer(AppEpubModule instance, PurchaseByCoinsRoadMapProducer producer) {
    // checkNotNullFromProvides stops a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseByCoinsRoadMapObserveProducer(producer));
  }
}
