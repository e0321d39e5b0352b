/*
 * Produces a SelectedSubscriptionDescriptionsObserveProducer from a
 * SelectedSubscriptionDescriptionsProducer through
 * PaymentModule.provideSelectedSubscriptionsDescriptionsObserveProducer. It takes the same input
 * type as the event-producer factory above and calls a different module method with it. The
 * constructor only stores its two references, and all work happens in get() or the static helper.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsProducer;

public final class PaymentModule_ProvideSelectedSubscriptionsDescriptionsObserveProducerFactory implements Factory<SelectedSubscriptionDescriptionsObserveProducer> {
  private final PaymentModule module;

  /**
   * This is read lazily on each get(). Its scoping decides whether this factory and the
   * event-producer factory see one producer or separate ones.
   */
  private final Provider<SelectedSubscriptionDescriptionsProducer> producerProvider;

  public PaymentModule_ProvideSelectedSubscriptionsDescriptionsObserveProducerFactory(PaymentModule module, Provider<SelectedSubscriptionDescriptionsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SelectedSubscriptionDescriptionsObserveProducer get() {
    // Each call repeats the whole chain, fetching the upstream producer and running the module
    // method, because this class holds no result.
    return provideSelectedSubscriptionsDescriptionsObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSelectedSubscriptionsDescriptionsObserveProducerFactory create(PaymentModule module, Provider<SelectedSubscriptionDescriptionsProducer> producerProvider) {
    return new PaymentModule_ProvideSelectedSubscriptionsDescriptionsObserveProducerFactory(module, producerProvider);
  }

  public static SelectedSubscriptionDescriptionsObserveProducer provideSelectedSubscriptionsDescriptionsObserveProducer(PaymentModule instance, SelectedSubscriptionDescriptionsProducer producer) {
    // The module's return value is checked for null. A null aborts with NullPointerException
    // rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSubscriptionsDescriptionsObserveProducer(producer));
  }
}
