/*
 * Turns an ActionsProducer into an ActionsEventProducer through
 * BaseReaderModule.provideActionsEventProducer. get resolves producerProvider at call time, not at
 * construction, then delegates to the static helper. That helper can also be called directly with
 * a ready producer.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ActionsProducer;

public final class BaseReaderModule_ProvideActionsEventProducerFactory implements Factory<ActionsEventProducer> {
  private final BaseReaderModule module;

  private final Provider<ActionsProducer> producerProvider;

  public BaseReaderModule_ProvideActionsEventProducerFactory(BaseReaderModule module,
      Provider<ActionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ActionsEventProducer get() {
    return provideActionsEventProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideActionsEventProducerFactory create(BaseReaderModule module,
      Provider<ActionsProducer> producerProvider) {
    return new BaseReaderModule_ProvideActionsEventProducerFactory(module, producerProvider);
  }

  public static ActionsEventProducer provideActionsEventProducer(BaseReaderModule instance,
      ActionsProducer producer) {
    // The module's return value is checked for null before it is returned, so a null result fails
    // here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsEventProducer(producer));
  }
}
