/*
 * Builds SubscriptionsController instances for Dagger. It holds one javax.inject Provider for each
 * of the controller's twenty-nine dependencies and asks each for a value only when a controller is
 * requested. The static create method wires the providers into a factory, get resolves every
 * provider in a fixed left-to-right order, and newInstance passes the resolved objects straight to
 * the controller constructor. The factory keeps no state besides its final provider fields, so one
 * factory can serve many get calls. The field list, the three parameter lists and the argument
 * lists all share one order, and a change to one must be carried into the rest.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.api.SubscriptionOutputApi;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider;

/**
 * Implementing Factory lets a Dagger component treat this class as a Provider of
 * SubscriptionsController. Each call to get yields a new controller object; whether its
 * dependencies are shared between controllers is decided by the Provider objects supplied to
 * create, not here.
 */
public final class SubscriptionsController_Factory implements Factory<SubscriptionsController> {
  /**
   * Supplies the SubscriptionsCoroutineScope that becomes the first constructor argument. Like
   * every field here it is assigned once in the constructor and never reassigned, so the factory's
   * own state cannot change after construction.
   */
  private final Provider<SubscriptionsCoroutineScope> scopeProvider;

  /**
   * Source of the SubscriptionsUiStateEventProducer. The fields from here to
   * paymentInputApiProvider follow the same order as the parameters of newInstance, which keeps
   * get easy to check against it.
   */
  private final Provider<SubscriptionsUiStateEventProducer> subscriptionsUiStateEventProducerProvider;

  private final Provider<SubscriptionsListObserveProvider> subscriptionsListObserveProvider;

  private final Provider<SubscriptionsListEventProvider> subscriptionsListEventProvider;

  private final Provider<ClientSubscriptionsEventProvider> clientSubscriptionsEventProvider;

  private final Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider;

  private final Provider<RepeatProcessObserveProvider> repeatProcessObserveProvider;

  /**
   * The resume process has two distinct dependencies: an observe provider here and an event
   * provider in the next field. The controller receives them in that order, as its eighth and
   * ninth arguments.
   */
  private final Provider<ResumeProcessObserveProvider> resumeProcessObserveProvider;

  private final Provider<ResumeProcessEventProvider> resumeProcessEventProvider;

  private final Provider<SubscribeProcessObserveProvider> subscribeProcessObserveProvider;

  private final Provider<ChangeBillingProcessObserveProvider> changeBillingProcessObserveProvider;

  private final Provider<CommonInteractionObserveProvider> commonInteractionObserveProvider;

  /**
   * Supplies the RefreshingStateEventProducer, the thirteenth argument, which sits between the
   * common interaction observer and the SubscriptionOutputApi.
   */
  private final Provider<RefreshingStateEventProducer> refreshingStateEventProducerProvider;

  /**
   * Despite the field name, this Provider yields a SubscriptionOutputApi. newInstance forwards it
   * as the fourteenth argument under the parameter name paymentOutputApi.
   */
  private final Provider<SubscriptionOutputApi> paymentOutputApiProvider;

  private final Provider<SelectedSubscriptionObserveProvider> selectedSubscriptionObserveProvider;

  private final Provider<SelectedSubscriptionEventProvider> selectedSubscriptionEventProvider;

  private final Provider<SubscribeEventProvider> subscribeEventProvider;

  private final Provider<SubscribeButtonStateEventProducer> subscribeButtonStateEventProducerProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  /**
   * Supplies the ChangeBillingButtonsStateEventProducer. The change billing flow also has a
   * process observer in changeBillingProcessObserveProvider, and the controller receives the two
   * as separate arguments.
   */
  private final Provider<ChangeBillingButtonsStateEventProducer> changeBillingButtonsStateEventProducerProvider;

  private final Provider<OffertStateEventProducer> offertStateEventProducerProvider;

  private final Provider<SubscriptionsOnBoardingEventProducer> subscriptionsOnBoardingEventProducerProvider;

  private final Provider<CancelSubscriptionsButtonStateEventProducer> cancelSubscriptionsButtonStateEventProducerProvider;

  private final Provider<SelectedSubscriptionDescriptionsEventProducer> selectedSubscriptionDescriptionsEventProducerProvider;

  /**
   * Supplies the DialogInteractionEventProvider. This field and the next two become the
   * twenty-fifth to twenty-seventh constructor arguments.
   */
  private final Provider<DialogInteractionEventProvider> dialogInteractionEventProvider;

  private final Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider;

  private final Provider<LifeCycleObserveProvider> lifeCycleObserveProvider;

