/*
 * Resolves a SubscriptionOnBoardingDialogObserveProducer for Dagger: get obtains a
 * SubscriptionOnBoardingDialogProducer from its Provider and passes it to
 * OfferModule.provideSubscriptionOnBoardingDialogObserveProducer. It shares its upstream type with
 * the event-producer factory, so both wrap the same kind of producer.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogObserveProducer;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogProducer;

public final class OfferModule_ProvideSubscriptionOnBoardingDialogObserveProducerFactory implements Factory<SubscriptionOnBoardingDialogObserveProducer> {
  /**
   * Held only so the module's instance method can be called. The factory keeps no other state.
   */
  private final OfferModule module;

  /**
   * Resolution is deferred until get, so construction does no lookup.
   */
  private final Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider;

  public OfferModule_ProvideSubscriptionOnBoardingDialogObserveProducerFactory(OfferModule module, Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider) {
    this.module = module;
    this.subscriptionOnBoardingDialogProducerProvider = subscriptionOnBoardingDialogProducerProvider;
  }

  /**
   * No caching: each call performs one upstream lookup and one module call.
   */
  @Override
  public SubscriptionOnBoardingDialogObserveProducer get() {
    return provideSubscriptionOnBoardingDialogObserveProducer(module, subscriptionOnBoardingDialogProducerProvider.get());
  }

  public static OfferModule_ProvideSubscriptionOnBoardingDialogObserveProducerFactory create(OfferModule module, Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider) {
    return new OfferModule_ProvideSubscriptionOnBoardingDialogObserveProducerFactory(module, subscriptionOnBoardingDialogProducerProvider);
  }

  /**
   * The module's null results are rejected with NullPointerException rather than handed to the
   * caller.
   */
  public static SubscriptionOnBoardingDialogObserveProducer provideSubscriptionOnBoardingDialogObserveProducer(OfferModule instance, SubscriptionOnBoardingDialogProducer subscriptionOnBoardingDialogProducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionOnBoardingDialogObserveProducer(subscriptionOnBoardingDialogProducer));
  }
}
