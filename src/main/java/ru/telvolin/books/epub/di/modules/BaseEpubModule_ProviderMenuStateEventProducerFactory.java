/*
 * Supplies a MenuStateEventProducer by fetching a MenuStateProducer and passing it to the module's
 * providerMenuStateEventProducer method. The factory holds just the module and the Provider, and
 * get performs the fetch and the call on each request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateProducer;

public final class BaseEpubModule_ProviderMenuStateEventProducerFactory implements Factory<MenuStateEventProducer> {
  private final BaseEpubModule module;

  private final Provider<MenuStateProducer> producerProvider;

  public BaseEpubModule_ProviderMenuStateEventProducerFactory(BaseEpubModule module, Provider<MenuStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MenuStateEventProducer get() {
    // Every call reaches the module method again with a freshly fetched MenuStateProducer, because
    // nothing is cached here.
    return providerMenuStateEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProviderMenuStateEventProducerFactory create(BaseEpubModule module, Provider<MenuStateProducer> producerProvider) {
    return new BaseEpubModule_ProviderMenuStateEventProducerFactory(module, producerProvider);
  }

  /**
   * A null module result throws a NullPointerException.
   */
  public static MenuStateEventProducer providerMenuStateEventProducer(BaseEpubModule instance, MenuStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuStateEventProducer(producer));
  }
}
