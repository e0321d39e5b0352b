/*
 * Produces a CurrentIndexStateObserveProducer from a CurrentIndexStateProducer through
 * MultiCardModule.provideCurrentIndexStateObserveProducer, resolving the input lazily on every
 * request.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateProducer;

public final class MultiCardModule_ProvideCurrentIndexStateObserveProducerFactory implements Factory<CurrentIndexStateObserveProducer> {
  private final MultiCardModule module;

  /**
   * Supplies the module method's single argument. Because it is read only in get(), constructing
   * this factory does not resolve the dependency.
   */
  private final Provider<CurrentIndexStateProducer> producerProvider;

  public MultiCardModule_ProvideCurrentIndexStateObserveProducerFactory(MultiCardModule module, Provider<CurrentIndexStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CurrentIndexStateObserveProducer get() {
    return provideCurrentIndexStateObserveProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideCurrentIndexStateObserveProducerFactory create(MultiCardModule module, Provider<CurrentIndexStateProducer> producerProvider) {
    return new MultiCardModule_ProvideCurrentIndexStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Shared by get() and by callers holding the producer directly. checkNotNullFromProvides turns a
   * null module result into a NullPointerException, so consumers never receive null.
   */
  public static CurrentIndexStateObserveProducer provideCurrentIndexStateObserveProducer(MultiCardModule instance, CurrentIndexStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentIndexStateObserveProducer(producer));
  }
}
