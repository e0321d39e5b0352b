/*
 * Produces an ActionsObserveProducer from the same ActionsProducer input type as the
 * event-producer factory, by calling BaseReaderModule.provideActionsObserveProducer. The module
 * and the provider are kept as given. Each get fetches the producer anew and passes it on.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ActionsProducer;

public final class BaseReaderModule_ProvideActionsObserveProducerFactory implements Factory<ActionsObserveProducer> {
  private final BaseReaderModule module;

  private final Provider<ActionsProducer> producerProvider;

  public BaseReaderModule_ProvideActionsObserveProducerFactory(BaseReaderModule module,
      Provider<ActionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ActionsObserveProducer get() {
    return provideActionsObserveProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideActionsObserveProducerFactory create(
      BaseReaderModule module, Provider<ActionsProducer> producerProvider) {
    return new BaseReaderModule_ProvideActionsObserveProducerFactory(module, producerProvider);
  }

  public static ActionsObserveProducer provideActionsObserveProducer(BaseReaderModule instance,
      ActionsProducer producer) {
    // A null from the module method raises a NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsObserveProducer(producer));
  }
}
