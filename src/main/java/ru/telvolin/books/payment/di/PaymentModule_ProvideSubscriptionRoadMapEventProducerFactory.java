/*
 * Yields a SubscriptionRoadMapEventProducer. It fetches a SubscriptionRoadMapProducer and hands it
 * to PaymentModule.provideSubscriptionRoadMapEventProducer. The observe-producer factory further
 * down consumes the same producer type, so both can sit on one SubscriptionRoadMapProducer if its
 * binding shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapProducer;

public final class PaymentModule_ProvideSubscriptionRoadMapEventProducerFactory implements Factory<SubscriptionRoadMapEventProducer> {
  private final PaymentModule module;

  /**
   * This Provider is queried inside get() only. A failure there surfaces when the event producer
   * is requested, not when this factory is created.
   */
  private final Provider<SubscriptionRoadMapProducer> producerProvider;

  public PaymentModule_ProvideSubscriptionRoadMapEventProducerFactory(PaymentModule module, Provider<SubscriptionRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionRoadMapEventProducer get() {
    // No memoisation: repeated calls produce whatever the module returns for a freshly fetched
    // producer.
    return provideSubscriptionRoadMapEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionRoadMapEventProducerFactory create(PaymentModule module, Provider<SubscriptionRoadMapProducer> producerProvider) {
    return new PaymentModule_ProvideSubscriptionRoadMapEventProducerFactory(module, producerProvider);
  }

  public static SubscriptionRoadMapEventProducer provideSubscriptionRoadMapEventProducer(PaymentModule instance, SubscriptionRoadMapProducer producer) {
    // The module's output must be non-null, otherwise NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRoadMapEventProducer(producer));
  }
}
