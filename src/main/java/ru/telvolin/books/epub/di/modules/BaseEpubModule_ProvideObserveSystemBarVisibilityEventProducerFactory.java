/*
 * Builds a SystemBarVisibilityEventProducer for injection. get resolves a
 * SystemBarVisibilityProducer and hands it to
 * BaseEpubModule.provideObserveSystemBarVisibilityEventProducer, then returns the result once it
 * passes a null check.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityEventProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityProducer;

public final class BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory implements Factory<SystemBarVisibilityEventProducer> {
  private final BaseEpubModule module;

  private final Provider<SystemBarVisibilityProducer> producerProvider;

  public BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory(BaseEpubModule module, Provider<SystemBarVisibilityProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SystemBarVisibilityEventProducer get() {
    // The producer is fetched from producerProvider on each call rather than at construction, so
    // the instance used is whatever that provider yields at the time.
    return provideObserveSystemBarVisibilityEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory create(BaseEpubModule module, Provider<SystemBarVisibilityProducer> producerProvider) {
    return new BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory(module, producerProvider);
  }

  public static SystemBarVisibilityEventProducer provideObserveSystemBarVisibilityEventProducer(BaseEpubModule instance, SystemBarVisibilityProducer producer) {
    // Can be called directly when the producer is already at hand. A null from the module method
    // raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveSystemBarVisibilityEventProducer(producer));
  }
}
