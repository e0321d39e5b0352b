/*
 * Builds an OffertStateEventProducer on each get: the injected Provider yields an
 * OffertStateProducer, which goes to the module's providerOffertStateEventProducer, and the result
 * is null-checked. No instance is cached here, so reuse depends on the Provider binding and the
 * module.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateProducer;

public final class PaymentModule_ProviderOffertStateEventProducerFactory implements Factory<OffertStateEventProducer> {
  private final PaymentModule module;

  private final Provider<OffertStateProducer> producerProvider;

  public PaymentModule_ProviderOffertStateEventProducerFactory(PaymentModule module,
      Provider<OffertStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public OffertStateEventProducer get() {
    // The OffertStateProducer is resolved at get time, not at construction.
    return providerOffertStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProviderOffertStateEventProducerFactory create(PaymentModule module,
      Provider<OffertStateProducer> producerProvider) {
    return new PaymentModule_ProviderOffertStateEventProducerFactory(module, producerProvider);
  }

  public static OffertStateEventProducer providerOffertStateEventProducer(PaymentModule module,
      OffertStateProducer producer) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providerOffertStateEventProducer(producer));
  }
}
