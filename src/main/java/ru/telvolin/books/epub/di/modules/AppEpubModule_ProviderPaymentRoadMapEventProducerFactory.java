/*
 * Supplies a PaymentRoadMapEventProducer derived from a PaymentRoadMapProducer. get() takes the
 * PaymentRoadMapProducer from producerProvider and feeds it to
 * AppEpubModule.providerPaymentRoadMapEventProducer through the static helper of the same name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapEventProducer;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapProducer;

public final class AppEpubModule_ProviderPaymentRoadMapEventProducerFactory implements Factory<PaymentRoadMapEventProducer> {
  private final AppEpubModule module;

  private final Provider<PaymentRoadMapProducer> producerProvider;

  public AppEpubModule_ProviderPaymentRoadMapEventProducerFactory(AppEpubModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PaymentRoadMapEventProducer get() {
    // Every get() refetches from producerProvider and invokes the module anew. This class holds no
    // cached instance.
    return providerPaymentRoadMapEventProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProviderPaymentRoadMapEventProducerFactory create(AppEpubModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    return new AppEpubModule_ProviderPaymentRoadMapEventProducerFactory(module, producerProvider);
  }

  public static PaymentRoadMapEventProducer providerPaymentRoadMapEventProducer(AppEpubModule instance, PaymentRoadMapProducer producer) {
    // Fails with NullPointerException when the module method returns null, so the result handed
    // back is never null.
    return Preconditions.checkNotNullFromProvides(instance.providerPaymentRoadMapEventProducer(producer));
  }
}
