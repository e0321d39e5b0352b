/*
 * Builds a RefreshingStateObserveProducer from a RefreshingStateProducer via
 * PaymentModule.provideRefreshingStateObserveProducer. It shares its input type with the
 * event-producer factory.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateProducer;

public final class PaymentModule_ProvideRefreshingStateObserveProducerFactory implements Factory<RefreshingStateObserveProducer> {
  private final PaymentModule module;

  /**
   * This Provider is not read until get, so construction does no lookup.
   */
  private final Provider<RefreshingStateProducer> producerProvider;

  public PaymentModule_ProvideRefreshingStateObserveProducerFactory(PaymentModule module, Provider<RefreshingStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * Performs one upstream lookup and one module call per invocation, with no memoization.
   */
  @Override
  public RefreshingStateObserveProducer get() {
    return provideRefreshingStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideRefreshingStateObserveProducerFactory create(PaymentModule module, Provider<RefreshingStateProducer> producerProvider) {
    return new PaymentModule_ProvideRefreshingStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Can be called with a producer that is already resolved. A null result throws
   * NullPointerException.
   */
  public static RefreshingStateObserveProducer provideRefreshingStateObserveProducer(PaymentModule instance, RefreshingStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshingStateObserveProducer(producer));
  }
}
