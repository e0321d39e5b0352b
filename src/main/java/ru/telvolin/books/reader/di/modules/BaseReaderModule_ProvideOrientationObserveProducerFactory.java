/*
 * Supplies an OrientationObserveProducer. get fetches an OrientationProducer from its Provider and
 * hands it, with the stored BaseReaderModule, to provideOrientationObserveProducer, which refuses
 * a null result from the module.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer;

public final class BaseReaderModule_ProvideOrientationObserveProducerFactory implements Factory<OrientationObserveProducer> {
  private final BaseReaderModule module;

  private final Provider<OrientationProducer> producerProvider;

  public BaseReaderModule_ProvideOrientationObserveProducerFactory(BaseReaderModule module, Provider<OrientationProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * Nothing is cached here. Every call asks the Provider again and calls the module method again,
   * so reuse of the result depends on the Provider and the module.
   */
  @Override
  public OrientationObserveProducer get() {
    return provideOrientationObserveProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideOrientationObserveProducerFactory create(BaseReaderModule module, Provider<OrientationProducer> producerProvider) {
    return new BaseReaderModule_ProvideOrientationObserveProducerFactory(module, producerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so a bad binding fails when it is
   * injected rather than later when it is first used.
   */
  public static OrientationObserveProducer provideOrientationObserveProducer(BaseReaderModule instance, OrientationProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationObserveProducer(producer));
  }
}
