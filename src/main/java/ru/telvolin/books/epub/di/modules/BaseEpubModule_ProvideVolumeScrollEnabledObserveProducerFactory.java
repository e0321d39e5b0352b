/*
 * Turns a VolumeScrollEnabledProducer into a VolumeScrollEnabledObserveProducer through the
 * module's provideVolumeScrollEnabledObserveProducer method, taking the same input type as the
 * matching event-producer factory. The factory stores only the module and the Provider, and the
 * result is computed in get.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledProducer;

public final class BaseEpubModule_ProvideVolumeScrollEnabledObserveProducerFactory implements Factory<VolumeScrollEnabledObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<VolumeScrollEnabledProducer> producerProvider;

  public BaseEpubModule_ProvideVolumeScrollEnabledObserveProducerFactory(BaseEpubModule module, Provider<VolumeScrollEnabledProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public VolumeScrollEnabledObserveProducer get() {
    // The producer is fetched at call time, so building the factory never forces the producer to
    // be created.
    return provideVolumeScrollEnabledObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideVolumeScrollEnabledObserveProducerFactory create(BaseEpubModule module, Provider<VolumeScrollEnabledProducer> producerProvider) {
    return new BaseEpubModule_ProvideVolumeScrollEnabledObserveProducerFactory(module, producerProvider);
  }

  /**
   * A null from the module triggers a NullPointerException.
   */
  public static VolumeScrollEnabledObserveProducer provideVolumeScrollEnabledObserveProducer(BaseEpubModule instance, VolumeScrollEnabledProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeScrollEnabledObserveProducer(producer));
  }
}
