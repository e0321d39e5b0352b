/*
 * Builds an OffertStateObserveProducer on each get by resolving an OffertStateProducer from the
 * injected Provider and passing it to the module's providerOffertStateObserveProducer, then
 * rejecting a null result. Nothing is cached in this class, so reuse depends on the Provider
 * binding and the module.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateProducer;

public final class PaymentModule_ProviderOffertStateObserveProducerFactory implements Factory<OffertStateObserveProducer> {
  private final PaymentModule module;

  private final Provider<OffertStateProducer> producerProvider;

  public PaymentModule_ProviderOffertStateObserveProducerFactory(PaymentModule module,
      Provider<OffertStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public OffertStateObserveProducer get() {
    // The OffertStateProducer is resolved here, only when get runs.
    return providerOffertStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProviderOffertStateObserveProducerFactory create(
      PaymentModule module, Provider<OffertStateProducer> producerProvider) {
    return new PaymentModule_ProviderOffertStateObserveProducerFactory(module, producerProvider);
  }

  public static OffertStateObserveProducer providerOffertStateObserveProducer(PaymentModule module,
      OffertStateProducer producer) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providerOffertStateObserveProducer(producer));
  }
}
