/*
 * Exposes BaseEpubModule.provideSettingsObserveProducer as a Factory that turns a
 * SettingsProducer, resolved when requested, into a SettingsObserveProducer.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsProducer;

public final class BaseEpubModule_ProvideSettingsObserveProducerFactory implements Factory<SettingsObserveProducer> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the SettingsEventProducer factory, so both can be built over
   * one SettingsProducer if the graph shares it.
   */
  private final Provider<SettingsProducer> producerProvider;

  public BaseEpubModule_ProvideSettingsObserveProducerFactory(BaseEpubModule module, Provider<SettingsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SettingsObserveProducer get() {
    // Re-resolves the producer and reruns the module method on every get.
    return provideSettingsObserveProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideSettingsObserveProducerFactory create(BaseEpubModule module, Provider<SettingsProducer> producerProvider) {
    return new BaseEpubModule_ProvideSettingsObserveProducerFactory(module, producerProvider);
  }

  public static SettingsObserveProducer provideSettingsObserveProducer(BaseEpubModule instance, SettingsProducer producer) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsObserveProducer(producer));
  }
}
