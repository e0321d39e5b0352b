/*
 * Produces the PaymentRoadMapObserveProducer type from a PaymentRoadMapProducer via
 * ComicsReaderModule.providerPaymentRoadMapObserveProducer. It takes the same input type as the
 * payment-road-map event factory, so both sides can use one producer when its provider returns a
 * shared instance.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapProducer;

public final class ComicsReaderModule_ProviderPaymentRoadMapObserveProducerFactory implements Factory<PaymentRoadMapObserveProducer> {
  private final ComicsReaderModule module;

  private final Provider<PaymentRoadMapProducer> producerProvider;

  public ComicsReaderModule_ProviderPaymentRoadMapObserveProducerFactory(ComicsReaderModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PaymentRoadMapObserveProducer get() {
    // A fresh producer is requested on each call and passed to the static method. This factory
    // keeps no cached result.
    return providerPaymentRoadMapObserveProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProviderPaymentRoadMapObserveProducerFactory create(ComicsReaderModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    return new ComicsReaderModule_ProviderPaymentRoadMapObserveProducerFactory(module, producerProvider);
  }

  /**
   * Static so no factory instance is needed. A null from the module method throws here rather than
   * being injected.
   */
  public static PaymentRoadMapObserveProducer providerPaymentRoadMapObserveProducer(ComicsReaderModule instance, PaymentRoadMapProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerPaymentRoadMapObserveProducer(producer));
  }
}
