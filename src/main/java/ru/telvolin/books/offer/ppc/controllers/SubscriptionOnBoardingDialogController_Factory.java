/*
 * Supplies SubscriptionOnBoardingDialogController objects to Dagger from four providers: the offer
 * coroutine scope, the dialog's observe provider, its event producer and the OfferInputApi. create
 * stores the providers, get resolves each one once and hands the values to newInstance, and
 * newInstance calls the controller constructor. Every get call therefore yields a new controller.
 */
package ru.telvolin.books.offer.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogEventProducer;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider;

public final class SubscriptionOnBoardingDialogController_Factory implements Factory<SubscriptionOnBoardingDialogController> {
  private final Provider<OfferCoroutineScope> scopeProvider;

  private final Provider<SubscriptionOnBoardingDialogObserveProvider> subscriptionOnBoardingDialogProvider;

  private final Provider<SubscriptionOnBoardingDialogEventProducer> subscriptionOnBoardingDialogEventProducerProvider;

  private final Provider<OfferInputApi> offerInputApiProvider;

  /**
   * The scope comes first here and in every method below, matching the controller constructor,
   * whose parameter order get and newInstance both follow. The providers are stored without a null
   * check.
   */
  public SubscriptionOnBoardingDialogController_Factory(Provider<OfferCoroutineScope> scopeProvider,
      Provider<SubscriptionOnBoardingDialogObserveProvider> subscriptionOnBoardingDialogProvider,
      Provider<SubscriptionOnBoardingDialogEventProducer> subscriptionOnBoardingDialogEventProducerProvider,
      Provider<OfferInputApi> offerInputApiProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionOnBoardingDialogProvider = subscriptionOnBoardingDialogProvider;
    this.subscriptionOnBoardingDialogEventProducerProvider = subscriptionOnBoardingDialogEventProducerProvider;
    this.offerInputApiProvider = offerInputApiProvider;
  }

  @Override
  public SubscriptionOnBoardingDialogController get() {
    // Providers are read only when a controller is requested, in constructor order, with one
    // lookup each per call. No dependency is resolved earlier, and nothing is cached between
    // calls.
    return newInstance(scopeProvider.get(), subscriptionOnBoardingDialogProvider.get(), subscriptionOnBoardingDialogEventProducerProvider.get(), offerInputApiProvider.get());
  }

  public static SubscriptionOnBoardingDialogController_Factory create(
      Provider<OfferCoroutineScope> scopeProvider,
      Provider<SubscriptionOnBoardingDialogObserveProvider> subscriptionOnBoardingDialogProvider,
      Provider<SubscriptionOnBoardingDialogEventProducer> subscriptionOnBoardingDialogEventProducerProvider,
      Provider<OfferInputApi> offerInputApiProvider) {
    return new SubscriptionOnBoardingDialogController_Factory(scopeProvider, subscriptionOnBoardingDialogProvider, subscriptionOnBoardingDialogEventProducerProvider, offerInputApiProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies. Nothing is
   * checked for null before the values reach the controller.
   */
  public static SubscriptionOnBoardingDialogController newInstance(OfferCoroutineScope scope,
      SubscriptionOnBoardingDialogObserveProvider subscriptionOnBoardingDialogProvider,
      SubscriptionOnBoardingDialogEventProducer subscriptionOnBoardingDialogEventProducer,
      OfferInputApi offerInputApi) {
    return new SubscriptionOnBoardingDialogController(scope, subscriptionOnBoardingDialogProvider, subscriptionOnBoardingDialogEventProducer, offerInputApi);
  }
}
