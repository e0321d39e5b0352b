/*
 * Supplies a ChangeBillingButtonsStateObserveProducer from a ChangeBillingButtonsStateProducer by
 * calling PaymentModule. It takes the same producer type as the change-billing event factory, so a
 * shared producer from the provider links the observe and event sides. The constructor and the
 * static create only store the module and the provider. Each get resolves the producer and calls
 * the static provide method, which checks for null.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateProducer;

public final class PaymentModule_ProvideChangeBillingButtonStateObserveProducerFactory implements Factory<ChangeBillingButtonsStateObserveProducer> {
  private final PaymentModule module;

  private final Provider<ChangeBillingButtonsStateProducer> producerProvider;

  public PaymentModule_ProvideChangeBillingButtonStateObserveProducerFactory(PaymentModule module,
      Provider<ChangeBillingButtonsStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ChangeBillingButtonsStateObserveProducer get() {
    // The producer provider is read on every call, and no result is kept between calls.
    return provideChangeBillingButtonStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideChangeBillingButtonStateObserveProducerFactory create(
      PaymentModule module, Provider<ChangeBillingButtonsStateProducer> producerProvider) {
    return new PaymentModule_ProvideChangeBillingButtonStateObserveProducerFactory(module, producerProvider);
  }

  public static ChangeBillingButtonsStateObserveProducer provideChangeBillingButtonStateObserveProducer(
      PaymentModule instance, ChangeBillingButtonsStateProducer producer) {
    // A null result from the module throws here instead of being returned to the observer's
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBillingButtonStateObserveProducer(producer));
  }
}
