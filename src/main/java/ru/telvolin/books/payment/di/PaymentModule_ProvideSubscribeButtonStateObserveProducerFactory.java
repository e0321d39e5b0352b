/*
 * Supplies a SubscribeButtonStateObserveProducer. It obtains a SubscribeButtonStateProducer and
 * passes it to PaymentModule.provideSubscribeButtonStateObserveProducer. Its input type matches
 * the button-state event factory above, while a separate module method shapes the output.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateProducer;

public final class PaymentModule_ProvideSubscribeButtonStateObserveProducerFactory implements Factory<SubscribeButtonStateObserveProducer> {
  private final PaymentModule module;

  /**
   * This is resolved per get() call. Whether successive calls return one shared producer is
   * decided by this Provider, not here.
   */
  private final Provider<SubscribeButtonStateProducer> producerProvider;

  public PaymentModule_ProvideSubscribeButtonStateObserveProducerFactory(PaymentModule module, Provider<SubscribeButtonStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscribeButtonStateObserveProducer get() {
    // The dependency is fetched before the module call. Any exception it throws propagates
    // unchanged to the caller of get().
    return provideSubscribeButtonStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscribeButtonStateObserveProducerFactory create(PaymentModule module, Provider<SubscribeButtonStateProducer> producerProvider) {
    return new PaymentModule_ProvideSubscribeButtonStateObserveProducerFactory(module, producerProvider);
  }

  public static SubscribeButtonStateObserveProducer provideSubscribeButtonStateObserveProducer(PaymentModule instance, SubscribeButtonStateProducer producer) {
    // NullPointerException is raised if the module hands back null, so consumers can rely on a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeButtonStateObserveProducer(producer));
  }
}
