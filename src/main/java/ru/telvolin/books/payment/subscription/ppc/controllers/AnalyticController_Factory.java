/*
 * Builds AnalyticController instances for Dagger from nine providers: a subscriptions coroutine
 * scope, the payment analytics API and seven observe providers. The constructor and create only
 * store the providers, and nothing is resolved until get runs. get then pulls one value from each
 * provider and passes all nine to newInstance, which calls the AnalyticController constructor with
 * them in the same positional order. Code that already holds the nine dependencies can call
 * newInstance directly and skip the providers.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider;

/**
 * As a Dagger Factory it can stand wherever a Provider of AnalyticController is expected, and this
 * class never caches: each get call runs the AnalyticController constructor again.
 */
public final class AnalyticController_Factory implements Factory<AnalyticController> {
  /**
   * Like the other eight fields it is final and set once in the constructor, so one factory always
   * resolves from the same providers.
   */
  private final Provider<SubscriptionsCoroutineScope> scopeProvider;

  private final Provider<LifeCycleObserveProvider> lifeCycleObserveProvider;

  private final Provider<PaymentAnalyticsApi> paymentAnalyticsApiProvider;

  private final Provider<SubscriptionsListObserveProvider> subscriptionsListObserveProvider;

  private final Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider;

  private final Provider<SubscribeObserveProvider> subscribeObserveProvider;

  private final Provider<DialogInteractionObserveProvider> dialogInteractionObserveProvider;

  private final Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider;

  private final Provider<AnalyticsCommandObserveProvider> analyticsCommandObserveProvider;

  /**
   * Stores each provider without calling get on it, so building the factory resolves nothing. A
   * null provider is accepted here and only fails with a NullPointerException when get
   * dereferences it.
   */
  public AnalyticController_Factory(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<PaymentAnalyticsApi> paymentAnalyticsApiProvider,
      Provider<SubscriptionsListObserveProvider> subscriptionsListObserveProvider,
      Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider,
      Provider<SubscribeObserveProvider> subscribeObserveProvider,
      Provider<DialogInteractionObserveProvider> dialogInteractionObserveProvider,
      Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<AnalyticsCommandObserveProvider> analyticsCommandObserveProvider) {
    this.scopeProvider = scopeProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.paymentAnalyticsApiProvider = paymentAnalyticsApiProvider;
    this.subscriptionsListObserveProvider = subscriptionsListObserveProvider;
    this.clientSubscriptionsObserveProvider = clientSubscriptionsObserveProvider;
    this.subscribeObserveProvider = subscribeObserveProvider;
    this.dialogInteractionObserveProvider = dialogInteractionObserveProvider;
    this.subscriptionRoadMapObserveProvider = subscriptionRoadMapObserveProvider;
    this.analyticsCommandObserveProvider = analyticsCommandObserveProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the scope is requested first and the analytics
   * command provider last. If any provider throws, the later ones are never asked and no
   * controller is created.
   */
  @Override
  public AnalyticController get() {
    return newInstance(scopeProvider.get(), lifeCycleObserveProvider.get(), paymentAnalyticsApiProvider.get(), subscriptionsListObserveProvider.get(), clientSubscriptionsObserveProvider.get(), subscribeObserveProvider.get(), dialogInteractionObserveProvider.get(), subscriptionRoadMapObserveProvider.get(), analyticsCommandObserveProvider.get());
  }

  /**
   * Static route equivalent to the constructor and adds no checks, so the same nine providers give
   * factories that behave identically either way.
   */
  public static AnalyticController_Factory create(
      Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<PaymentAnalyticsApi> paymentAnalyticsApiProvider,
      Provider<SubscriptionsListObserveProvider> subscriptionsListObserveProvider,
      Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider,
      Provider<SubscribeObserveProvider> subscribeObserveProvider,
      Provider<DialogInteractionObserveProvider> dialogInteractionObserveProvider,
      Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<AnalyticsCommandObserveProvider> analyticsCommandObserveProvider) {
    return new AnalyticController_Factory(scopeProvider, lifeCycleObserveProvider, paymentAnalyticsApiProvider, subscriptionsListObserveProvider, clientSubscriptionsObserveProvider, subscribeObserveProvider, dialogInteractionObserveProvider, subscriptionRoadMapObserveProvider, analyticsCommandObserveProvider);
  }

  /**
   * Used by get and by callers holding ready instances, so both routes build the controller the
   * same way. Values go to the AnalyticController constructor by position, so this parameter list
   * must stay in step with that constructor.
   */
  public static AnalyticController newInstance(SubscriptionsCoroutineScope scope,
      LifeCycleObserveProvider lifeCycleObserveProvider,
      PaymentAnalyticsApi paymentAnalyticsApi,
      SubscriptionsListObserveProvider subscriptionsListObserveProvider,
      ClientSubscriptionsObserveProvider clientSubscriptionsObserveProvider,
      SubscribeObserveProvider subscribeObserveProvider,
      DialogInteractionObserveProvider dialogInteractionObserveProvider,
      SubscriptionRoadMapObserveProvider subscriptionRoadMapObserveProvider,
      AnalyticsCommandObserveProvider analyticsCommandObserveProvider) {
    return new AnalyticController(scope, lifeCycleObserveProvider, paymentAnalyticsApi, subscriptionsListObserveProvider, clientSubscriptionsObserveProvider, subscribeObserveProvider, dialogInteractionObserveProvider, subscriptionRoadMapObserveProvider, analyticsCommandObserveProvider);
  }
}
