/*
 * Turns a MultiButtonAccessProducer into a MultiButtonAccessEventProducer by passing it to
 * MultiCardModule.provideMultiButtonAccessEventProducer. Building the factory only stores the
 * module and the Provider; get() then resolves the producer, calls the module and checks the
 * result.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessProducer;

public final class MultiCardModule_ProvideMultiButtonAccessEventProducerFactory implements Factory<MultiButtonAccessEventProducer> {
  private final MultiCardModule module;

  /**
   * This Provider is queried again on every get(), and the factory never keeps the
   * MultiButtonAccessProducer it receives.
   */
  private final Provider<MultiButtonAccessProducer> producerProvider;

  public MultiCardModule_ProvideMultiButtonAccessEventProducerFactory(MultiCardModule module,
      Provider<MultiButtonAccessProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MultiButtonAccessEventProducer get() {
    // The producer is resolved before the module is called, so if the Provider throws, the module
    // method does not run.
    return provideMultiButtonAccessEventProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideMultiButtonAccessEventProducerFactory create(
      MultiCardModule module, Provider<MultiButtonAccessProducer> producerProvider) {
    return new MultiCardModule_ProvideMultiButtonAccessEventProducerFactory(module, producerProvider);
  }

  public static MultiButtonAccessEventProducer provideMultiButtonAccessEventProducer(
      MultiCardModule instance, MultiButtonAccessProducer producer) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiButtonAccessEventProducer(producer));
  }
}
