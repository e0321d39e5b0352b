/*
 * Supplies a ChangeBillingButtonsStateEventProducer by asking PaymentModule to derive it from a
 * ChangeBillingButtonsStateProducer. Each get call takes the producer from its provider and routes
 * it, with the module, through the static provide method. That method calls the module and checks
 * the result for null. The factory keeps no result between calls, so repeated gets call the module
 * again.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateProducer;

public final class PaymentModule_ProvideChangeBillingButtonStateEventProducerFactory implements Factory<ChangeBillingButtonsStateEventProducer> {
  private final PaymentModule module;

  private final Provider<ChangeBillingButtonsStateProducer> producerProvider;

  public PaymentModule_ProvideChangeBillingButtonStateEventProducerFactory(PaymentModule module,
      Provider<ChangeBillingButtonsStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ChangeBillingButtonsStateEventProducer get() {
    // The producer is resolved on every call rather than once at construction, so provider scoping
    // decides whether the instance is shared.
    return provideChangeBillingButtonStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideChangeBillingButtonStateEventProducerFactory create(
      PaymentModule module, Provider<ChangeBillingButtonsStateProducer> producerProvider) {
    return new PaymentModule_ProvideChangeBillingButtonStateEventProducerFactory(module, producerProvider);
  }

  public static ChangeBillingButtonsStateEventProducer provideChangeBillingButtonStateEventProducer(
      PaymentModule instance, ChangeBillingButtonsStateProducer producer) {
    // Preconditions.checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBillingButtonStateEventProducer(producer));
  }
}
