/*
 * Turns a BrightnessProducer into a BrightnessObserveProducer through
 * BaseEpubModule.provideBrightnessObserveProducer. create() only wraps the module and the upstream
 * Provider. The producer is fetched on each get() and passed to the static method, which can also
 * be called without a factory instance.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BrightnessObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessProducer;

public final class BaseEpubModule_ProvideBrightnessObserveProducerFactory implements Factory<BrightnessObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<BrightnessProducer> providerProvider;

  public BaseEpubModule_ProvideBrightnessObserveProducerFactory(BaseEpubModule module,
      Provider<BrightnessProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BrightnessObserveProducer get() {
    // Repeated calls repeat both the upstream lookup and the module call; no result is stored.
    return provideBrightnessObserveProducer(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideBrightnessObserveProducerFactory create(BaseEpubModule module,
      Provider<BrightnessProducer> providerProvider) {
    return new BaseEpubModule_ProvideBrightnessObserveProducerFactory(module, providerProvider);
  }

  public static BrightnessObserveProducer provideBrightnessObserveProducer(BaseEpubModule instance,
      BrightnessProducer provider) {
    // Guards the binding against null by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBrightnessObserveProducer(provider));
  }
}
