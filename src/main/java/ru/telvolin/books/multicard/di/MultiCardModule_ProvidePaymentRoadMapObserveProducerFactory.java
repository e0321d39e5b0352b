/*
 * Produces a PaymentRoadMapObserveProducer from a PaymentRoadMapProducer via MultiCardModule. The
 * constructor and create() only capture the module and the producer's Provider. The work happens
 * in get(), which resolves the producer first and then invokes the module through the static
 * method.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapProducer;

public final class MultiCardModule_ProvidePaymentRoadMapObserveProducerFactory implements Factory<PaymentRoadMapObserveProducer> {
  private final MultiCardModule module;

  private final Provider<PaymentRoadMapProducer> producerProvider;

  public MultiCardModule_ProvidePaymentRoadMapObserveProducerFactory(MultiCardModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PaymentRoadMapObserveProducer get() {
    return providePaymentRoadMapObserveProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvidePaymentRoadMapObserveProducerFactory create(MultiCardModule module, Provider<PaymentRoadMapProducer> producerProvider) {
    return new MultiCardModule_ProvidePaymentRoadMapObserveProducerFactory(module, producerProvider);
  }

  public static PaymentRoadMapObserveProducer providePaymentRoadMapObserveProducer(MultiCardModule instance, PaymentRoadMapProducer producer) {
    // The null check lives here rather than in get(), so direct static callers get the same
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRoadMapObserveProducer(producer));
  }
}
