/*
 * Yields a PaymentRoadMapObserveProducer from a PaymentRoadMapProducer. The producer comes from
 * producerProvider at get() time and is passed to
 * AppEpubModule.providerPaymentRoadMapObserveProducer through the static method below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapObserveProducer;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapProducer;

public final class AppEpubModule_ProviderPaymentRoadMapObserveProducerFactory implements Factory<PaymentRoadMapObserveProducer> {
  private final AppEpubModule module;

  private final Provider<PaymentRoadMapProducer> producerProvider;

  public AppEpubModule_ProviderPaymentRoadMapObserveProducerFactory(AppEpubModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PaymentRoadMapObserveProducer get() {
    // Both the producer lookup and the module call happen on each get(). No value is kept, so call
    // count equals module invocations.
    return providerPaymentRoadMapObserveProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProviderPaymentRoadMapObserveProducerFactory create(AppEpubModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    return new AppEpubModule_ProviderPaymentRoadMapObserveProducerFactory(module, producerProvider);
  }

  public static PaymentRoadMapObserveProducer providerPaymentRoadMapObserveProducer(AppEpubModule instance, PaymentRoadMapProducer producer) {
    // Can be called statically with ready-made arguments. A null module result raises
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerPaymentRoadMapObserveProducer(producer));
  }
}
