/*
 * Produces a UiLoadingStateObserveProducer from the same UiLoadingStateProducer input type that
 * the event counterpart uses, routed through the module's provideUiLoadingStateObserveProducer
 * method. create and the constructor only store the module and the Provider, and the work happens
 * in get.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateProducer;

public final class BaseEpubModule_ProvideUiLoadingStateObserveProducerFactory implements Factory<UiLoadingStateObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<UiLoadingStateProducer> producerProvider;

  public BaseEpubModule_ProvideUiLoadingStateObserveProducerFactory(BaseEpubModule module, Provider<UiLoadingStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public UiLoadingStateObserveProducer get() {
    // The input is resolved lazily here, so a Provider that fails surfaces only when this binding
    // is first requested.
    return provideUiLoadingStateObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideUiLoadingStateObserveProducerFactory create(BaseEpubModule module, Provider<UiLoadingStateProducer> producerProvider) {
    return new BaseEpubModule_ProvideUiLoadingStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Rejects a null module result with a NullPointerException.
   */
  public static UiLoadingStateObserveProducer provideUiLoadingStateObserveProducer(BaseEpubModule instance, UiLoadingStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiLoadingStateObserveProducer(producer));
  }
}
