/*
 * Produces a SelectedSubscriptionDescriptionsEventProducer by wrapping the
 * SelectedSubscriptionDescriptionsProducer taken from its Provider. The module's
 * provideSelectedSubscriptionsDescriptionsEventProducer does the wrapping. The sibling factory
 * below feeds the same producer type into a different module method, so the two results can share
 * one upstream producer if that Provider returns the same object.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsProducer;

public final class PaymentModule_ProvideSelectedSubscriptionsDescriptionsEventProducerFactory implements Factory<SelectedSubscriptionDescriptionsEventProducer> {
  /**
   * This is the same final module object for every get(); the object that is built depends
   * entirely on its method.
   */
  private final PaymentModule module;

  private final Provider<SelectedSubscriptionDescriptionsProducer> producerProvider;

  public PaymentModule_ProvideSelectedSubscriptionsDescriptionsEventProducerFactory(PaymentModule module, Provider<SelectedSubscriptionDescriptionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SelectedSubscriptionDescriptionsEventProducer get() {
    // The producer is fetched first and then passed in. A failure in the upstream Provider stops
    // the call before the module is reached.
    return provideSelectedSubscriptionsDescriptionsEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSelectedSubscriptionsDescriptionsEventProducerFactory create(PaymentModule module, Provider<SelectedSubscriptionDescriptionsProducer> producerProvider) {
    return new PaymentModule_ProvideSelectedSubscriptionsDescriptionsEventProducerFactory(module, producerProvider);
  }

  public static SelectedSubscriptionDescriptionsEventProducer provideSelectedSubscriptionsDescriptionsEventProducer(PaymentModule instance, SelectedSubscriptionDescriptionsProducer producer) {
    // This is the entry point for callers that already hold a producer. A null result from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSubscriptionsDescriptionsEventProducer(producer));
  }
}
