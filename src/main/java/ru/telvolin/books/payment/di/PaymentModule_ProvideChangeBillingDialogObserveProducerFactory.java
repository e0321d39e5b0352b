/*
 * Builds a ChangeBillingDialogObserveProducer for a Dagger graph. It pulls a
 * ChangeBillingDialogProducer from its Provider and hands it to PaymentModule's provide method.
 * This class keeps no cached result, so each get() call repeats both steps.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogProducer;

public final class PaymentModule_ProvideChangeBillingDialogObserveProducerFactory implements Factory<ChangeBillingDialogObserveProducer> {
  private final PaymentModule module;

  /**
   * Held unresolved: the producer is fetched only inside get(), so constructing this factory does
   * not construct its dependency.
   */
  private final Provider<ChangeBillingDialogProducer> producerProvider;

  public PaymentModule_ProvideChangeBillingDialogObserveProducerFactory(PaymentModule module,
      Provider<ChangeBillingDialogProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ChangeBillingDialogObserveProducer get() {
    return provideChangeBillingDialogObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideChangeBillingDialogObserveProducerFactory create(
      PaymentModule module, Provider<ChangeBillingDialogProducer> producerProvider) {
    return new PaymentModule_ProvideChangeBillingDialogObserveProducerFactory(module, producerProvider);
  }

  public static ChangeBillingDialogObserveProducer provideChangeBillingDialogObserveProducer(
      PaymentModule instance, ChangeBillingDialogProducer producer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null result never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBillingDialogObserveProducer(producer));
  }
}
