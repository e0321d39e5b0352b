/*
 * Supplies an OrientationEventProducer to the injection graph. Each get call takes an
 * OrientationProducer from the held Provider and passes it, with the stored BaseReaderModule, to
 * the static provide method. That method calls the module and rejects a null result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.OrientationEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer;

public final class BaseReaderModule_ProvideOrientationEventProducerFactory implements Factory<OrientationEventProducer> {
  private final BaseReaderModule module;

  /**
   * Asked again on every get call, so whether the same OrientationProducer comes back is decided
   * by this Provider, not by this factory.
   */
  private final Provider<OrientationProducer> producerProvider;

  public BaseReaderModule_ProvideOrientationEventProducerFactory(BaseReaderModule module, Provider<OrientationProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public OrientationEventProducer get() {
    return provideOrientationEventProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideOrientationEventProducerFactory create(BaseReaderModule module, Provider<OrientationProducer> producerProvider) {
    return new BaseReaderModule_ProvideOrientationEventProducerFactory(module, producerProvider);
  }

  /**
   * Static, so a component can call the module directly without building a factory.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static OrientationEventProducer provideOrientationEventProducer(BaseReaderModule instance, OrientationProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationEventProducer(producer));
  }
}
