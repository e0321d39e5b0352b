/*
 * Produces the PaymentRoadMapEventProducer type by passing a PaymentRoadMapProducer from its
 * provider to ComicsReaderModule.providerPaymentRoadMapEventProducer. The module's result is
 * null-checked before get() returns it.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapProducer;

public final class ComicsReaderModule_ProviderPaymentRoadMapEventProducerFactory implements Factory<PaymentRoadMapEventProducer> {
  private final ComicsReaderModule module;

  private final Provider<PaymentRoadMapProducer> producerProvider;

  public ComicsReaderModule_ProviderPaymentRoadMapEventProducerFactory(ComicsReaderModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PaymentRoadMapEventProducer get() {
    // Every call asks producerProvider again and reruns the module method. Whether one
    // PaymentRoadMapProducer is shared depends on that provider's scope.
    return providerPaymentRoadMapEventProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProviderPaymentRoadMapEventProducerFactory create(ComicsReaderModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    return new ComicsReaderModule_ProviderPaymentRoadMapEventProducerFactory(module, producerProvider);
  }

  /**
   * Static so it runs with just a module and a producer. Preconditions.checkNotNullFromProvides
   * throws on a null module result, so dependents never receive null.
   */
  public static PaymentRoadMapEventProducer providerPaymentRoadMapEventProducer(ComicsReaderModule instance, PaymentRoadMapProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providerPaymentRoadMapEventProducer(producer));
  }
}
