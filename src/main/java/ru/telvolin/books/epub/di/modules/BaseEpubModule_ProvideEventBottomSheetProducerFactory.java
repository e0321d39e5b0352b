/*
 * Supplies a BottomSheetStateEventProducer built from a BottomSheetStateProducer. get() takes the
 * BottomSheetStateProducer from producerProvider and passes it to
 * BaseEpubModule.provideEventBottomSheetProducer through the static method of the same name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateProducer;

public final class BaseEpubModule_ProvideEventBottomSheetProducerFactory implements Factory<BottomSheetStateEventProducer> {
  private final BaseEpubModule module;

  private final Provider<BottomSheetStateProducer> producerProvider;

  public BaseEpubModule_ProvideEventBottomSheetProducerFactory(BaseEpubModule module, Provider<BottomSheetStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomSheetStateEventProducer get() {
    // No memoisation: the producer lookup and the module call both repeat on each invocation.
    return provideEventBottomSheetProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideEventBottomSheetProducerFactory create(BaseEpubModule module, Provider<BottomSheetStateProducer> producerProvider) {
    return new BaseEpubModule_ProvideEventBottomSheetProducerFactory(module, producerProvider);
  }

  public static BottomSheetStateEventProducer provideEventBottomSheetProducer(BaseEpubModule instance, BottomSheetStateProducer producer) {
    // Lets callers bypass the factory when they already hold both arguments. The null check on the
    // module's return still applies and throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBottomSheetProducer(producer));
  }
}
