/*
 * Produces a SubscriptionRoadMapObserveProducer from a SubscriptionRoadMapProducer using
 * PaymentModule.provideSubscriptionRoadMapObserveProducer. It takes the same input as the roadmap
 * event-producer factory, so the event and observe sides can be tied to one producer when the
 * upstream binding shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapProducer;

public final class PaymentModule_ProvideSubscriptionRoadMapObserveProducerFactory implements Factory<SubscriptionRoadMapObserveProducer> {
  private final PaymentModule module;

  /**
   * This is resolved lazily. The SubscriptionRoadMapProducer is built only when this observe
   * producer is first requested.
   */
  private final Provider<SubscriptionRoadMapProducer> producerProvider;

  public PaymentModule_ProvideSubscriptionRoadMapObserveProducerFactory(PaymentModule module, Provider<SubscriptionRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionRoadMapObserveProducer get() {
    // Each call performs the full lookup and module call again. This factory keeps no reference to
    // earlier results.
    return provideSubscriptionRoadMapObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionRoadMapObserveProducerFactory create(PaymentModule module, Provider<SubscriptionRoadMapProducer> producerProvider) {
    return new PaymentModule_ProvideSubscriptionRoadMapObserveProducerFactory(module, producerProvider);
  }

  public static SubscriptionRoadMapObserveProducer provideSubscriptionRoadMapObserveProducer(PaymentModule instance, SubscriptionRoadMapProducer producer) {
    // This static path is shared with get(). Either way, a null from the module leads to
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRoadMapObserveProducer(producer));
  }
}
