/*
 * Builds a PaymentRoadMapEventProducer by handing a PaymentRoadMapProducer to MultiCardModule. The
 * factory stores the module and a Provider of the producer. On every get() it resolves that
 * producer, then calls the module through the static method, whose result is checked for null.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapProducer;

public final class MultiCardModule_ProvidePaymentRoadMapEventProducerFactory implements Factory<PaymentRoadMapEventProducer> {
  private final MultiCardModule module;

  /**
   * Supplies the PaymentRoadMapProducer and is asked once per get(), so whether the same producer
   * is reused across calls depends on its own scoping.
   */
  private final Provider<PaymentRoadMapProducer> producerProvider;

  public MultiCardModule_ProvidePaymentRoadMapEventProducerFactory(MultiCardModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PaymentRoadMapEventProducer get() {
    return providePaymentRoadMapEventProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvidePaymentRoadMapEventProducerFactory create(MultiCardModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    return new MultiCardModule_ProvidePaymentRoadMapEventProducerFactory(module, producerProvider);
  }

  public static PaymentRoadMapEventProducer providePaymentRoadMapEventProducer(MultiCardModule instance, PaymentRoadMapProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRoadMapEventProducer(producer));
  }
}
