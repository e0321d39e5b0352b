/*
 * Supplies a CurrentPageEventProducer, built by
 * BaseEpubModule.provideCurrentPageStateActionProducer from a CurrentPageProducer. The input is
 * taken from an upstream Provider at each get(). The static method performs the module call and
 * the null check, so it also serves callers that already hold a producer.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.CurrentPageEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageProducer;

public final class BaseEpubModule_ProvideCurrentPageStateActionProducerFactory implements Factory<CurrentPageEventProducer> {
  private final BaseEpubModule module;

  private final Provider<CurrentPageProducer> producerProvider;

  public BaseEpubModule_ProvideCurrentPageStateActionProducerFactory(BaseEpubModule module,
      Provider<CurrentPageProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentPageEventProducer get() {
    // Nothing is cached; each call runs the upstream lookup and the module method again.
    return provideCurrentPageStateActionProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideCurrentPageStateActionProducerFactory create(
      BaseEpubModule module, Provider<CurrentPageProducer> producerProvider) {
    return new BaseEpubModule_ProvideCurrentPageStateActionProducerFactory(module, producerProvider);
  }

  public static CurrentPageEventProducer provideCurrentPageStateActionProducer(
      BaseEpubModule instance, CurrentPageProducer producer) {
    // Null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentPageStateActionProducer(producer));
  }
}
