/*
 * Builds PurchaseController instances for Dagger from nine providers: a subscriptions coroutine
 * scope, the payment analytics API, a road-map event producer, several observe and event
 * providers, and a SubscriptionRoadMap.Factory. Construction only stores the providers, and get
 * resolves all nine in declaration order before passing them to newInstance. newInstance calls the
 * PurchaseController constructor with the values in the same positional order and can be used
 * directly when the dependencies already exist.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapEventProducer;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceObserveProvider;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

/**
 * This factory caches nothing, so each get produces a separate PurchaseController built from
 * whatever its providers return at that moment.
 */
public final class PurchaseController_Factory implements Factory<PurchaseController> {
  private final Provider<SubscriptionsCoroutineScope> scopeProvider;

  private final Provider<PaymentAnalyticsApi> paymentAnalyticsApiProvider;

  /**
   * Holds a provider for the producer, not the producer itself. The producer instance is only
   * obtained when get runs.
   */
  private final Provider<SubscriptionRoadMapEventProducer> subscriptionRoadMapEventProducerProvider;

  private final Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider;

  private final Provider<SubscriptionRoadMapEventProvider> subscriptionRoadMapEventProvider;

  private final Provider<SubscribeProcessEventProvider> subscribeProcessEventProvider;

  private final Provider<SubscriptionsPlaceObserveProvider> subscriptionsPlaceObserveProvider;

  private final Provider<CommonInteractionEventProvider> commonInteractionEventProvider;

  /**
   * The dependency here is itself a factory type, SubscriptionRoadMap.Factory. The controller
   * receives that factory and not a ready road map, so any road map is created later by the
   * controller's own code.
   */
  private final Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider;

  /**
   * Copies the nine references without resolving them or checking them for null. A null provider
   * only fails once get dereferences it.
   */
  public PurchaseController_Factory(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentAnalyticsApi> paymentAnalyticsApiProvider,
      Provider<SubscriptionRoadMapEventProducer> subscriptionRoadMapEventProducerProvider,
      Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<SubscriptionRoadMapEventProvider> subscriptionRoadMapEventProvider,
      Provider<SubscribeProcessEventProvider> subscribeProcessEventProvider,
      Provider<SubscriptionsPlaceObserveProvider> subscriptionsPlaceObserveProvider,
      Provider<CommonInteractionEventProvider> commonInteractionEventProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.paymentAnalyticsApiProvider = paymentAnalyticsApiProvider;
    this.subscriptionRoadMapEventProducerProvider = subscriptionRoadMapEventProducerProvider;
    this.subscriptionRoadMapObserveProvider = subscriptionRoadMapObserveProvider;
    this.subscriptionRoadMapEventProvider = subscriptionRoadMapEventProvider;
    this.subscribeProcessEventProvider = subscribeProcessEventProvider;
    this.subscriptionsPlaceObserveProvider = subscriptionsPlaceObserveProvider;
    this.commonInteractionEventProvider = commonInteractionEventProvider;
    this.subscriptionRoadMapFactoryProvider = subscriptionRoadMapFactoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the scope is resolved first and the road-map factory
   * last. Any exception along the way aborts before the PurchaseController constructor runs.
   */
  @Override
  public PurchaseController get() {
    return newInstance(scopeProvider.get(), paymentAnalyticsApiProvider.get(), subscriptionRoadMapEventProducerProvider.get(), subscriptionRoadMapObserveProvider.get(), subscriptionRoadMapEventProvider.get(), subscribeProcessEventProvider.get(), subscriptionsPlaceObserveProvider.get(), commonInteractionEventProvider.get(), subscriptionRoadMapFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with no extra checks.
   */
  public static PurchaseController_Factory create(
      Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentAnalyticsApi> paymentAnalyticsApiProvider,
      Provider<SubscriptionRoadMapEventProducer> subscriptionRoadMapEventProducerProvider,
      Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<SubscriptionRoadMapEventProvider> subscriptionRoadMapEventProvider,
      Provider<SubscribeProcessEventProvider> subscribeProcessEventProvider,
      Provider<SubscriptionsPlaceObserveProvider> subscriptionsPlaceObserveProvider,
      Provider<CommonInteractionEventProvider> commonInteractionEventProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider) {
    return new PurchaseController_Factory(scopeProvider, paymentAnalyticsApiProvider, subscriptionRoadMapEventProducerProvider, subscriptionRoadMapObserveProvider, subscriptionRoadMapEventProvider, subscribeProcessEventProvider, subscriptionsPlaceObserveProvider, commonInteractionEventProvider, subscriptionRoadMapFactoryProvider);
  }

  /**
   * Shared by get and direct callers, so the PurchaseController constructor is called from one
   * place only. Values are passed by position, so this parameter order must match that
   * constructor.
   */
  public static PurchaseController newInstance(SubscriptionsCoroutineScope scope,
      PaymentAnalyticsApi paymentAnalyticsApi,
      SubscriptionRoadMapEventProducer subscriptionRoadMapEventProducer,
      SubscriptionRoadMapObserveProvider subscriptionRoadMapObserveProvider,
      SubscriptionRoadMapEventProvider subscriptionRoadMapEventProvider,
      SubscribeProcessEventProvider subscribeProcessEventProvider,
      SubscriptionsPlaceObserveProvider subscriptionsPlaceObserveProvider,
      CommonInteractionEventProvider commonInteractionEventProvider,
      SubscriptionRoadMap.Factory subscriptionRoadMapFactory) {
    return new PurchaseController(scope, paymentAnalyticsApi, subscriptionRoadMapEventProducer, subscriptionRoadMapObserveProvider, subscriptionRoadMapEventProvider, subscribeProcessEventProvider, subscriptionsPlaceObserveProvider, commonInteractionEventProvider, subscriptionRoadMapFactory);
  }
}
