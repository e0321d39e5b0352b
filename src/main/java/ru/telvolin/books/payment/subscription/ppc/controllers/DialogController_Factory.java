/*
 * Builds DialogController instances for Dagger from ten providers: a subscriptions coroutine
 * scope, the payment output and input APIs, an observe provider, five event providers and two
 * producers. Providers are only stored when the factory is made, and each get call resolves every
 * one of them in declaration order. get then forwards the ten values to newInstance, which passes
 * them positionally to the DialogController constructor. newInstance can also be called directly
 * when the instances are already at hand.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.di.api.PaymentOutputApi;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogEventProducer;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider;

/**
 * Each get call yields a fresh DialogController, since the factory keeps no reference to
 * controllers it has built.
 */
public final class DialogController_Factory implements Factory<DialogController> {
  /**
   * Holds the scope supplier. All ten fields are final and assigned once, so the set of providers
   * cannot change after construction.
   */
  private final Provider<SubscriptionsCoroutineScope> scopeProvider;

  /**
   * The output and input APIs are kept as two separate providers with distinct types, so each
   * lands in its own constructor slot.
   */
  private final Provider<PaymentOutputApi> paymentOutputApiProvider;

  private final Provider<PaymentInputApi> paymentInputApiProvider;

  private final Provider<DialogInteractionObserveProvider> dialogInteractionObserveProvider;

  private final Provider<SubscribeEventProvider> subscribeEventProvider;

  /**
   * Unlike most of the other fields, this one and the next hold providers of producer types. They
   * are still resolved lazily at get time like the rest.
   */
  private final Provider<CancelDialogStateEventProducer> cancelDialogStateEventProducerProvider;

  private final Provider<ChangeBillingDialogEventProducer> changeBillingDialogEventProducerProvider;

  private final Provider<ChangeBillingProcessEventProvider> changeBillingProcessEventProvider;

  private final Provider<CommonInteractionEventProvider> commonInteractionEventProvider;

  private final Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider;

  /**
   * Only copies references, so making the factory has no effect on the dependency graph. A null
   * provider is not rejected here and surfaces as a NullPointerException on the first get.
   */
  public DialogController_Factory(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentOutputApi> paymentOutputApiProvider,
      Provider<PaymentInputApi> paymentInputApiProvider,
      Provider<DialogInteractionObserveProvider> dialogInteractionObserveProvider,
      Provider<SubscribeEventProvider> subscribeEventProvider,
      Provider<CancelDialogStateEventProducer> cancelDialogStateEventProducerProvider,
      Provider<ChangeBillingDialogEventProducer> changeBillingDialogEventProducerProvider,
      Provider<ChangeBillingProcessEventProvider> changeBillingProcessEventProvider,
      Provider<CommonInteractionEventProvider> commonInteractionEventProvider,
      Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider) {
    // The assignment order has no effect on behaviour. The order that matters is the one in get
    // and newInstance, which fixes how values reach the controller.
    this.scopeProvider = scopeProvider;
    this.paymentOutputApiProvider = paymentOutputApiProvider;
    this.paymentInputApiProvider = paymentInputApiProvider;
    this.dialogInteractionObserveProvider = dialogInteractionObserveProvider;
    this.subscribeEventProvider = subscribeEventProvider;
    this.cancelDialogStateEventProducerProvider = cancelDialogStateEventProducerProvider;
    this.changeBillingDialogEventProducerProvider = changeBillingDialogEventProducerProvider;
    this.changeBillingProcessEventProvider = changeBillingProcessEventProvider;
    this.commonInteractionEventProvider = commonInteractionEventProvider;
    this.analyticsCommandEventProvider = analyticsCommandEventProvider;
  }

  /**
   * Providers are asked in argument order, left to right, from scope to analytics command
   * provider. An exception from any of them stops resolution there and no DialogController is
   * built.
   */
  @Override
  public DialogController get() {
    return newInstance(scopeProvider.get(), paymentOutputApiProvider.get(), paymentInputApiProvider.get(), dialogInteractionObserveProvider.get(), subscribeEventProvider.get(), cancelDialogStateEventProducerProvider.get(), changeBillingDialogEventProducerProvider.get(), changeBillingProcessEventProvider.get(), commonInteractionEventProvider.get(), analyticsCommandEventProvider.get());
  }

  /**
   * Static wrapper over the constructor that performs no validation, so it is interchangeable with
   * calling the constructor.
   */
  public static DialogController_Factory create(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentOutputApi> paymentOutputApiProvider,
      Provider<PaymentInputApi> paymentInputApiProvider,
      Provider<DialogInteractionObserveProvider> dialogInteractionObserveProvider,
      Provider<SubscribeEventProvider> subscribeEventProvider,
      Provider<CancelDialogStateEventProducer> cancelDialogStateEventProducerProvider,
      Provider<ChangeBillingDialogEventProducer> changeBillingDialogEventProducerProvider,
      Provider<ChangeBillingProcessEventProvider> changeBillingProcessEventProvider,
      Provider<CommonInteractionEventProvider> commonInteractionEventProvider,
      Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider) {
    return new DialogController_Factory(scopeProvider, paymentOutputApiProvider, paymentInputApiProvider, dialogInteractionObserveProvider, subscribeEventProvider, cancelDialogStateEventProducerProvider, changeBillingDialogEventProducerProvider, changeBillingProcessEventProvider, commonInteractionEventProvider, analyticsCommandEventProvider);
  }

  /**
   * This is the single place where the DialogController constructor is invoked, for both get and
   * direct callers. Its ten parameters are passed by position and must match that constructor's
   * order.
   */
  public static DialogController newInstance(SubscriptionsCoroutineScope scope,
      PaymentOutputApi paymentOutputApi, PaymentInputApi paymentInputApi,
      DialogInteractionObserveProvider dialogInteractionObserveProvider,
      SubscribeEventProvider subscribeEventProvider,
      CancelDialogStateEventProducer cancelDialogStateEventProducer,
      ChangeBillingDialogEventProducer changeBillingDialogEventProducer,
      ChangeBillingProcessEventProvider changeBillingProcessEventProvider,
      CommonInteractionEventProvider commonInteractionEventProvider,
      AnalyticsCommandEventProvider analyticsCommandEventProvider) {
    return new DialogController(scope, paymentOutputApi, paymentInputApi, dialogInteractionObserveProvider, subscribeEventProvider, cancelDialogStateEventProducer, changeBillingDialogEventProducer, changeBillingProcessEventProvider, commonInteractionEventProvider, analyticsCommandEventProvider);
  }
}
