/*
 * Creates a BrightnessEventProducer from a BrightnessProducer through the module's
 * providerBrightnessEventProducer method. The Provider field is named providerProvider here
 * although it yields a producer; get fetches from it and delegates to the static helper.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BrightnessEventProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessProducer;

public final class BaseEpubModule_ProviderBrightnessEventProducerFactory implements Factory<BrightnessEventProducer> {
  private final BaseEpubModule module;

  private final Provider<BrightnessProducer> providerProvider;

  public BaseEpubModule_ProviderBrightnessEventProducerFactory(BaseEpubModule module, Provider<BrightnessProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BrightnessEventProducer get() {
    // The BrightnessProducer is resolved per call, so this factory holds no result between
    // requests.
    return providerBrightnessEventProducer(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderBrightnessEventProducerFactory create(BaseEpubModule module, Provider<BrightnessProducer> providerProvider) {
    return new BaseEpubModule_ProviderBrightnessEventProducerFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static BrightnessEventProducer providerBrightnessEventProducer(BaseEpubModule instance, BrightnessProducer provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerBrightnessEventProducer(provider));
  }
}
