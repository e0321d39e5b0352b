/*
 * Supplies a ProgressEventProducer. get draws a ProgressProducer from the held Provider and passes
 * it to BaseReaderModule.provideProgressEventProducer, whose return is checked for null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ProgressEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer;

public final class BaseReaderModule_ProvideProgressEventProducerFactory implements Factory<ProgressEventProducer> {
  private final BaseReaderModule module;

  private final Provider<ProgressProducer> producerProvider;

  public BaseReaderModule_ProvideProgressEventProducerFactory(BaseReaderModule module, Provider<ProgressProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * Every call asks the Provider and the module again. This factory adds no caching of its own.
   */
  @Override
  public ProgressEventProducer get() {
    return provideProgressEventProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideProgressEventProducerFactory create(BaseReaderModule module, Provider<ProgressProducer> producerProvider) {
    return new BaseReaderModule_ProvideProgressEventProducerFactory(module, producerProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws a
   * NullPointerException on null so that no null ProgressEventProducer is handed out.
   */
  public static ProgressEventProducer provideProgressEventProducer(BaseReaderModule instance, ProgressProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgressEventProducer(producer));
  }
}
