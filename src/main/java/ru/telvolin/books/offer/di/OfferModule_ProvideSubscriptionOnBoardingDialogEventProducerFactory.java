/*
 * Creates a SubscriptionOnBoardingDialogEventProducer from a SubscriptionOnBoardingDialogProducer
 * through OfferModule.provideSubscriptionOnBoardingDialogEventProducer. Control runs from get to
 * the upstream Provider, then to the static method, then to the module. The observe-producer
 * factory next to it depends on the same producer type.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogEventProducer;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogProducer;

public final class OfferModule_ProvideSubscriptionOnBoardingDialogEventProducerFactory implements Factory<SubscriptionOnBoardingDialogEventProducer> {
  private final OfferModule module;

  /**
   * Looked up lazily, so the producer is only touched when get runs, not when the factory is
   * built.
   */
  private final Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider;

  public OfferModule_ProvideSubscriptionOnBoardingDialogEventProducerFactory(OfferModule module, Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider) {
    this.module = module;
    this.subscriptionOnBoardingDialogProducerProvider = subscriptionOnBoardingDialogProducerProvider;
  }

  /**
   * A second call repeats both the lookup and the module call, so it may return a different
   * instance.
   */
  @Override
  public SubscriptionOnBoardingDialogEventProducer get() {
    return provideSubscriptionOnBoardingDialogEventProducer(module, subscriptionOnBoardingDialogProducerProvider.get());
  }

  public static OfferModule_ProvideSubscriptionOnBoardingDialogEventProducerFactory create(OfferModule module, Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider) {
    return new OfferModule_ProvideSubscriptionOnBoardingDialogEventProducerFactory(module, subscriptionOnBoardingDialogProducerProvider);
  }

  /**
   * Lets callers supply a producer they have already resolved. A null return from the module
   * throws NullPointerException.
   */
  public static SubscriptionOnBoardingDialogEventProducer provideSubscriptionOnBoardingDialogEventProducer(OfferModule instance, SubscriptionOnBoardingDialogProducer subscriptionOnBoardingDialogProducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionOnBoardingDialogEventProducer(subscriptionOnBoardingDialogProducer));
  }
}
