/*
 * Supplies a MenuStateObserveProducer from a MenuStateProducer, the input shared with the menu
 * state event factory, via the module's providerMenuStateObserveProducer method. create builds the
 * factory, and get fetches the producer and calls the static helper.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateProducer;

public final class BaseEpubModule_ProviderMenuStateObserveProducerFactory implements Factory<MenuStateObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<MenuStateProducer> producerProvider;

  public BaseEpubModule_ProviderMenuStateObserveProducerFactory(BaseEpubModule module, Provider<MenuStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MenuStateObserveProducer get() {
    // Resolving the producer here rather than in the constructor keeps construction free of
    // dependency lookups.
    return providerMenuStateObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderMenuStateObserveProducerFactory create(BaseEpubModule module, Provider<MenuStateProducer> producerProvider) {
    return new BaseEpubModule_ProviderMenuStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static MenuStateObserveProducer providerMenuStateObserveProducer(BaseEpubModule instance, MenuStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuStateObserveProducer(producer));
  }
}
