/*
 * Supplies a CancelDialogStateEventProducer by asking PaymentModule to derive it from a
 * CancelDialogStateProducer. Each get call takes a producer from its provider and passes it, with
 * the module, to the static provide method. That method calls the module and checks the result for
 * null. Nothing is cached here, so every get calls the module method again.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateProducer;

public final class PaymentModule_ProvideCancelDialogStateEventProducerFactory implements Factory<CancelDialogStateEventProducer> {
  private final PaymentModule module;

  private final Provider<CancelDialogStateProducer> producerProvider;

  public PaymentModule_ProvideCancelDialogStateEventProducerFactory(PaymentModule module,
      Provider<CancelDialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public CancelDialogStateEventProducer get() {
    return provideCancelDialogStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideCancelDialogStateEventProducerFactory create(
      PaymentModule module, Provider<CancelDialogStateProducer> producerProvider) {
    return new PaymentModule_ProvideCancelDialogStateEventProducerFactory(module, producerProvider);
  }

  public static CancelDialogStateEventProducer provideCancelDialogStateEventProducer(
      PaymentModule instance, CancelDialogStateProducer producer) {
    // Preconditions.checkNotNullFromProvides throws if the module returns null, so dependents
    // never receive a null producer.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelDialogStateEventProducer(producer));
  }
}
