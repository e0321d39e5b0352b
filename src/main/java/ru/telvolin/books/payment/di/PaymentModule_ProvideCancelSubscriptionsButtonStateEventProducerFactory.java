/*
 * Supplies a CancelSubscriptionsButtonStateEventProducer by handing a
 * CancelSubscriptionsButtonStateProducer to PaymentModule. The constructor, or the static create,
 * stores the module and the producer provider. Each get call then resolves the producer and calls
 * the static provide method, which calls the module's method and checks the result for null. No
 * instance is kept between calls, so any sharing comes from the provider or from the module method
 * itself.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateProducer;

public final class PaymentModule_ProvideCancelSubscriptionsButtonStateEventProducerFactory implements Factory<CancelSubscriptionsButtonStateEventProducer> {
  private final PaymentModule module;

  private final Provider<CancelSubscriptionsButtonStateProducer> producerProvider;

  public PaymentModule_ProvideCancelSubscriptionsButtonStateEventProducerFactory(
      PaymentModule module,
      Provider<CancelSubscriptionsButtonStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CancelSubscriptionsButtonStateEventProducer get() {
    // The producer provider is read on every call, so this factory does not fix which producer
    // instance the event side uses.
    return provideCancelSubscriptionsButtonStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideCancelSubscriptionsButtonStateEventProducerFactory create(
      PaymentModule module,
      Provider<CancelSubscriptionsButtonStateProducer> producerProvider) {
    return new PaymentModule_ProvideCancelSubscriptionsButtonStateEventProducerFactory(module, producerProvider);
  }

  public static CancelSubscriptionsButtonStateEventProducer provideCancelSubscriptionsButtonStateEventProducer(
      PaymentModule instance, CancelSubscriptionsButtonStateProducer producer) {
    // A null result from the module throws through Preconditions.checkNotNullFromProvides rather
    // than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelSubscriptionsButtonStateEventProducer(producer));
  }
}
