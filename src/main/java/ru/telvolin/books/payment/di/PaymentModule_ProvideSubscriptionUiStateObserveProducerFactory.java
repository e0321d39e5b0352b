/*
 * Supplies a SubscriptionsUiStateObserveProducer by handing a SubscriptionsUiStateProducer to
 * PaymentModule.provideSubscriptionUiStateObserveProducer. It shares its input type with the
 * UI-state event factory above, so the two can be driven by one producer when the upstream binding
 * shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateProducer;

public final class PaymentModule_ProvideSubscriptionUiStateObserveProducerFactory implements Factory<SubscriptionsUiStateObserveProducer> {
  private final PaymentModule module;

  /**
   * This is looked up lazily in get(). Whether each lookup returns the same producer depends on
   * how the Provider is bound.
   */
  private final Provider<SubscriptionsUiStateProducer> producerProvider;

  public PaymentModule_ProvideSubscriptionUiStateObserveProducerFactory(PaymentModule module, Provider<SubscriptionsUiStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionsUiStateObserveProducer get() {
    // The producer is fetched before the module call, and the pair is redone on every call because
    // there is no cache.
    return provideSubscriptionUiStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionUiStateObserveProducerFactory create(PaymentModule module, Provider<SubscriptionsUiStateProducer> producerProvider) {
    return new PaymentModule_ProvideSubscriptionUiStateObserveProducerFactory(module, producerProvider);
  }

  public static SubscriptionsUiStateObserveProducer provideSubscriptionUiStateObserveProducer(PaymentModule instance, SubscriptionsUiStateProducer producer) {
    // A null from the module ends in NullPointerException here, so the observe producer is always
    // non-null when returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionUiStateObserveProducer(producer));
  }
}
