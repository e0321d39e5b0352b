/*
 * Supplies a SubscriptionsOnBoardingEventProducer. It obtains a
 * SubscriptionsOnBoardingStateProducer and passes it to
 * PaymentModule.provideSubscriptionsOnBoardingStateEventProducer. The input is the onboarding
 * state producer and the output is the event-side type. The observe-side factory below uses the
 * same input type, so both can sit on one state producer if its binding shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingStateProducer;

public final class PaymentModule_ProvideSubscriptionsOnBoardingStateEventProducerFactory implements Factory<SubscriptionsOnBoardingEventProducer> {
  private final PaymentModule module;

  /**
   * This is queried only when get() runs, so the onboarding state producer is not built along with
   * this factory.
   */
  private final Provider<SubscriptionsOnBoardingStateProducer> producerProvider;

  public PaymentModule_ProvideSubscriptionsOnBoardingStateEventProducerFactory(PaymentModule module, Provider<SubscriptionsOnBoardingStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionsOnBoardingEventProducer get() {
    // Each call fetches the state producer again and runs the module method again, because there
    // is no stored instance.
    return provideSubscriptionsOnBoardingStateEventProducer(module, producerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionsOnBoardingStateEventProducerFactory create(PaymentModule module, Provider<SubscriptionsOnBoardingStateProducer> producerProvider) {
    return new PaymentModule_ProvideSubscriptionsOnBoardingStateEventProducerFactory(module, producerProvider);
  }

  public static SubscriptionsOnBoardingEventProducer provideSubscriptionsOnBoardingStateEventProducer(PaymentModule instance, SubscriptionsOnBoardingStateProducer producer) {
    // This is the direct entry point for callers that already hold the state producer. It still
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsOnBoardingStateEventProducer(producer));
  }
}