  /**
   * Supplies the ComposeClew that the controller receives as its twenty-eighth argument.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Supplies the PaymentInputApi, the last constructor argument. Its type differs from the
   * SubscriptionOutputApi held in paymentOutputApiProvider, so swapping the two positions would
   * fail to compile.
   */
  private final Provider<PaymentInputApi> paymentInputApiProvider;

  /**
   * Only stores the providers and invokes none of them. Building the factory therefore creates no
   * dependency, and a dependency that cannot be built shows up only when get is called.
   */
  public SubscriptionsController_Factory(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<SubscriptionsUiStateEventProducer> subscriptionsUiStateEventProducerProvider,
      Provider<SubscriptionsListObserveProvider> subscriptionsListObserveProvider,
      Provider<SubscriptionsListEventProvider> subscriptionsListEventProvider,
      Provider<ClientSubscriptionsEventProvider> clientSubscriptionsEventProvider,
      Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider,
      Provider<RepeatProcessObserveProvider> repeatProcessObserveProvider,
      Provider<ResumeProcessObserveProvider> resumeProcessObserveProvider,
      Provider<ResumeProcessEventProvider> resumeProcessEventProvider,
      Provider<SubscribeProcessObserveProvider> subscribeProcessObserveProvider,
      Provider<ChangeBillingProcessObserveProvider> changeBillingProcessObserveProvider,
      Provider<CommonInteractionObserveProvider> commonInteractionObserveProvider,
      Provider<RefreshingStateEventProducer> refreshingStateEventProducerProvider,
      Provider<SubscriptionOutputApi> paymentOutputApiProvider,
      Provider<SelectedSubscriptionObserveProvider> selectedSubscriptionObserveProvider,
      Provider<SelectedSubscriptionEventProvider> selectedSubscriptionEventProvider,
      Provider<SubscribeEventProvider> subscribeEventProvider,
      Provider<SubscribeButtonStateEventProducer> subscribeButtonStateEventProducerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<ChangeBillingButtonsStateEventProducer> changeBillingButtonsStateEventProducerProvider,
      Provider<OffertStateEventProducer> offertStateEventProducerProvider,
      Provider<SubscriptionsOnBoardingEventProducer> subscriptionsOnBoardingEventProducerProvider,
      Provider<CancelSubscriptionsButtonStateEventProducer> cancelSubscriptionsButtonStateEventProducerProvider,
      Provider<SelectedSubscriptionDescriptionsEventProducer> selectedSubscriptionDescriptionsEventProducerProvider,
      Provider<DialogInteractionEventProvider> dialogInteractionEventProvider,
      Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<ComposeClew> clewProvider, Provider<PaymentInputApi> paymentInputApiProvider) {
    // No argument is checked for null. A null Provider is stored as is and causes a
    // NullPointerException later, when get calls its get method.
    this.scopeProvider = scopeProvider;
    this.subscriptionsUiStateEventProducerProvider = subscriptionsUiStateEventProducerProvider;
    this.subscriptionsListObserveProvider = subscriptionsListObserveProvider;
    this.subscriptionsListEventProvider = subscriptionsListEventProvider;
    this.clientSubscriptionsEventProvider = clientSubscriptionsEventProvider;
    this.clientSubscriptionsObserveProvider = clientSubscriptionsObserveProvider;
    this.repeatProcessObserveProvider = repeatProcessObserveProvider;
    this.resumeProcessObserveProvider = resumeProcessObserveProvider;
    this.resumeProcessEventProvider = resumeProcessEventProvider;
    this.subscribeProcessObserveProvider = subscribeProcessObserveProvider;
    this.changeBillingProcessObserveProvider = changeBillingProcessObserveProvider;
    this.commonInteractionObserveProvider = commonInteractionObserveProvider;
    this.refreshingStateEventProducerProvider = refreshingStateEventProducerProvider;
    this.paymentOutputApiProvider = paymentOutputApiProvider;
    this.selectedSubscriptionObserveProvider = selectedSubscriptionObserveProvider;
    this.selectedSubscriptionEventProvider = selectedSubscriptionEventProvider;
    this.subscribeEventProvider = subscribeEventProvider;
    this.subscribeButtonStateEventProducerProvider = subscribeButtonStateEventProducerProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.changeBillingButtonsStateEventProducerProvider = changeBillingButtonsStateEventProducerProvider;
    this.offertStateEventProducerProvider = offertStateEventProducerProvider;
    this.subscriptionsOnBoardingEventProducerProvider = subscriptionsOnBoardingEventProducerProvider;
    this.cancelSubscriptionsButtonStateEventProducerProvider = cancelSubscriptionsButtonStateEventProducerProvider;
    this.selectedSubscriptionDescriptionsEventProducerProvider = selectedSubscriptionDescriptionsEventProducerProvider;
    this.dialogInteractionEventProvider = dialogInteractionEventProvider;
    this.analyticsCommandEventProvider = analyticsCommandEventProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.clewProvider = clewProvider;
    // The assignments only copy references, so the factory shares each Provider object with
    // whoever passed it in rather than owning a private copy.
    this.paymentInputApiProvider = paymentInputApiProvider;
  }

