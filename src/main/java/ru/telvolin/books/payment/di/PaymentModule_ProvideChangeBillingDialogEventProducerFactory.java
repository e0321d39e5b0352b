/*
 * Supplies a ChangeBillingDialogEventProducer by handing a ChangeBillingDialogProducer, taken from
 * its provider, to PaymentModule. The constructor and the static create only store the module and
 * the provider, and call neither. On each get the producer is resolved and passed to the static
 * provide method, which calls the module and checks the result for null. No caching happens here,
 * so every get runs the module method again.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogProducer;

public final class PaymentModule_ProvideChangeBillingDialogEventProducerFactory implements Factory<ChangeBillingDialogEventProducer> {
  private final PaymentModule module;

  private final Provider<ChangeBillingDialogProducer> producerProvider;

  public PaymentModule_ProvideChangeBillingDialogEventProducerFactory(PaymentModule module,
      Provider<ChangeBillingDialogProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ChangeBillingDialogEventProducer get() {
    return provideChangeBillingDialogEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideChangeBillingDialogEventProducerFactory create(
      PaymentModule module, Provider<ChangeBillingDialogProducer> producerProvider) {
    return new PaymentModule_ProvideChangeBillingDialogEventProducerFactory(module, producerProvider);
  }

  public static ChangeBillingDialogEventProducer provideChangeBillingDialogEventProducer(
      PaymentModule instance, ChangeBillingDialogProducer producer) {
    // Preconditions.checkNotNullFromProvides throws on a null module result, so the dialog event
    // producer handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBillingDialogEventProducer(producer));
  }
}
