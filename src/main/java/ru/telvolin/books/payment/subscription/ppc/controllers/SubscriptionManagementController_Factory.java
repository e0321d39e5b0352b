/*
 * Builds SubscriptionManagementController instances for Dagger from twelve providers. These cover
 * a subscriptions coroutine scope, the payment input and output APIs, several observe providers
 * for subscribe, login, road-map and client-subscription data, and event providers for repeat,
 * billing change, dialog, common interaction and analytics commands. The factory only stores the
 * providers when created. Each get call resolves all twelve in declaration order and forwards them
 * to newInstance, which passes them by position to the SubscriptionManagementController
 * constructor. Callers that already hold the twelve instances can use newInstance without any
 * providers.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.di.api.PaymentOutputApi;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider;

/**
 * Each get call constructs a new controller, since no built instance is stored on the factory.
 */
public final class SubscriptionManagementController_Factory implements Factory<SubscriptionManagementController> {
  /**
   * All twelve fields are final and set once in the constructor, so a factory is permanently bound
   * to the providers it was given.
   */
  private final Provider<SubscriptionsCoroutineScope> scopeProvider;

  /**
   * The input API is second in the argument list while the output API comes eleventh. Both orders
   * follow the positions the controller constructor expects, not any grouping by type.
   */
  private final Provider<PaymentInputApi> paymentInputApiProvider;

  private final Provider<SubscribeObserveProvider> subscribeObserveProvider;

  private final Provider<RepeatProcessEventProvider> repeatProcessEventProvider;

  private final Provider<ChangeBillingProcessEventProvider> changeBillingProcessEventProvider;

  private final Provider<DialogInteractionEventProvider> dialogInteractionEventProvider;

  private final Provider<CommonInteractionEventProvider> commonInteractionEventProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider;

  private final Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider;

  /**
   * Placed near the end of the list, just before the analytics command provider, matching its
   * position in the argument lists of the constructor, create, get and newInstance.
   */
  private final Provider<PaymentOutputApi> paymentOutputApiProvider;

  private final Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider;

  /**
   * Stores references only, with no resolution and no null checks. A null provider is kept and
   * throws a NullPointerException on the first get.
   */
  public SubscriptionManagementController_Factory(
      Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentInputApi> paymentInputApiProvider,
      Provider<SubscribeObserveProvider> subscribeObserveProvider,
      Provider<RepeatProcessEventProvider> repeatProcessEventProvider,
      Provider<ChangeBillingProcessEventProvider> changeBillingProcessEventProvider,
      Provider<DialogInteractionEventProvider> dialogInteractionEventProvider,
      Provider<CommonInteractionEventProvider> commonInteractionEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider,
      Provider<PaymentOutputApi> paymentOutputApiProvider,
      Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider) {
    // The assignments just mirror the parameters. Adding a dependency means a new field, a
    // constructor parameter and matching entries in create, get and newInstance, in the same
    // position in each.
    this.scopeProvider = scopeProvider;
    this.paymentInputApiProvider = paymentInputApiProvider;
    this.subscribeObserveProvider = subscribeObserveProvider;
    this.repeatProcessEventProvider = repeatProcessEventProvider;
    this.changeBillingProcessEventProvider = changeBillingProcessEventProvider;
    this.dialogInteractionEventProvider = dialogInteractionEventProvider;
    this.commonInteractionEventProvider = commonInteractionEventProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.subscriptionRoadMapObserveProvider = subscriptionRoadMapObserveProvider;
    this.clientSubscriptionsObserveProvider = clientSubscriptionsObserveProvider;
    this.paymentOutputApiProvider = paymentOutputApiProvider;
    this.analyticsCommandEventProvider = analyticsCommandEventProvider;
  }

  /**
   * Providers are asked left to right, from scope to analytics command provider. If one throws,
   * the later providers are never asked and the controller constructor never runs.
   */
  @Override
  public SubscriptionManagementController get() {
    return newInstance(scopeProvider.get(), paymentInputApiProvider.get(), subscribeObserveProvider.get(), repeatProcessEventProvider.get(), changeBillingProcessEventProvider.get(), dialogInteractionEventProvider.get(), commonInteractionEventProvider.get(), loginObserveProvider.get(), subscriptionRoadMapObserveProvider.get(), clientSubscriptionsObserveProvider.get(), paymentOutputApiProvider.get(), analyticsCommandEventProvider.get());
  }

  /**
   * Static wrapper with no validation that gives a factory identical to one made with the
   * constructor.
   */
  public static SubscriptionManagementController_Factory create(
      Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentInputApi> paymentInputApiProvider,
      Provider<SubscribeObserveProvider> subscribeObserveProvider,
      Provider<RepeatProcessEventProvider> repeatProcessEventProvider,
      Provider<ChangeBillingProcessEventProvider> changeBillingProcessEventProvider,
      Provider<DialogInteractionEventProvider> dialogInteractionEventProvider,
      Provider<CommonInteractionEventProvider> commonInteractionEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<SubscriptionRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider,
      Provider<PaymentOutputApi> paymentOutputApiProvider,
      Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider) {
    return new SubscriptionManagementController_Factory(scopeProvider, paymentInputApiProvider, subscribeObserveProvider, repeatProcessEventProvider, changeBillingProcessEventProvider, dialogInteractionEventProvider, commonInteractionEventProvider, loginObserveProvider, subscriptionRoadMapObserveProvider, clientSubscriptionsObserveProvider, paymentOutputApiProvider, analyticsCommandEventProvider);
  }

  /**
   * The only call site of the SubscriptionManagementController constructor in this file, used by
   * get and by direct callers alike.
   */
  public static SubscriptionManagementController newInstance(
      SubscriptionsCoroutineScope scope, PaymentInputApi paymentInputApi,
      SubscribeObserveProvider subscribeObserveProvider,
      RepeatProcessEventProvider repeatProcessEventProvider,
      ChangeBillingProcessEventProvider changeBillingProcessEventProvider,
      DialogInteractionEventProvider dialogInteractionEventProvider,
      CommonInteractionEventProvider commonInteractionEventProvider,
      LoginObserveProvider loginObserveProvider,
      SubscriptionRoadMapObserveProvider subscriptionRoadMapObserveProvider,
      ClientSubscriptionsObserveProvider clientSubscriptionsObserveProvider,
      PaymentOutputApi paymentOutputApi, AnalyticsCommandEventProvider analyticsCommandEventProvider) {
    // The twelve values are passed in parameter order. Two parameters of the same type swapped
    // here would still compile but would feed the wrong instance into the controller.
    return new SubscriptionManagementController(scope, paymentInputApi, subscribeObserveProvider, repeatProcessEventProvider, changeBillingProcessEventProvider, dialogInteractionEventProvider, commonInteractionEventProvider, loginObserveProvider, subscriptionRoadMapObserveProvider, clientSubscriptionsObserveProvider, paymentOutputApi, analyticsCommandEventProvider);
  }
}
