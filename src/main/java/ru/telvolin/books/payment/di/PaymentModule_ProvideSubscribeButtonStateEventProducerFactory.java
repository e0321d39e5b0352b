/*
 * Supplies a SubscribeButtonStateEventProducer. It pulls a SubscribeButtonStateProducer from its
 * Provider and lets PaymentModule.provideSubscribeButtonStateEventProducer build the result from
 * it. create() and the public constructor yield the same kind of instance.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateProducer;

public final class PaymentModule_ProvideSubscribeButtonStateEventProducerFactory implements Factory<SubscribeButtonStateEventProducer> {
  private final PaymentModule module;

  /**
   * This is looked up only when get() runs, so the button-state producer is not constructed along
   * with the factory.
   */
  private final Provider<SubscribeButtonStateProducer> producerProvider;

  public PaymentModule_ProvideSubscribeButtonStateEventProducerFactory(PaymentModule module, Provider<SubscribeButtonStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscribeButtonStateEventProducer get() {
    // Nothing is memoised: a second call fetches the producer again and invokes the module method
    // again.
    return provideSubscribeButtonStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscribeButtonStateEventProducerFactory create(PaymentModule module, Provider<SubscribeButtonStateProducer> producerProvider) {
    return new PaymentModule_ProvideSubscribeButtonStateEventProducerFactory(module, producerProvider);
  }

  public static SubscribeButtonStateEventProducer provideSubscribeButtonStateEventProducer(PaymentModule instance, SubscribeButtonStateProducer producer) {
    // This helper is static so that code holding the module and producer can skip the Provider. It
    // still enforces a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeButtonStateEventProducer(producer));
  }
}
