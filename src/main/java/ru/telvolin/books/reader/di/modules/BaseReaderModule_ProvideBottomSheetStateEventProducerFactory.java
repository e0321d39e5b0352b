/*
 * Builds a BottomSheetStateEventProducer from a BottomSheetStateProducer by calling
 * BaseReaderModule.provideBottomSheetStateEventProducer. The constructor and create store the
 * module and the producer provider without checks. get fetches the producer on each call and
 * passes it through the static helper.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateProducer;

public final class BaseReaderModule_ProvideBottomSheetStateEventProducerFactory implements Factory<BottomSheetStateEventProducer> {
  private final BaseReaderModule module;

  private final Provider<BottomSheetStateProducer> producerProvider;

  public BaseReaderModule_ProvideBottomSheetStateEventProducerFactory(BaseReaderModule module,
      Provider<BottomSheetStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomSheetStateEventProducer get() {
    return provideBottomSheetStateEventProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideBottomSheetStateEventProducerFactory create(
      BaseReaderModule module, Provider<BottomSheetStateProducer> producerProvider) {
    return new BaseReaderModule_ProvideBottomSheetStateEventProducerFactory(module, producerProvider);
  }

  /**
   * Callable directly with a ready producer. The module's return value is checked, and a null
   * result throws a NullPointerException.
   */
  public static BottomSheetStateEventProducer provideBottomSheetStateEventProducer(
      BaseReaderModule instance, BottomSheetStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateEventProducer(producer));
  }
}
