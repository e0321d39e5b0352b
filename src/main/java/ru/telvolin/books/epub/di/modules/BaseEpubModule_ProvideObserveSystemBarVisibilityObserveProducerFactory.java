/*
 * Wraps BaseEpubModule.provideObserveSystemBarVisibilityObserveProducer as a Dagger Factory,
 * turning a SystemBarVisibilityProducer taken from a provider into a
 * SystemBarVisibilityObserveProducer.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityProducer;

public final class BaseEpubModule_ProvideObserveSystemBarVisibilityObserveProducerFactory implements Factory<SystemBarVisibilityObserveProducer> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the SystemBarVisibilityEventProducer factory, so both views
   * sit over one producer whenever the graph hands both the same instance.
   */
  private final Provider<SystemBarVisibilityProducer> producerProvider;

  public BaseEpubModule_ProvideObserveSystemBarVisibilityObserveProducerFactory(BaseEpubModule module, Provider<SystemBarVisibilityProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SystemBarVisibilityObserveProducer get() {
    // Nothing is cached here. Each get calls the module method again with a freshly resolved
    // producer.
    return provideObserveSystemBarVisibilityObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideObserveSystemBarVisibilityObserveProducerFactory create(BaseEpubModule module, Provider<SystemBarVisibilityProducer> producerProvider) {
    return new BaseEpubModule_ProvideObserveSystemBarVisibilityObserveProducerFactory(module, producerProvider);
  }

  public static SystemBarVisibilityObserveProducer provideObserveSystemBarVisibilityObserveProducer(BaseEpubModule instance, SystemBarVisibilityProducer producer) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException and passes
    // any other value through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveSystemBarVisibilityObserveProducer(producer));
  }
}
