/*
 * Supplies a ProgressObserveProducer. get looks up a ProgressProducer through its Provider and
 * calls the stored module's provideProgressObserveProducer with it, failing on a null return.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer;

public final class BaseReaderModule_ProvideProgressObserveProducerFactory implements Factory<ProgressObserveProducer> {
  private final BaseReaderModule module;

  /**
   * Resolved at each get call rather than at construction, so the ProgressProducer is created only
   * when something requests this value.
   */
  private final Provider<ProgressProducer> producerProvider;

  public BaseReaderModule_ProvideProgressObserveProducerFactory(BaseReaderModule module, Provider<ProgressProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ProgressObserveProducer get() {
    return provideProgressObserveProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideProgressObserveProducerFactory create(BaseReaderModule module, Provider<ProgressProducer> producerProvider) {
    return new BaseReaderModule_ProvideProgressObserveProducerFactory(module, producerProvider);
  }

  /**
   * Lets a component call the module without a factory instance. A null from the module throws a
   * NullPointerException.
   */
  public static ProgressObserveProducer provideProgressObserveProducer(BaseReaderModule instance, ProgressProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgressObserveProducer(producer));
  }
}
