/*
 * Supplies a SubscriptionsUiStateEventProducer. It takes a SubscriptionsUiStateProducer from its
 * Provider and calls PaymentModule.provideSubscriptionUiStateEventProducer with it. The companion
 * factory below uses the same producer type for the observe side, so both can sit on one UI-state
 * producer if the upstream binding shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateProducer;

public final class PaymentModule_ProvideSubscriptionUiStateEventProducerFactory implements Factory<SubscriptionsUiStateEventProducer> {
  private final PaymentModule module;

  /**
   * This is resolved per get() call, so the UI-state producer is built only when an event producer
   * is actually requested.
   */
  private final Provider<SubscriptionsUiStateProducer> producerProvider;

  public PaymentModule_ProvideSubscriptionUiStateEventProducerFactory(PaymentModule module, Provider<SubscriptionsUiStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionsUiStateEventProducer get() {
    // Nothing is retained between calls: each call runs the upstream lookup and the module method
    // again.
    return provideSubscriptionUiStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionUiStateEventProducerFactory create(PaymentModule module, Provider<SubscriptionsUiStateProducer> producerProvider) {
    return new PaymentModule_ProvideSubscriptionUiStateEventProducerFactory(module, producerProvider);
  }

  public static SubscriptionsUiStateEventProducer provideSubscriptionUiStateEventProducer(PaymentModule instance, SubscriptionsUiStateProducer producer) {
    // The module's return value passes through a null check, which throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionUiStateEventProducer(producer));
  }
}
