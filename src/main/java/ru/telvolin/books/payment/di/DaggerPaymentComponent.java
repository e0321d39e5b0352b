/*
 * Wires the object graph behind the subscription view model. factory() hands out a builder whose
 * create call takes a PaymentDependencies and returns a component, and the component's one public
 * method returns the SubscriptionViewModel.Factory. All wiring happens once in initialize, which
 * builds a chain of Provider objects in dependency order, each capturing providers built before
 * it. Shared Producer and Provider objects are cached once per component and exposed through
 * separate Event, Action and Observe views, handed to the view model and to six controllers so
 * both sides reach the same instances. External services are fetched from PaymentDependencies on
 * each request, with a null check every time.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;
import ru.telvolin.books.payment.di.api.PaymentDependencies;
import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.di.api.PaymentOutputApi;
import ru.telvolin.books.payment.subscription.SubscriptionViewModel;
import ru.telvolin.books.payment.subscription.SubscriptionViewModel_Factory;
import ru.telvolin.books.payment.subscription.SubscriptionViewModel_Factory_Impl;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.api.SubscriptionInputApi;
import ru.telvolin.books.payment.subscription.api.SubscriptionOutputApi;
import ru.telvolin.books.payment.subscription.ppc.controllers.AnalyticController;
import ru.telvolin.books.payment.subscription.ppc.controllers.AnalyticController_Factory;
import ru.telvolin.books.payment.subscription.ppc.controllers.ControllerCreator;
import ru.telvolin.books.payment.subscription.ppc.controllers.DialogController;
import ru.telvolin.books.payment.subscription.ppc.controllers.DialogController_Factory;
import ru.telvolin.books.payment.subscription.ppc.controllers.ProfileController;
import ru.telvolin.books.payment.subscription.ppc.controllers.ProfileController_Factory;
import ru.telvolin.books.payment.subscription.ppc.controllers.PurchaseController;
import ru.telvolin.books.payment.subscription.ppc.controllers.PurchaseController_Factory;
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionManagementController;
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionManagementController_Factory;
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsController;
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsController_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateEventProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateProducer_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionActionProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListProvider_Factory;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceProvider_Factory;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

/**
 * Silences unchecked and rawtypes warnings for the whole class, covering the Provider arguments
 * handed to the factory create methods in initialize.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerPaymentComponent {
  // Entry point for callers. The returned Factory has no fields, so calling this more than once
  // does no harm. All per-graph state lives in the component that Factory.create returns, and each
  // create call yields an independent graph with its own caches.
  public static PaymentComponent.Factory factory() {
    return new Factory();
  }

  // Holds no state; its only job is to check the dependencies object and pair it with a new
  // PaymentModule.
  private static final class Factory implements PaymentComponent.Factory {
    @Override
    public PaymentComponent create(PaymentDependencies paymentDependencies) {
      // Rejects a null PaymentDependencies at once with a NullPointerException. Without it, the
      // null would be stored in each Get...Provider adapter and would fail only later, on the
      // first request for an external service.
      Preconditions.checkNotNull(paymentDependencies);
      // Each call builds a new PaymentModule and a new component. The constructor runs all wiring,
      // so the component is ready for getSubscriptionViewModelFactory when returned. Two create
      // calls give two separate sets of DoubleCheck caches.
      return new PaymentComponentImpl(new PaymentModule(), paymentDependencies);
    }
  }

  // Holds the graph as Provider fields, assigned only in initialize and only read afterwards. Most
  // fields are DoubleCheck wrappers, which build their object on the first get() and return that
  // same object from then on. The Get...Provider adapters ask PaymentDependencies again on every
  // get(). The SubscriptionInputApi and SubscriptionOutputApi providers and
  // subscriptionViewModelProvider are not wrapped, so they keep no result between requests.
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    /**
     * Event view of the cached SubscriptionsPlaceProvider, handed only to the view model. The
     * Observe view of the same object goes only to PurchaseController.
     */
    private Provider<SubscriptionsPlaceEventProvider> provideSubscriptionsPlaceEventProvider;

    /**
     * The one place object per component; both its Event and Observe views are made from this
     * cached provider.
     */
    private Provider<SubscriptionsPlaceProvider> subscriptionsPlaceProvider;

    /**
     * Action view of the cached CommonInteractionProvider, given to the view model. The Event view
     * of the same object goes to PurchaseController, DialogController and
     * SubscriptionManagementController, and its Observe view to SubscriptionsController.
     */
    private Provider<CommonInteractionActionProvider> provideCommonInteractionActionProvider;

    private Provider<CommonInteractionProvider> commonInteractionProvider;

    /**
     * Every producer in this class follows one pattern: its Observe view goes to the view model
     * and its Event view to exactly one controller. Here the Event twin goes to
     * SubscriptionsController.
     */
    private Provider<RefreshingStateObserveProducer> provideRefreshingStateObserveProducerProvider;

    /**
     * Cached producer behind both refreshing-state views, so the view model and
     * SubscriptionsController reach the same object.
     */
    private Provider<RefreshingStateProducer> refreshingStateProducerProvider;

    /**
     * Observe view for the view model; the Event view of the same UI-state producer goes to
     * SubscriptionsController.
     */
    private Provider<SubscriptionsUiStateObserveProducer> provideSubscriptionUiStateObserveProducerProvider;

    private Provider<SubscriptionsUiStateProducer> subscriptionsUiStateProducerProvider;

    /**
     * Observe view for the view model; the roadmap producer's Event view goes to
     * PurchaseController instead.
     */
    private Provider<SubscriptionRoadMapObserveProducer> provideSubscriptionRoadMapObserveProducerProvider;

    private Provider<SubscriptionRoadMapProducer> subscriptionRoadMapProducerProvider;

    /**
     * Observe view for the view model; the change-billing dialog producer's Event view goes to
     * DialogController.
     */
    private Provider<ChangeBillingDialogObserveProducer> provideChangeBillingDialogObserveProducerProvider;

    private Provider<ChangeBillingDialogProducer> changeBillingDialogProducerProvider;

    /**
     * Observe view for the view model; the cancel-dialog producer's Event view also goes to
     * DialogController.
     */
    private Provider<CancelDialogStateObserveProducer> provideCancelDialogStateObserveProducerProvider;

    private Provider<CancelDialogStateProducer> cancelDialogStateProducerProvider;

    /**
     * Observe views from here through the offert producer go to the view model, and their Event
     * views all go to SubscriptionsController.
     */
    private Provider<SubscribeButtonStateObserveProducer> provideSubscribeButtonStateObserveProducerProvider;

    private Provider<SubscribeButtonStateProducer> subscribeButtonStateProducerProvider;

    private Provider<SubscriptionsOnBoardingObserveProducer> provideSubscriptionsOnBoardingStateObserveProducerProvider;

    private Provider<SubscriptionsOnBoardingStateProducer> subscriptionsOnBoardingStateProducerProvider;

    private Provider<ChangeBillingButtonsStateObserveProducer> provideChangeBillingButtonStateObserveProducerProvider;

    private Provider<ChangeBillingButtonsStateProducer> changeBillingButtonsStateProducerProvider;

    private Provider<CancelSubscriptionsButtonStateObserveProducer> provideCancelSubscriptionsButtonStateObserveProducerProvider;

    private Provider<CancelSubscriptionsButtonStateProducer> cancelSubscriptionsButtonStateProducerProvider;

    private Provider<SelectedSubscriptionDescriptionsObserveProducer> provideSelectedSubscriptionsDescriptionsObserveProducerProvider;

    private Provider<SelectedSubscriptionDescriptionsProducer> selectedSubscriptionDescriptionsProducerProvider;

    private Provider<OffertStateObserveProducer> providerOffertStateObserveProducerProvider;

    private Provider<OffertStateProducer> offertStateProducerProvider;

    /**
     * Event view of the cached LifeCycleProvider, given to the view model. The Observe view of the
     * same object goes to SubscriptionsController and AnalyticController.
     */
    private Provider<LifeCycleEventProvider> provideLifeCycleEventProvider;

    private Provider<LifeCycleProvider> lifeCycleProvider;

    /**
     * Built by PaymentModule from the PaymentInputApi adapter and not wrapped in DoubleCheck, so
     * it keeps no result between requests. Only the view model receives it.
     */
    private Provider<SubscriptionInputApi> provideSubscriptionInputApiProvider;

    /**
     * Adapter over PaymentDependencies.getPaymentInputApi(). Besides feeding the
     * SubscriptionInputApi provider, it goes straight to SubscriptionsController,
     * DialogController, SubscriptionManagementController and ProfileController.
     */
    private Provider<PaymentInputApi> getPaymentInputApiProvider;

    /**
     * One coroutine scope per component, cached by DoubleCheck and passed to all six controllers,
     * so they share it.
     */
    private Provider<SubscriptionsCoroutineScope> provideSubscriptionsScope$payment_releaseProvider;

    /**
     * Uncached adapter over getPaymentAnalyticsApi(); only PurchaseController and
     * AnalyticController take it.
     */
    private Provider<PaymentAnalyticsApi> getPaymentAnalyticsApiProvider;

    private Provider<SubscriptionRoadMapEventProducer> provideSubscriptionRoadMapEventProducerProvider;

    /**
     * Observe view of the cached roadmap provider, taken by PurchaseController,
     * SubscriptionManagementController and AnalyticController. Its Event view goes only to
     * PurchaseController.
     */
    private Provider<SubscriptionRoadMapObserveProvider> provideSubscriptionRoadMapObserveProvider;

    private Provider<SubscriptionRoadMapProvider> subscriptionRoadMapProvider;

    private Provider<SubscriptionRoadMapEventProvider> provideSubscriptionRoadMapEventProvider;

    /**
     * Event view of the subscribe-process object goes to PurchaseController; its Observe view goes
     * to SubscriptionsController.
     */
    private Provider<SubscribeProcessEventProvider> provideSubscribeProcessEventProvider;

    private Provider<SubscribeProcessProvider> subscribeProcessProvider;

    private Provider<SubscriptionsPlaceObserveProvider> provideSubscriptionsPlaceObserveProvider;

    private Provider<CommonInteractionEventProvider> provideCommonInteractionEventProvider;

    /**
     * Uncached adapter over getSubscriptionRoadMapFactory(); PurchaseController is its only
     * consumer.
     */
    private Provider<SubscriptionRoadMap.Factory> getSubscriptionRoadMapFactoryProvider;

    /**
     * Cached controller, one per component, passed on only to the ControllerCreator.
     */
    private Provider<PurchaseController> purchaseControllerProvider;

    private Provider<SubscriptionsUiStateEventProducer> provideSubscriptionUiStateEventProducerProvider;

    /**
     * These Group-named views are both built from subscriptionsListProvider, so they wrap the same
     * list object. The Observe view goes to SubscriptionsController and AnalyticController; the
     * Event view goes only to SubscriptionsController.
     */
    private Provider<SubscriptionsListObserveProvider> provideSubscriptionsGroupObserveProvider;

    private Provider<SubscriptionsListProvider> subscriptionsListProvider;

    private Provider<SubscriptionsListEventProvider> provideSubscriptionsGroupEventProvider;

    /**
     * SubscriptionsController takes both client-subscription views.
     * SubscriptionManagementController and AnalyticController take only the Observe view.
     */
    private Provider<ClientSubscriptionsEventProvider> provideClientSubscriptionsEventProvider;

    private Provider<ClientSubscriptionsProvider> clientSubscriptionsProvider;

    private Provider<ClientSubscriptionsObserveProvider> provideClientSubscriptionsObserveProvider;

    /**
     * SubscriptionsController takes the repeat-process Observe view; the Event view of the same
     * object goes to SubscriptionManagementController.
     */
    private Provider<RepeatProcessObserveProvider> provideRepeatProcessObserveProvider;

    private Provider<RepeatProcessProvider> repeatProcessProvider;

    /**
     * Both resume-process views go to SubscriptionsController and no other consumer.
     */
    private Provider<ResumeProcessObserveProvider> provideResumeProcessObserveProvider;

    private Provider<ResumeProcessProvider> resumeProcessProvider;

    private Provider<ResumeProcessEventProvider> provideResumeProcessEventProvider;

    private Provider<SubscribeProcessObserveProvider> provideSubscribeProcessObserveProvider;

    /**
     * Observe view goes to SubscriptionsController. The Event view of the same change-billing
     * object goes to DialogController and SubscriptionManagementController.
     */
    private Provider<ChangeBillingProcessObserveProvider> provideChangeBillingProcessObserveProvider;

    private Provider<ChangeBillingProcessProvider> changeBillingProcessProvider;

    private Provider<CommonInteractionObserveProvider> provideCommonInteractionObserveProvider;

    private Provider<RefreshingStateEventProducer> provideRefreshingStateEventProducerProvider;

    /**
     * Built by PaymentModule over the output API adapter and not cached; SubscriptionsController
     * is its only consumer.
     */
    private Provider<SubscriptionOutputApi> provideSubscriptionOutputApiProvider;

    /**
     * Uncached adapter over getPaymentOutputApi(). Its raw form goes to DialogController and
     * SubscriptionManagementController.
     */
    private Provider<PaymentOutputApi> getPaymentOutputApiProvider;

    /**
     * Both selected-subscription views go only to SubscriptionsController.
     */
    private Provider<SelectedSubscriptionObserveProvider> provideSelectedSubscriptionObserveProvider;

    private Provider<SelectedSubscriptionProvider> selectedSubscriptionProvider;

    private Provider<SelectedSubscriptionEventProvider> provideSelectedSubscriptionEventProvider;

    /**
     * Event view goes to SubscriptionsController and DialogController. The Observe view of the
     * same subscribe object goes to SubscriptionManagementController and AnalyticController.
     */
    private Provider<SubscribeEventProvider> provideSubscribeEventProvider;

    private Provider<SubscribeProvider> subscribeProvider;

    private Provider<SubscribeButtonStateEventProducer> provideSubscribeButtonStateEventProducerProvider;

    /**
     * Observe view goes to SubscriptionsController and SubscriptionManagementController; the Event
     * view goes only to ProfileController.
     */
    private Provider<LoginObserveProvider> provideLoginObserveProvider;

    private Provider<LoginProvider> loginProvider;

    private Provider<ChangeBillingButtonsStateEventProducer> provideChangeBillingButtonStateEventProducerProvider;

    private Provider<OffertStateEventProducer> providerOffertStateEventProducerProvider;

    private Provider<SubscriptionsOnBoardingEventProducer> provideSubscriptionsOnBoardingStateEventProducerProvider;

    private Provider<CancelSubscriptionsButtonStateEventProducer> provideCancelSubscriptionsButtonStateEventProducerProvider;

    private Provider<SelectedSubscriptionDescriptionsEventProducer> provideSelectedSubscriptionsDescriptionsEventProducerProvider;

    /**
     * Event view goes to SubscriptionsController and SubscriptionManagementController. The Observe
     * view of the same dialog-interaction object goes to DialogController and AnalyticController.
     */
    private Provider<DialogInteractionEventProvider> provideDialogInteractionEventProvider;

    private Provider<DialogInteractionProvider> dialogInteractionProvider;

    /**
     * Event view goes to SubscriptionsController, DialogController and
     * SubscriptionManagementController. The Observe view goes only to AnalyticController.
     */
    private Provider<AnalyticsCommandEventProvider> providerAnalyticCommandEventProvider;

    private Provider<AnalyticsCommandProvider> analyticsCommandProvider;

    private Provider<LifeCycleObserveProvider> provideLifeCycleObserveProvider;

    /**
     * Uncached adapter over getComposeClew(); only SubscriptionsController takes it.
     */
    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<SubscriptionsController> subscriptionsControllerProvider;

    private Provider<DialogInteractionObserveProvider> provideDialogInteractionObserveProvider;

    private Provider<CancelDialogStateEventProducer> provideCancelDialogStateEventProducerProvider;

    private Provider<ChangeBillingDialogEventProducer> provideChangeBillingDialogEventProducerProvider;

    private Provider<ChangeBillingProcessEventProvider> provideChangeBillingProcessEventProvider;

    private Provider<DialogController> dialogControllerProvider;

    private Provider<SubscribeObserveProvider> provideSubscribeObserveProvider;

    private Provider<RepeatProcessEventProvider> provideRepeatProcessEventProvider;

    private Provider<SubscriptionManagementController> subscriptionManagementControllerProvider;

    private Provider<LoginEventProvider> provideLoginEventProvider;

    private Provider<ProfileController> profileControllerProvider;

    private Provider<AnalyticsCommandObserveProvider> providerAnalyticCommandObserveProvider;

    private Provider<AnalyticController> analyticControllerProvider;

    /**
     * Cached ControllerCreator built by PaymentModule from the six controller providers. Within
     * this class it is the only way the view model reaches any controller.
     */
    private Provider<ControllerCreator> provideControllerCreatorProvider;

    /**
     * Holds what SubscriptionViewModel_Factory_Impl.create returned for
     * subscriptionViewModelProvider; getSubscriptionViewModelFactory reads only this field.
     */
    private Provider<SubscriptionViewModel.Factory> factoryProvider;

    /**
     * Not wrapped in DoubleCheck, so it caches no view model itself. The cached providers it was
     * given are shared, so view models from one component reach the same producers, providers and
     * ControllerCreator.
     */
    private SubscriptionViewModel_Factory subscriptionViewModelProvider;

    private PaymentComponentImpl(PaymentModule paymentModuleParam,
        PaymentDependencies paymentDependenciesParam) {
      // Wiring runs before the constructor returns, so no field is null once a caller holds the
      // component.
      initialize(paymentModuleParam, paymentDependenciesParam);

    }

    /**
     * Assigns each field in dependency order. A create call receives the current value of the
     * fields it names, so a field must be assigned before any line that passes it. For example,
     * PurchaseController takes provideSubscriptionRoadMapEventProducerProvider, which takes
     * subscriptionRoadMapProducerProvider; moving the PurchaseController line above either would
     * pass null. DoubleCheck holds off calling its factory until its own first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PaymentModule paymentModuleParam,
        final PaymentDependencies paymentDependenciesParam) {

      // Each shared object's provider is assigned first and its views after it, since the view
      // factories take that provider as an argument.
      this.subscriptionsPlaceProvider=DoubleCheck.provider(SubscriptionsPlaceProvider_Factory.create());
      // The place Event view wraps the cached provider just built; the Observe view built further
      // down wraps the same one.
      this.provideSubscriptionsPlaceEventProvider = DoubleCheck.provider(PaymentModule_ProvideSubscriptionsPlaceEventProviderFactory.create(paymentModuleParam, this.subscriptionsPlaceProvider));
      this.commonInteractionProvider=DoubleCheck.provider(CommonInteractionProvider_Factory.create());
      this.provideCommonInteractionActionProvider=DoubleCheck.provider(PaymentModule_ProvideCommonInteractionActionProviderFactory.create(paymentModuleParam, this.commonInteractionProvider));
      // Producers follow one order: the producer, then its Observe view for the view model. Event
      // views are built later, next to the controller that takes them.
      this.refreshingStateProducerProvider=DoubleCheck.provider(RefreshingStateProducer_Factory.create());
      this.provideRefreshingStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideRefreshingStateObserveProducerFactory.create(paymentModuleParam, this.refreshingStateProducerProvider));
      this.subscriptionsUiStateProducerProvider=DoubleCheck.provider(SubscriptionsUiStateProducer_Factory.create());
      this.provideSubscriptionUiStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionUiStateObserveProducerFactory.create(paymentModuleParam, this.subscriptionsUiStateProducerProvider));
      this.subscriptionRoadMapProducerProvider=DoubleCheck.provider(SubscriptionRoadMapProducer_Factory.create());
      this.provideSubscriptionRoadMapObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapObserveProducerFactory.create(paymentModuleParam, this.subscriptionRoadMapProducerProvider));
      this.changeBillingDialogProducerProvider=DoubleCheck.provider(ChangeBillingDialogProducer_Factory.create());
      this.provideChangeBillingDialogObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideChangeBillingDialogObserveProducerFactory.create(paymentModuleParam, this.changeBillingDialogProducerProvider));
      this.cancelDialogStateProducerProvider=DoubleCheck.provider(CancelDialogStateProducer_Factory.create());
      this.provideCancelDialogStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideCancelDialogStateObserveProducerFactory.create(paymentModuleParam, this.cancelDialogStateProducerProvider));
      this.subscribeButtonStateProducerProvider=DoubleCheck.provider(SubscribeButtonStateProducer_Factory.create());
      this.provideSubscribeButtonStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscribeButtonStateObserveProducerFactory.create(paymentModuleParam, this.subscribeButtonStateProducerProvider));
      this.subscriptionsOnBoardingStateProducerProvider=DoubleCheck.provider(SubscriptionsOnBoardingStateProducer_Factory.create());
      this.provideSubscriptionsOnBoardingStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionsOnBoardingStateObserveProducerFactory.create(paymentModuleParam, this.subscriptionsOnBoardingStateProducerProvider));
      this.changeBillingButtonsStateProducerProvider=DoubleCheck.provider(ChangeBillingButtonsStateProducer_Factory.create());
      this.provideChangeBillingButtonStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideChangeBillingButtonStateObserveProducerFactory.create(paymentModuleParam, this.changeBillingButtonsStateProducerProvider));
      this.cancelSubscriptionsButtonStateProducerProvider=DoubleCheck.provider(CancelSubscriptionsButtonStateProducer_Factory.create());
      this.provideCancelSubscriptionsButtonStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideCancelSubscriptionsButtonStateObserveProducerFactory.create(paymentModuleParam, this.cancelSubscriptionsButtonStateProducerProvider));
      this.selectedSubscriptionDescriptionsProducerProvider=DoubleCheck.provider(SelectedSubscriptionDescriptionsProducer_Factory.create());
      this.provideSelectedSubscriptionsDescriptionsObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSelectedSubscriptionsDescriptionsObserveProducerFactory.create(paymentModuleParam, this.selectedSubscriptionDescriptionsProducerProvider));
      this.offertStateProducerProvider=DoubleCheck.provider(OffertStateProducer_Factory.create());
      this.providerOffertStateObserveProducerProvider=DoubleCheck.provider(PaymentModule_ProviderOffertStateObserveProducerFactory.create(paymentModuleParam, this.offertStateProducerProvider));
      this.lifeCycleProvider=DoubleCheck.provider(LifeCycleProvider_Factory.create());
      this.provideLifeCycleEventProvider=DoubleCheck.provider(PaymentModule_ProvideLifeCycleEventProviderFactory.create(paymentModuleParam, this.lifeCycleProvider));
      // Not wrapped in DoubleCheck: every get() calls PaymentDependencies again and null-checks
      // the result.
      this.getPaymentInputApiProvider=new GetPaymentInputApiProvider(paymentDependenciesParam);
      // Also uncached, so each request goes back through the PaymentModule method instead of
      // reusing an earlier result.
      this.provideSubscriptionInputApiProvider=PaymentModule_ProvideSubscriptionInputApiFactory.create(paymentModuleParam, this.getPaymentInputApiProvider);
      // Takes only the module and no other provider. The DoubleCheck wrapper makes the scope a
      // single object per component.
      this.provideSubscriptionsScope$payment_releaseProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionsScope$payment_releaseFactory.create(paymentModuleParam));
      this.getPaymentAnalyticsApiProvider=new GetPaymentAnalyticsApiProvider(paymentDependenciesParam);
      // Reuses subscriptionRoadMapProducerProvider from the producer block, so this Event view and
      // the view model's Observe view wrap one producer.
      this.provideSubscriptionRoadMapEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapEventProducerFactory.create(paymentModuleParam, this.subscriptionRoadMapProducerProvider));
      // The roadmap provider gets both views here because PurchaseController, built a few lines
      // down, takes both.
      this.subscriptionRoadMapProvider=DoubleCheck.provider(SubscriptionRoadMapProvider_Factory.create());
      this.provideSubscriptionRoadMapObserveProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapObserveProviderFactory.create(paymentModuleParam, this.subscriptionRoadMapProvider));
      this.provideSubscriptionRoadMapEventProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapEventProviderFactory.create(paymentModuleParam, this.subscriptionRoadMapProvider));
      this.subscribeProcessProvider=DoubleCheck.provider(SubscribeProcessProvider_Factory.create());
      this.provideSubscribeProcessEventProvider=DoubleCheck.provider(PaymentModule_ProvideSubscribeProcessEventProviderFactory.create(paymentModuleParam, this.subscribeProcessProvider));
      this.provideSubscriptionsPlaceObserveProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionsPlaceObserveProviderFactory.create(paymentModuleParam, this.subscriptionsPlaceProvider));
      this.provideCommonInteractionEventProvider=DoubleCheck.provider(PaymentModule_ProvideCommonInteractionEventProviderFactory.create(paymentModuleParam, this.commonInteractionProvider));
      // Fetched on demand; a null from the dependencies surfaces when the roadmap factory is
      // requested, not here.
      this.getSubscriptionRoadMapFactoryProvider=new GetSubscriptionRoadMapFactoryProvider(paymentDependenciesParam);
      // Every argument is a field assigned above. Among them are the place Observe and
      // common-interaction Event views, built just before, over objects whose other views went to
      // the view model.
      this.purchaseControllerProvider=DoubleCheck.provider(PurchaseController_Factory.create(this.provideSubscriptionsScope$payment_releaseProvider, this.getPaymentAnalyticsApiProvider, this.provideSubscriptionRoadMapEventProducerProvider, this.provideSubscriptionRoadMapObserveProvider, this.provideSubscriptionRoadMapEventProvider, this.provideSubscribeProcessEventProvider, this.provideSubscriptionsPlaceObserveProvider, this.provideCommonInteractionEventProvider, this.getSubscriptionRoadMapFactoryProvider));
      this.provideSubscriptionUiStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionUiStateEventProducerFactory.create(paymentModuleParam, this.subscriptionsUiStateProducerProvider));
      this.subscriptionsListProvider=DoubleCheck.provider(SubscriptionsListProvider_Factory.create());
      // Both Group-named views are made from subscriptionsListProvider, so they share one list
      // object.
      this.provideSubscriptionsGroupObserveProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionsGroupObserveProviderFactory.create(paymentModuleParam, this.subscriptionsListProvider));
      this.provideSubscriptionsGroupEventProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionsGroupEventProviderFactory.create(paymentModuleParam, this.subscriptionsListProvider));
      this.clientSubscriptionsProvider=DoubleCheck.provider(ClientSubscriptionsProvider_Factory.create());
      // Both client-subscription views wrap the same cached provider; the Observe view is reused
      // by two later controllers.
      this.provideClientSubscriptionsEventProvider=DoubleCheck.provider(PaymentModule_ProvideClientSubscriptionsEventProviderFactory.create(paymentModuleParam, this.clientSubscriptionsProvider));
      this.provideClientSubscriptionsObserveProvider=DoubleCheck.provider(PaymentModule_ProvideClientSubscriptionsObserveProviderFactory.create(paymentModuleParam, this.clientSubscriptionsProvider));
      this.repeatProcessProvider=DoubleCheck.provider(RepeatProcessProvider_Factory.create());
      this.provideRepeatProcessObserveProvider=DoubleCheck.provider(PaymentModule_ProvideRepeatProcessObserveProviderFactory.create(paymentModuleParam, this.repeatProcessProvider));
      this.resumeProcessProvider=DoubleCheck.provider(ResumeProcessProvider_Factory.create());
      this.provideResumeProcessObserveProvider=DoubleCheck.provider(PaymentModule_ProvideResumeProcessObserveProviderFactory.create(paymentModuleParam, this.resumeProcessProvider));
      // Both resume-process views are built from one cached provider, and both go only to
      // SubscriptionsController.
      this.provideResumeProcessEventProvider=DoubleCheck.provider(PaymentModule_ProvideResumeProcessEventProviderFactory.create(paymentModuleParam, this.resumeProcessProvider));
      this.provideSubscribeProcessObserveProvider=DoubleCheck.provider(PaymentModule_ProvideSubscribeProcessObserveProviderFactory.create(paymentModuleParam, this.subscribeProcessProvider));
      this.changeBillingProcessProvider=DoubleCheck.provider(ChangeBillingProcessProvider_Factory.create());
      this.provideChangeBillingProcessObserveProvider=DoubleCheck.provider(PaymentModule_ProvideChangeBillingProcessObserveProviderFactory.create(paymentModuleParam, this.changeBillingProcessProvider));
      this.provideCommonInteractionObserveProvider=DoubleCheck.provider(PaymentModule_ProvideCommonInteractionObserveProviderFactory.create(paymentModuleParam, this.commonInteractionProvider));
      // The refreshing producer's Event view, built from the same cached producer whose Observe
      // view went to the view model.
      this.provideRefreshingStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideRefreshingStateEventProducerFactory.create(paymentModuleParam, this.refreshingStateProducerProvider));
      // Assigned here because both the output API wrapper below and later controllers need it.
      this.getPaymentOutputApiProvider=new GetPaymentOutputApiProvider(paymentDependenciesParam);
      // Uncached, like the input API wrapper; it reads the output API adapter on each request.
      this.provideSubscriptionOutputApiProvider=PaymentModule_ProvideSubscriptionOutputApiFactory.create(paymentModuleParam, this.getPaymentOutputApiProvider);
      this.selectedSubscriptionProvider=DoubleCheck.provider(SelectedSubscriptionProvider_Factory.create());
      this.provideSelectedSubscriptionObserveProvider=DoubleCheck.provider(PaymentModule_ProvideSelectedSubscriptionObserveProviderFactory.create(paymentModuleParam, this.selectedSubscriptionProvider));
      this.provideSelectedSubscriptionEventProvider=DoubleCheck.provider(PaymentModule_ProvideSelectedSubscriptionEventProviderFactory.create(paymentModuleParam, this.selectedSubscriptionProvider));
      this.subscribeProvider=DoubleCheck.provider(SubscribeProvider_Factory.create());
      this.provideSubscribeEventProvider=DoubleCheck.provider(PaymentModule_ProvideSubscribeEventProviderFactory.create(paymentModuleParam, this.subscribeProvider));
      // The subscribe-button producer's Event view, one of several Event views that all go to
      // SubscriptionsController.
      this.provideSubscribeButtonStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscribeButtonStateEventProducerFactory.create(paymentModuleParam, this.subscribeButtonStateProducerProvider));
      this.loginProvider=DoubleCheck.provider(LoginProvider_Factory.create());
      this.provideLoginObserveProvider=DoubleCheck.provider(PaymentModule_ProvideLoginObserveProviderFactory.create(paymentModuleParam, this.loginProvider));
      this.provideChangeBillingButtonStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideChangeBillingButtonStateEventProducerFactory.create(paymentModuleParam, this.changeBillingButtonsStateProducerProvider));
      this.providerOffertStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProviderOffertStateEventProducerFactory.create(paymentModuleParam, this.offertStateProducerProvider));
      this.provideSubscriptionsOnBoardingStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSubscriptionsOnBoardingStateEventProducerFactory.create(paymentModuleParam, this.subscriptionsOnBoardingStateProducerProvider));
      this.provideCancelSubscriptionsButtonStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideCancelSubscriptionsButtonStateEventProducerFactory.create(paymentModuleParam, this.cancelSubscriptionsButtonStateProducerProvider));
      this.provideSelectedSubscriptionsDescriptionsEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideSelectedSubscriptionsDescriptionsEventProducerFactory.create(paymentModuleParam, this.selectedSubscriptionDescriptionsProducerProvider));
      // The dialog-interaction Event view is built here for SubscriptionsController; its Observe
      // view follows after that controller for DialogController and AnalyticController.
      this.dialogInteractionProvider=DoubleCheck.provider(DialogInteractionProvider_Factory.create());
      this.provideDialogInteractionEventProvider=DoubleCheck.provider(PaymentModule_ProvideDialogInteractionEventProviderFactory.create(paymentModuleParam, this.dialogInteractionProvider));
      this.analyticsCommandProvider=DoubleCheck.provider(AnalyticsCommandProvider_Factory.create());
      this.providerAnalyticCommandEventProvider=DoubleCheck.provider(PaymentModule_ProviderAnalyticCommandEventProviderFactory.create(paymentModuleParam, this.analyticsCommandProvider));
      // Observe view of the same lifecycle object whose Event view went to the view model.
      this.provideLifeCycleObserveProvider=DoubleCheck.provider(PaymentModule_ProvideLifeCycleObserveProviderFactory.create(paymentModuleParam, this.lifeCycleProvider));
      // Uncached adapter; a null from getComposeClew() throws when it is requested.
      this.getComposeClewProvider=new GetComposeClewProvider(paymentDependenciesParam);
      // SubscriptionsController takes more inputs than any other controller here: producer Event
      // views, provider Observe and Event views, and the uncached ComposeClew, PaymentInputApi and
      // SubscriptionOutputApi providers. Each argument is assigned above, which is why this line
      // follows the lifecycle, output API and compose wiring.
      this.subscriptionsControllerProvider=DoubleCheck.provider(SubscriptionsController_Factory.create(this.provideSubscriptionsScope$payment_releaseProvider, this.provideSubscriptionUiStateEventProducerProvider, this.provideSubscriptionsGroupObserveProvider, this.provideSubscriptionsGroupEventProvider, this.provideClientSubscriptionsEventProvider, this.provideClientSubscriptionsObserveProvider, this.provideRepeatProcessObserveProvider, this.provideResumeProcessObserveProvider, this.provideResumeProcessEventProvider, this.provideSubscribeProcessObserveProvider, this.provideChangeBillingProcessObserveProvider, this.provideCommonInteractionObserveProvider, this.provideRefreshingStateEventProducerProvider, this.provideSubscriptionOutputApiProvider, this.provideSelectedSubscriptionObserveProvider, this.provideSelectedSubscriptionEventProvider, this.provideSubscribeEventProvider, this.provideSubscribeButtonStateEventProducerProvider, this.provideLoginObserveProvider, this.provideChangeBillingButtonStateEventProducerProvider, this.providerOffertStateEventProducerProvider, this.provideSubscriptionsOnBoardingStateEventProducerProvider, this.provideCancelSubscriptionsButtonStateEventProducerProvider, this.provideSelectedSubscriptionsDescriptionsEventProducerProvider, this.provideDialogInteractionEventProvider, this.providerAnalyticCommandEventProvider, this.provideLifeCycleObserveProvider, this.getComposeClewProvider, this.getPaymentInputApiProvider));
      // Views first needed by DialogController are built right before it, reusing providers
      // already cached for other controllers.
      this.provideDialogInteractionObserveProvider=DoubleCheck.provider(PaymentModule_ProvideDialogInteractionObserveProviderFactory.create(paymentModuleParam, this.dialogInteractionProvider));
      this.provideCancelDialogStateEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideCancelDialogStateEventProducerFactory.create(paymentModuleParam, this.cancelDialogStateProducerProvider));
      this.provideChangeBillingDialogEventProducerProvider=DoubleCheck.provider(PaymentModule_ProvideChangeBillingDialogEventProducerFactory.create(paymentModuleParam, this.changeBillingDialogProducerProvider));
      this.provideChangeBillingProcessEventProvider=DoubleCheck.provider(PaymentModule_ProvideChangeBillingProcessEventProviderFactory.create(paymentModuleParam, this.changeBillingProcessProvider));
      // DialogController takes both raw adapters for the input and output APIs rather than the
      // module-wrapped ones, along with the dialog-interaction Observe view and the Event views of
      // both dialog producers.
      this.dialogControllerProvider=DoubleCheck.provider(DialogController_Factory.create(this.provideSubscriptionsScope$payment_releaseProvider, this.getPaymentOutputApiProvider, this.getPaymentInputApiProvider, this.provideDialogInteractionObserveProvider, this.provideSubscribeEventProvider, this.provideCancelDialogStateEventProducerProvider, this.provideChangeBillingDialogEventProducerProvider, this.provideChangeBillingProcessEventProvider, this.provideCommonInteractionEventProvider, this.providerAnalyticCommandEventProvider));
      // The subscribe Observe view wraps the same cached provider whose Event view went to
      // SubscriptionsController and DialogController.
      this.provideSubscribeObserveProvider=DoubleCheck.provider(PaymentModule_ProvideSubscribeObserveProviderFactory.create(paymentModuleParam, this.subscribeProvider));
      this.provideRepeatProcessEventProvider=DoubleCheck.provider(PaymentModule_ProvideRepeatProcessEventProviderFactory.create(paymentModuleParam, this.repeatProcessProvider));
      // SubscriptionManagementController reuses views built earlier: the change-billing process
      // Event view also given to DialogController, and the dialog-interaction Event view also
      // given to SubscriptionsController.
      this.subscriptionManagementControllerProvider=DoubleCheck.provider(SubscriptionManagementController_Factory.create(this.provideSubscriptionsScope$payment_releaseProvider, this.getPaymentInputApiProvider, this.provideSubscribeObserveProvider, this.provideRepeatProcessEventProvider, this.provideChangeBillingProcessEventProvider, this.provideDialogInteractionEventProvider, this.provideCommonInteractionEventProvider, this.provideLoginObserveProvider, this.provideSubscriptionRoadMapObserveProvider, this.provideClientSubscriptionsObserveProvider, this.getPaymentOutputApiProvider, this.providerAnalyticCommandEventProvider));
      this.provideLoginEventProvider=DoubleCheck.provider(PaymentModule_ProvideLoginEventProviderFactory.create(paymentModuleParam, this.loginProvider));
      // ProfileController needs only the scope, the PaymentInputApi adapter and the login Event
      // view.
      this.profileControllerProvider=DoubleCheck.provider(ProfileController_Factory.create(this.provideSubscriptionsScope$payment_releaseProvider, this.getPaymentInputApiProvider, this.provideLoginEventProvider));
      // Built last among the views because AnalyticController, next, is its only consumer.
      this.providerAnalyticCommandObserveProvider=DoubleCheck.provider(PaymentModule_ProviderAnalyticCommandObserveProviderFactory.create(paymentModuleParam, this.analyticsCommandProvider));
      // AnalyticController takes only Observe views of shared objects, plus the analytics API
      // adapter and the scope.
      this.analyticControllerProvider=DoubleCheck.provider(AnalyticController_Factory.create(this.provideSubscriptionsScope$payment_releaseProvider, this.provideLifeCycleObserveProvider, this.getPaymentAnalyticsApiProvider, this.provideSubscriptionsGroupObserveProvider, this.provideClientSubscriptionsObserveProvider, this.provideSubscribeObserveProvider, this.provideDialogInteractionObserveProvider, this.provideSubscriptionRoadMapObserveProvider, this.providerAnalyticCommandObserveProvider));
      // Must follow all six controller lines because the module factory takes their providers. The
      // creator is cached, so every view model from this component gets the same
      // ControllerCreator.
      this.provideControllerCreatorProvider=DoubleCheck.provider(PaymentModule_ProvideControllerCreatorFactory.create(paymentModuleParam, this.purchaseControllerProvider, this.subscriptionsControllerProvider, this.dialogControllerProvider, this.subscriptionManagementControllerProvider, this.profileControllerProvider, this.analyticControllerProvider));
      // The view model gets the Observe view of every producer, the place and lifecycle Event
      // views, the common-interaction Action view, the uncached SubscriptionInputApi provider and
      // the ControllerCreator. It gets no controller directly.
      this.subscriptionViewModelProvider=SubscriptionViewModel_Factory.create(this.provideSubscriptionsPlaceEventProvider, this.provideCommonInteractionActionProvider, this.provideRefreshingStateObserveProducerProvider, this.provideSubscriptionUiStateObserveProducerProvider, this.provideSubscriptionRoadMapObserveProducerProvider, this.provideChangeBillingDialogObserveProducerProvider, this.provideCancelDialogStateObserveProducerProvider, this.provideSubscribeButtonStateObserveProducerProvider, this.provideSubscriptionsOnBoardingStateObserveProducerProvider, this.provideChangeBillingButtonStateObserveProducerProvider, this.provideCancelSubscriptionsButtonStateObserveProducerProvider, this.provideSelectedSubscriptionsDescriptionsObserveProducerProvider, this.providerOffertStateObserveProducerProvider, this.provideLifeCycleEventProvider, this.provideSubscriptionInputApiProvider, this.provideControllerCreatorProvider);
      // Must run last, since it reads subscriptionViewModelProvider; it adapts that provider to
      // the SubscriptionViewModel.Factory type the component exposes.
      this.factoryProvider=SubscriptionViewModel_Factory_Impl.create(subscriptionViewModelProvider);

    }

    /**
     * Does no wiring itself, so it can be called any number of times after construction.
     */
    @Override
    public SubscriptionViewModel.Factory getSubscriptionViewModelFactory() {
      // Returns whatever factoryProvider yields; the view models that factory makes share this
      // component's cached objects.
      return factoryProvider.get();
    }

    /**
     * Holds only the dependencies object and fetches on demand with no caching, so a
     * PaymentDependencies that returns a new object per call gives a new object per get().
     */
    private static final class GetSubscriptionRoadMapFactoryProvider implements Provider<SubscriptionRoadMap.Factory> {
      private final PaymentDependencies paymentDependencies;

      GetSubscriptionRoadMapFactoryProvider(PaymentDependencies paymentDependenciesParam) {
        this.paymentDependencies = paymentDependenciesParam;
      }

      @Override
      public SubscriptionRoadMap.Factory get() {
        // A null from getSubscriptionRoadMapFactory() throws NullPointerException at the moment of
        // the request, which can be long after create returned.
        return Preconditions.checkNotNullFromComponent(paymentDependencies.getSubscriptionRoadMapFactory());
      }
    }

    /**
     * Same on-demand adapter shape, fetching the ComposeClew that only SubscriptionsController
     * takes.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final PaymentDependencies paymentDependencies;

      GetComposeClewProvider(PaymentDependencies paymentDependenciesParam) {
        this.paymentDependencies = paymentDependenciesParam;
      }

      @Override
      public ComposeClew get() {
        // A null from getComposeClew() throws NullPointerException here instead of reaching
        // SubscriptionsController.
        return Preconditions.checkNotNullFromComponent(paymentDependencies.getComposeClew());
      }
    }

    /**
     * On-demand adapter for the input API. Four controllers take it directly, and the
     * SubscriptionInputApi wrapper reads it too.
     */
    private static final class GetPaymentInputApiProvider implements Provider<PaymentInputApi> {
      private final PaymentDependencies paymentDependencies;

      GetPaymentInputApiProvider(PaymentDependencies paymentDependenciesParam) {
        this.paymentDependencies = paymentDependenciesParam;
      }

      @Override
      public PaymentInputApi get() {
        // Null-checked on every call, since nothing caches the value between requests.
        return Preconditions.checkNotNullFromComponent(paymentDependencies.getPaymentInputApi());
      }
    }

    /**
     * On-demand adapter for the analytics API used by PurchaseController and AnalyticController.
     */
    private static final class GetPaymentAnalyticsApiProvider implements Provider<PaymentAnalyticsApi> {
      private final PaymentDependencies paymentDependencies;

      GetPaymentAnalyticsApiProvider(PaymentDependencies paymentDependenciesParam) {
        this.paymentDependencies = paymentDependenciesParam;
      }

      @Override
      public PaymentAnalyticsApi get() {
        // A null from getPaymentAnalyticsApi() throws NullPointerException here, on whichever
        // request first sees it.
        return Preconditions.checkNotNullFromComponent(paymentDependencies.getPaymentAnalyticsApi());
      }
    }

    /**
     * On-demand adapter for the output API. DialogController and SubscriptionManagementController
     * take it, and the SubscriptionOutputApi wrapper reads it too.
     */
    private static final class GetPaymentOutputApiProvider implements Provider<PaymentOutputApi> {
      private final PaymentDependencies paymentDependencies;

      GetPaymentOutputApiProvider(PaymentDependencies paymentDependenciesParam) {
        this.paymentDependencies = paymentDependenciesParam;
      }

      @Override
      public PaymentOutputApi get() {
        // Null-checked on each call; a PaymentDependencies that only sometimes returns null fails
        // only on those calls.
        return Preconditions.checkNotNullFromComponent(paymentDependencies.getPaymentOutputApi());
      }
    }
  }
}
