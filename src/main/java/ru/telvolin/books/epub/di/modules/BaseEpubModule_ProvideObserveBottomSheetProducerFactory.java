/*
 * Supplies a BottomSheetStateObserveProducer for injection by resolving a BottomSheetStateProducer
 * from its provider and passing it to BaseEpubModule.provideObserveBottomSheetProducer.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BottomSheetStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateProducer;

public final class BaseEpubModule_ProvideObserveBottomSheetProducerFactory implements Factory<BottomSheetStateObserveProducer> {
  private final BaseEpubModule module;

  private final Provider<BottomSheetStateProducer> producerProvider;

  public BaseEpubModule_ProvideObserveBottomSheetProducerFactory(BaseEpubModule module, Provider<BottomSheetStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomSheetStateObserveProducer get() {
    // Every call resolves the producer again and reruns the module method. This factory keeps no
    // instance, so any sharing depends on what the provider and the module return.
    return provideObserveBottomSheetProducer(module, producerProvider.get());
  }

  public static BaseEpubModule_ProvideObserveBottomSheetProducerFactory create(BaseEpubModule module, Provider<BottomSheetStateProducer> producerProvider) {
    return new BaseEpubModule_ProvideObserveBottomSheetProducerFactory(module, producerProvider);
  }

  public static BottomSheetStateObserveProducer provideObserveBottomSheetProducer(BaseEpubModule instance, BottomSheetStateProducer producer) {
    // Throws NullPointerException if the module returns null, so the failure shows up here rather
    // than later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveBottomSheetProducer(producer));
  }
}
