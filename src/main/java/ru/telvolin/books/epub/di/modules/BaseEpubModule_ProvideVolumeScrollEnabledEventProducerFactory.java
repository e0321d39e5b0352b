/*
 * Turns a VolumeScrollEnabledProducer into a VolumeScrollEnabledEventProducer by calling the
 * module's provideVolumeScrollEnabledEventProducer method with it. The graph obtains the factory
 * through create and then calls get per request, and get resolves the producer and delegates to
 * the static method below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledEventProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledProducer;

public final class BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory implements Factory<VolumeScrollEnabledEventProducer> {
  private final BaseEpubModule module;

  private final Provider<VolumeScrollEnabledProducer> producerProvider;

  public BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory(BaseEpubModule module, Provider<VolumeScrollEnabledProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public VolumeScrollEnabledEventProducer get() {
    // Nothing is cached: each call resolves the producer again and calls the module method anew.
    return provideVolumeScrollEnabledEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory create(BaseEpubModule module, Provider<VolumeScrollEnabledProducer> producerProvider) {
    return new BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory(module, producerProvider);
  }

  /**
   * Lets a caller supply the module and the producer directly; a null module result makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static VolumeScrollEnabledEventProducer provideVolumeScrollEnabledEventProducer(BaseEpubModule instance, VolumeScrollEnabledProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeScrollEnabledEventProducer(producer));
  }
}
