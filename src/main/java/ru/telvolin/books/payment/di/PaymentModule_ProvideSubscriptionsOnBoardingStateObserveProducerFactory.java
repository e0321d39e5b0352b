/*
 * Supplies a SubscriptionsOnBoardingObserveProducer by handing a
 * SubscriptionsOnBoardingStateProducer to
 * PaymentModule.provideSubscriptionsOnBoardingStateObserveProducer. It pairs with the onboarding
 * event factory above: the input type is the same and only the module method differs. Any sharing
 * between the two sides follows from how the state producer is bound upstream.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingStateProducer;

public final class PaymentModule_ProvideSubscriptionsOnBoardingStateObserveProducerFactory implements Factory<SubscriptionsOnBoardingObserveProducer> {
  private final PaymentModule module;

  /**
   * This is resolved per get() call and not at construction time.
   */
  private final Provider<SubscriptionsOnBoardingStateProducer> producerProvider;

  public PaymentModule_ProvideSubscriptionsOnBoardingStateObserveProducerFactory(PaymentModule module, Provider<SubscriptionsOnBoardingStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionsOnBoardingObserveProducer get() {
    // Nothing is cached: every call fetches the state producer and asks the module for a result
    // again.
    return provideSubscriptionsOnBoardingStateObserveProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionsOnBoardingStateObserveProducerFactory create(PaymentModule module, Provider<SubscriptionsOnBoardingStateProducer> producerProvider) {
    return new PaymentModule_ProvideSubscriptionsOnBoardingStateObserveProducerFactory(module, producerProvider);
  }

  public static SubscriptionsOnBoardingObserveProducer provideSubscriptionsOnBoardingStateObserveProducer(PaymentModule instance, SubscriptionsOnBoardingStateProducer producer) {
    // NullPointerException is thrown if the module yields null, so callers never receive a null
    // observe producer.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsOnBoardingStateObserveProducer(producer));
  }
}
