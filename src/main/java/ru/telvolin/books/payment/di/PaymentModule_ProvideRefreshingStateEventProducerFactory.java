/*
 * Supplies a RefreshingStateEventProducer by passing a RefreshingStateProducer to
 * PaymentModule.provideRefreshingStateEventProducer. The observe-producer factory beside it uses
 * the same upstream type.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateProducer;

public final class PaymentModule_ProvideRefreshingStateEventProducerFactory implements Factory<RefreshingStateEventProducer> {
  private final PaymentModule module;

  /**
   * Resolved only when get runs, never at construction.
   */
  private final Provider<RefreshingStateProducer> producerProvider;

  public PaymentModule_ProvideRefreshingStateEventProducerFactory(PaymentModule module, Provider<RefreshingStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * Each call looks the producer up again and reruns the module method. Nothing is cached.
   */
  @Override
  public RefreshingStateEventProducer get() {
    return provideRefreshingStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideRefreshingStateEventProducerFactory create(PaymentModule module, Provider<RefreshingStateProducer> producerProvider) {
    return new PaymentModule_ProvideRefreshingStateEventProducerFactory(module, producerProvider);
  }

  /**
   * A null return from the module throws NullPointerException.
   */
  public static RefreshingStateEventProducer provideRefreshingStateEventProducer(PaymentModule instance, RefreshingStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshingStateEventProducer(producer));
  }
}
