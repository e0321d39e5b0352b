/*
 * Supplies a CurrentPageObserveProducer by passing a CurrentPageProducer from an upstream Provider
 * to BaseEpubModule.provideCurrentPageStateObserveProducer. It shares its input type with the
 * CurrentPageEventProducer factory, and control runs from get() through the upstream lookup into
 * the static method.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.CurrentPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageProducer;

public final class BaseEpubModule_ProvideCurrentPageStateObserveProducerFactory implements Factory<CurrentPageObserveProducer> {
  private final BaseEpubModule module;

  /**
   * Dereferenced only inside get(), never at construction.
   */
  private final Provider<CurrentPageProducer> producerProvider;

  public BaseEpubModule_ProvideCurrentPageStateObserveProducerFactory(BaseEpubModule module,
      Provider<CurrentPageProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentPageObserveProducer get() {
    return provideCurrentPageStateObserveProducer(module, producerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; its arguments are not validated here.
   */
  public static BaseEpubModule_ProvideCurrentPageStateObserveProducerFactory create(
      BaseEpubModule module, Provider<CurrentPageProducer> producerProvider) {
    return new BaseEpubModule_ProvideCurrentPageStateObserveProducerFactory(module, producerProvider);
  }

  public static CurrentPageObserveProducer provideCurrentPageStateObserveProducer(
      BaseEpubModule instance, CurrentPageProducer producer) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentPageStateObserveProducer(producer));
  }
}
