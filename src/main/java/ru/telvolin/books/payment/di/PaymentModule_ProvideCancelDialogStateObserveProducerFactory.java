/*
 * Supplies a CancelDialogStateObserveProducer by passing a CancelDialogStateProducer from its
 * provider to PaymentModule on each get call. The event-producer factory takes the same
 * CancelDialogStateProducer type, so if that provider returns a shared instance, the observe and
 * event sides work on one underlying producer. The static provide method is the single place where
 * the module is called and the result checked for null.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateProducer;

public final class PaymentModule_ProvideCancelDialogStateObserveProducerFactory implements Factory<CancelDialogStateObserveProducer> {
  private final PaymentModule module;

  private final Provider<CancelDialogStateProducer> producerProvider;

  public PaymentModule_ProvideCancelDialogStateObserveProducerFactory(PaymentModule module,
      Provider<CancelDialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CancelDialogStateObserveProducer get() {
    return provideCancelDialogStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideCancelDialogStateObserveProducerFactory create(
      PaymentModule module, Provider<CancelDialogStateProducer> producerProvider) {
    return new PaymentModule_ProvideCancelDialogStateObserveProducerFactory(module, producerProvider);
  }

  public static CancelDialogStateObserveProducer provideCancelDialogStateObserveProducer(
      PaymentModule instance, CancelDialogStateProducer producer) {
    // A null return from the module throws here instead of reaching code that injects the observe
    // producer.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelDialogStateObserveProducer(producer));
  }
}
