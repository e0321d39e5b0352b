/*
 * Supplies a CancelSubscriptionsButtonStateObserveProducer by passing a
 * CancelSubscriptionsButtonStateProducer from its provider to PaymentModule. It mirrors the event
 * factory for the same button state and takes the same producer type. When the provider hands out
 * one shared producer, both factories derive from that same producer. Each get call reaches the
 * module through the static provide method, which checks the result for null.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateProducer;

public final class PaymentModule_ProvideCancelSubscriptionsButtonStateObserveProducerFactory implements Factory<CancelSubscriptionsButtonStateObserveProducer> {
  private final PaymentModule module;

  private final Provider<CancelSubscriptionsButtonStateProducer> producerProvider;

  public PaymentModule_ProvideCancelSubscriptionsButtonStateObserveProducerFactory(
      PaymentModule module,
      Provider<CancelSubscriptionsButtonStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CancelSubscriptionsButtonStateObserveProducer get() {
    // Nothing is cached, so each call resolves the producer and calls the module method again.
    return provideCancelSubscriptionsButtonStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideCancelSubscriptionsButtonStateObserveProducerFactory create(
      PaymentModule module,
      Provider<CancelSubscriptionsButtonStateProducer> producerProvider) {
    return new PaymentModule_ProvideCancelSubscriptionsButtonStateObserveProducerFactory(module, producerProvider);
  }

  public static CancelSubscriptionsButtonStateObserveProducer provideCancelSubscriptionsButtonStateObserveProducer(
      PaymentModule instance, CancelSubscriptionsButtonStateProducer producer) {
    // A null returned by the module throws here, so injection sites never receive a null observe
    // producer.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelSubscriptionsButtonStateObserveProducer(producer));
  }
}
