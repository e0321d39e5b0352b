/*
 * Builds a SettingsEventProducer by resolving a SettingsProducer on demand and handing it to
 * BaseEpubModule.provideSettingsEventProducer, with the result checked for null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.SettingsEventProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsProducer;

public final class BaseEpubModule_ProvideSettingsEventProducerFactory implements Factory<SettingsEventProducer> {
  private final BaseEpubModule module;

  /**
   * Held as a Provider, so the SettingsProducer is resolved only when get is called.
   */
  private final Provider<SettingsProducer> producerProvider;

  public BaseEpubModule_ProvideSettingsEventProducerFactory(BaseEpubModule module, Provider<SettingsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SettingsEventProducer get() {
    // Each call repeats the lookup and the module call. This factory caches nothing.
    return provideSettingsEventProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideSettingsEventProducerFactory create(BaseEpubModule module, Provider<SettingsProducer> producerProvider) {
    return new BaseEpubModule_ProvideSettingsEventProducerFactory(module, producerProvider);
  }

  public static SettingsEventProducer provideSettingsEventProducer(BaseEpubModule instance, SettingsProducer producer) {
    // Throws NullPointerException if the module returns null, and otherwise returns the module's
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsEventProducer(producer));
  }
}