  /**
   * Resolves all twenty-nine providers on every call and returns a fresh controller; nothing is
   * cached between calls.
   */
  @Override
  public SubscriptionsController get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. For
    // example, if lifeCycleObserveProvider throws, the twenty-six providers before it have already
    // been called and the last two have not. No controller is built, and the exception reaches the
    // caller.
    return newInstance(scopeProvider.get(), subscriptionsUiStateEventProducerProvider.get(), subscriptionsListObserveProvider.get(), subscriptionsListEventProvider.get(), clientSubscriptionsEventProvider.get(), clientSubscriptionsObserveProvider.get(), repeatProcessObserveProvider.get(), resumeProcessObserveProvider.get(), resumeProcessEventProvider.get(), subscribeProcessObserveProvider.get(), changeBillingProcessObserveProvider.get(), commonInteractionObserveProvider.get(), refreshingStateEventProducerProvider.get(), paymentOutputApiProvider.get(), selectedSubscriptionObserveProvider.get(), selectedSubscriptionEventProvider.get(), subscribeEventProvider.get(), subscribeButtonStateEventProducerProvider.get(), loginObserveProvider.get(), changeBillingButtonsStateEventProducerProvider.get(), offertStateEventProducerProvider.get(), subscriptionsOnBoardingEventProducerProvider.get(), cancelSubscriptionsButtonStateEventProducerProvider.get(), selectedSubscriptionDescriptionsEventProducerProvider.get(), dialogInteractionEventProvider.get(), analyticsCommandEventProvider.get(), lifeCycleObserveProvider.get(), clewProvider.get(), paymentInputApiProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory and adds nothing beyond the
   * constructor. Two calls with the same providers give two independent factories that behave
   * alike.
   */
  public static SubscriptionsController_Factory create(
      Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<SubscriptionsUiStateEventProducer> subscriptionsUiStateEventProducerProvider,
      Provider<SubscriptionsListObserveProvider> subscriptionsListObserveProvider,
      Provider<SubscriptionsListEventProvider> subscriptionsListEventProvider,
      Provider<ClientSubscriptionsEventProvider> clientSubscriptionsEventProvider,
      Provider<ClientSubscriptionsObserveProvider> clientSubscriptionsObserveProvider,
      Provider<RepeatProcessObserveProvider> repeatProcessObserveProvider,
      Provider<ResumeProcessObserveProvider> resumeProcessObserveProvider,
      Provider<ResumeProcessEventProvider> resumeProcessEventProvider,
      Provider<SubscribeProcessObserveProvider> subscribeProcessObserveProvider,
      Provider<ChangeBillingProcessObserveProvider> changeBillingProcessObserveProvider,
      Provider<CommonInteractionObserveProvider> commonInteractionObserveProvider,
      Provider<RefreshingStateEventProducer> refreshingStateEventProducerProvider,
      Provider<SubscriptionOutputApi> paymentOutputApiProvider,
      Provider<SelectedSubscriptionObserveProvider> selectedSubscriptionObserveProvider,
      Provider<SelectedSubscriptionEventProvider> selectedSubscriptionEventProvider,
      Provider<SubscribeEventProvider> subscribeEventProvider,
      Provider<SubscribeButtonStateEventProducer> subscribeButtonStateEventProducerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<ChangeBillingButtonsStateEventProducer> changeBillingButtonsStateEventProducerProvider,
      Provider<OffertStateEventProducer> offertStateEventProducerProvider,
      Provider<SubscriptionsOnBoardingEventProducer> subscriptionsOnBoardingEventProducerProvider,
      Provider<CancelSubscriptionsButtonStateEventProducer> cancelSubscriptionsButtonStateEventProducerProvider,
      Provider<SelectedSubscriptionDescriptionsEventProducer> selectedSubscriptionDescriptionsEventProducerProvider,
      Provider<DialogInteractionEventProvider> dialogInteractionEventProvider,
      Provider<AnalyticsCommandEventProvider> analyticsCommandEventProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<ComposeClew> clewProvider, Provider<PaymentInputApi> paymentInputApiProvider) {
    // Each argument goes to the constructor parameter at the same position. Because neighbouring
    // Provider types differ, most misplaced arguments would fail to compile rather than silently
    // swap dependencies.
    return new SubscriptionsController_Factory(scopeProvider, subscriptionsUiStateEventProducerProvider, subscriptionsListObserveProvider, subscriptionsListEventProvider, clientSubscriptionsEventProvider, clientSubscriptionsObserveProvider, repeatProcessObserveProvider, resumeProcessObserveProvider, resumeProcessEventProvider, subscribeProcessObserveProvider, changeBillingProcessObserveProvider, commonInteractionObserveProvider, refreshingStateEventProducerProvider, paymentOutputApiProvider, selectedSubscriptionObserveProvider, selectedSubscriptionEventProvider, subscribeEventProvider, subscribeButtonStateEventProducerProvider, loginObserveProvider, changeBillingButtonsStateEventProducerProvider, offertStateEventProducerProvider, subscriptionsOnBoardingEventProducerProvider, cancelSubscriptionsButtonStateEventProducerProvider, selectedSubscriptionDescriptionsEventProducerProvider, dialogInteractionEventProvider, analyticsCommandEventProvider, lifeCycleObserveProvider, clewProvider, paymentInputApiProvider);
  }

  /**
   * Builds a controller from dependencies that are already resolved and skips the providers
   * entirely, which suits callers that hold the objects directly. It performs no checks and
   * forwards each argument unchanged.
   */
  public static SubscriptionsController newInstance(SubscriptionsCoroutineScope scope,
      SubscriptionsUiStateEventProducer subscriptionsUiStateEventProducer,
      SubscriptionsListObserveProvider subscriptionsListObserveProvider,
      SubscriptionsListEventProvider subscriptionsListEventProvider,
      ClientSubscriptionsEventProvider clientSubscriptionsEventProvider,
      ClientSubscriptionsObserveProvider clientSubscriptionsObserveProvider,
      RepeatProcessObserveProvider repeatProcessObserveProvider,
      ResumeProcessObserveProvider resumeProcessObserveProvider,
      ResumeProcessEventProvider resumeProcessEventProvider,
      SubscribeProcessObserveProvider subscribeProcessObserveProvider,
      ChangeBillingProcessObserveProvider changeBillingProcessObserveProvider,
      CommonInteractionObserveProvider commonInteractionObserveProvider,
      RefreshingStateEventProducer refreshingStateEventProducer, SubscriptionOutputApi paymentOutputApi,
      SelectedSubscriptionObserveProvider selectedSubscriptionObserveProvider,
      SelectedSubscriptionEventProvider selectedSubscriptionEventProvider,
      SubscribeEventProvider subscribeEventProvider,
      SubscribeButtonStateEventProducer subscribeButtonStateEventProducer,
      LoginObserveProvider loginObserveProvider,
      ChangeBillingButtonsStateEventProducer changeBillingButtonsStateEventProducer,
      OffertStateEventProducer offertStateEventProducer,
      SubscriptionsOnBoardingEventProducer subscriptionsOnBoardingEventProducer,
      CancelSubscriptionsButtonStateEventProducer cancelSubscriptionsButtonStateEventProducer,
      SelectedSubscriptionDescriptionsEventProducer selectedSubscriptionDescriptionsEventProducer,
      DialogInteractionEventProvider dialogInteractionEventProvider,
      AnalyticsCommandEventProvider analyticsCommandEventProvider,
      LifeCycleObserveProvider lifeCycleObserveProvider, ComposeClew clew,
      PaymentInputApi paymentInputApi) {
    // The twenty-nine values go to the SubscriptionsController constructor in the order of this
    // method's parameters. Adding, removing or reordering a controller dependency therefore means
    // changing this call, the call in get, create, the factory constructor and the field list
    // together.
    return new SubscriptionsController(scope, subscriptionsUiStateEventProducer, subscriptionsListObserveProvider, subscriptionsListEventProvider, clientSubscriptionsEventProvider, clientSubscriptionsObserveProvider, repeatProcessObserveProvider, resumeProcessObserveProvider, resumeProcessEventProvider, subscribeProcessObserveProvider, changeBillingProcessObserveProvider, commonInteractionObserveProvider, refreshingStateEventProducer, paymentOutputApi, selectedSubscriptionObserveProvider, selectedSubscriptionEventProvider, subscribeEventProvider, subscribeButtonStateEventProducer, loginObserveProvider, changeBillingButtonsStateEventProducer, offertStateEventProducer, subscriptionsOnBoardingEventProducer, cancelSubscriptionsButtonStateEventProducer, selectedSubscriptionDescriptionsEventProducer, dialogInteractionEventProvider, analyticsCommandEventProvider, lifeCycleObserveProvider, clew, paymentInputApi);
  }
}
