/*
 * Derives a MultiButtonAccessObserveProducer from a MultiButtonAccessProducer through
 * MultiCardModule.provideMultiButtonAccessObserveProducer. The event-producer factory beside it
 * shares this input type but asks the module for the other result. Nothing is resolved until get()
 * is called.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessProducer;

public final class MultiCardModule_ProvideMultiButtonAccessObserveProducerFactory implements Factory<MultiButtonAccessObserveProducer> {
  private final MultiCardModule module;

  /**
   * This Provider is asked for a fresh MultiButtonAccessProducer on each get(), and the factory
   * keeps no reference to the result.
   */
  private final Provider<MultiButtonAccessProducer> producerProvider;

  public MultiCardModule_ProvideMultiButtonAccessObserveProducerFactory(MultiCardModule module,
      Provider<MultiButtonAccessProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MultiButtonAccessObserveProducer get() {
    // Each call resolves the producer first and only then calls the module, so a failure in the
    // Provider stops the call before the module runs.
    return provideMultiButtonAccessObserveProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideMultiButtonAccessObserveProducerFactory create(
      MultiCardModule module, Provider<MultiButtonAccessProducer> producerProvider) {
    return new MultiCardModule_ProvideMultiButtonAccessObserveProducerFactory(module, producerProvider);
  }

  public static MultiButtonAccessObserveProducer provideMultiButtonAccessObserveProducer(
      MultiCardModule instance, MultiButtonAccessProducer producer) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiButtonAccessObserveProducer(producer));
  }
}
