/*
 * Builds SubscriptionViewModel instances that need one value known only at call time, a
 * SubscriptionFromPlace, plus sixteen injected dependencies. The constructor or create stores
 * sixteen Providers; get(place) resolves each Provider once and passes the place and the resolved
 * objects to newInstance, which calls the SubscriptionViewModel constructor. The factory keeps no
 * view model state, so one instance can build any number of view models for different places.
 * SubscriptionViewModel_Factory_Impl wraps it to expose the SubscriptionViewModel.Factory
 * interface.
 */
package ru.telvolin.books.payment.subscription;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.api.SubscriptionInputApi;
import ru.telvolin.books.payment.subscription.ppc.controllers.ControllerCreator;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateObserveProducer;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionActionProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceEventProvider;

/**
 * Does not implement Dagger's Factory interface because its get needs the place argument, which no
 * Provider can supply; callers reach it through SubscriptionViewModel_Factory_Impl or by calling
 * get(place) directly.
 */
public final class SubscriptionViewModel_Factory {
  /**
   * Every field holds a Provider rather than an instance, so resolution is deferred to get and
   * repeated on each call; whether repeated calls return the same object depends on how each
   * Provider is bound.
   */
  private final Provider<SubscriptionsPlaceEventProvider> subscriptionsPlaceEventProvider;

  private final Provider<CommonInteractionActionProvider> commonInteractionActionProvider;

  private final Provider<RefreshingStateObserveProducer> refreshingStateObserveProducerProvider;

  private final Provider<SubscriptionsUiStateObserveProducer> subscriptionsUiStateObserveProducerProvider;

  /**
   * The field name reads subscriptions while its type and the matching newInstance parameter read
   * Subscription; only its position in the argument lists decides where its value goes.
   */
  private final Provider<SubscriptionRoadMapObserveProducer> subscriptionsRoadMapObserveProducerProvider;

  private final Provider<ChangeBillingDialogObserveProducer> changeBillingDialogObserveProducerProvider;

  private final Provider<CancelDialogStateObserveProducer> cancelDialogStateObserveProducerProvider;

  private final Provider<SubscribeButtonStateObserveProducer> subscribeButtonStateObserveProducerProvider;

  private final Provider<SubscriptionsOnBoardingObserveProducer> subscriptionsOnBoardingObserveProducerProvider;

  /**
   * The field name reads Button while its type reads Buttons; as with every field, only its
   * position in get decides which newInstance parameter receives its value.
   */
  private final Provider<ChangeBillingButtonsStateObserveProducer> changeBillingButtonStateObserveProducerProvider;

  private final Provider<CancelSubscriptionsButtonStateObserveProducer> cancelSubscriptionsButtonStateObserveProducerProvider;

  private final Provider<SelectedSubscriptionDescriptionsObserveProducer> selectedSubscriptionDescriptionsObserveProducerProvider;

  private final Provider<OffertStateObserveProducer> offertStateObserveProducerProvider;

  private final Provider<LifeCycleEventProvider> lifeCycleEventProvider;

  private final Provider<SubscriptionInputApi> subscriptionInputApiProvider;

  private final Provider<ControllerCreator> controllerCreatorProvider;

  /**
   * Takes the Providers in the same order as the fields and as the parameters of newInstance after
   * place; keeping these orders aligned matters because every argument is passed by position.
   */
  public SubscriptionViewModel_Factory(
      Provider<SubscriptionsPlaceEventProvider> subscriptionsPlaceEventProvider,
      Provider<CommonInteractionActionProvider> commonInteractionActionProvider,
      Provider<RefreshingStateObserveProducer> refreshingStateObserveProducerProvider,
      Provider<SubscriptionsUiStateObserveProducer> subscriptionsUiStateObserveProducerProvider,
      Provider<SubscriptionRoadMapObserveProducer> subscriptionsRoadMapObserveProducerProvider,
      Provider<ChangeBillingDialogObserveProducer> changeBillingDialogObserveProducerProvider,
      Provider<CancelDialogStateObserveProducer> cancelDialogStateObserveProducerProvider,
      Provider<SubscribeButtonStateObserveProducer> subscribeButtonStateObserveProducerProvider,
      Provider<SubscriptionsOnBoardingObserveProducer> subscriptionsOnBoardingObserveProducerProvider,
      Provider<ChangeBillingButtonsStateObserveProducer> changeBillingButtonStateObserveProducerProvider,
      Provider<CancelSubscriptionsButtonStateObserveProducer> cancelSubscriptionsButtonStateObserveProducerProvider,
      Provider<SelectedSubscriptionDescriptionsObserveProducer> selectedSubscriptionDescriptionsObserveProducerProvider,
      Provider<OffertStateObserveProducer> offertStateObserveProducerProvider,
      Provider<LifeCycleEventProvider> lifeCycleEventProvider,
      Provider<SubscriptionInputApi> subscriptionInputApiProvider,
      Provider<ControllerCreator> controllerCreatorProvider) {
    // Only stores references; no Provider is called and nothing is checked for null here, so a
    // missing or failing dependency shows up only when get runs.
    this.subscriptionsPlaceEventProvider = subscriptionsPlaceEventProvider;
    this.commonInteractionActionProvider = commonInteractionActionProvider;
    this.refreshingStateObserveProducerProvider = refreshingStateObserveProducerProvider;
    this.subscriptionsUiStateObserveProducerProvider = subscriptionsUiStateObserveProducerProvider;
    this.subscriptionsRoadMapObserveProducerProvider = subscriptionsRoadMapObserveProducerProvider;
    this.changeBillingDialogObserveProducerProvider = changeBillingDialogObserveProducerProvider;
    this.cancelDialogStateObserveProducerProvider = cancelDialogStateObserveProducerProvider;
    this.subscribeButtonStateObserveProducerProvider = subscribeButtonStateObserveProducerProvider;
    this.subscriptionsOnBoardingObserveProducerProvider = subscriptionsOnBoardingObserveProducerProvider;
    this.changeBillingButtonStateObserveProducerProvider = changeBillingButtonStateObserveProducerProvider;
    this.cancelSubscriptionsButtonStateObserveProducerProvider = cancelSubscriptionsButtonStateObserveProducerProvider;
    this.selectedSubscriptionDescriptionsObserveProducerProvider = selectedSubscriptionDescriptionsObserveProducerProvider;
    this.offertStateObserveProducerProvider = offertStateObserveProducerProvider;
    this.lifeCycleEventProvider = lifeCycleEventProvider;
    this.subscriptionInputApiProvider = subscriptionInputApiProvider;
    this.controllerCreatorProvider = controllerCreatorProvider;
  }

  /**
   * Resolves all sixteen Providers on every call and passes place through unchanged as the first
   * argument; neither place nor any resolved value is null-checked here.
   */
  public SubscriptionViewModel get(SubscriptionFromPlace place) {
    // Java evaluates arguments left to right, so Providers are called in field order, from
    // subscriptionsPlaceEventProvider to controllerCreatorProvider; if one throws, the later ones
    // are never called and no view model is built.
    return newInstance(place, subscriptionsPlaceEventProvider.get(), commonInteractionActionProvider.get(), refreshingStateObserveProducerProvider.get(), subscriptionsUiStateObserveProducerProvider.get(), subscriptionsRoadMapObserveProducerProvider.get(), changeBillingDialogObserveProducerProvider.get(), cancelDialogStateObserveProducerProvider.get(), subscribeButtonStateObserveProducerProvider.get(), subscriptionsOnBoardingObserveProducerProvider.get(), changeBillingButtonStateObserveProducerProvider.get(), cancelSubscriptionsButtonStateObserveProducerProvider.get(), selectedSubscriptionDescriptionsObserveProducerProvider.get(), offertStateObserveProducerProvider.get(), lifeCycleEventProvider.get(), subscriptionInputApiProvider.get(), controllerCreatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same sixteen Providers in the
   * same order and adding no checks or caching.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionsPlaceEventProvider> subscriptionsPlaceEventProvider,
      Provider<CommonInteractionActionProvider> commonInteractionActionProvider,
      Provider<RefreshingStateObserveProducer> refreshingStateObserveProducerProvider,
      Provider<SubscriptionsUiStateObserveProducer> subscriptionsUiStateObserveProducerProvider,
      Provider<SubscriptionRoadMapObserveProducer> subscriptionsRoadMapObserveProducerProvider,
      Provider<ChangeBillingDialogObserveProducer> changeBillingDialogObserveProducerProvider,
      Provider<CancelDialogStateObserveProducer> cancelDialogStateObserveProducerProvider,
      Provider<SubscribeButtonStateObserveProducer> subscribeButtonStateObserveProducerProvider,
      Provider<SubscriptionsOnBoardingObserveProducer> subscriptionsOnBoardingObserveProducerProvider,
      Provider<ChangeBillingButtonsStateObserveProducer> changeBillingButtonStateObserveProducerProvider,
      Provider<CancelSubscriptionsButtonStateObserveProducer> cancelSubscriptionsButtonStateObserveProducerProvider,
      Provider<SelectedSubscriptionDescriptionsObserveProducer> selectedSubscriptionDescriptionsObserveProducerProvider,
      Provider<OffertStateObserveProducer> offertStateObserveProducerProvider,
      Provider<LifeCycleEventProvider> lifeCycleEventProvider,
      Provider<SubscriptionInputApi> subscriptionInputApiProvider,
      Provider<ControllerCreator> controllerCreatorProvider) {
    // Passes the Providers on in exactly the order received, so the field assignment in the
    // constructor lines up with get.
    return new SubscriptionViewModel_Factory(subscriptionsPlaceEventProvider, commonInteractionActionProvider, refreshingStateObserveProducerProvider, subscriptionsUiStateObserveProducerProvider, subscriptionsRoadMapObserveProducerProvider, changeBillingDialogObserveProducerProvider, cancelDialogStateObserveProducerProvider, subscribeButtonStateObserveProducerProvider, subscriptionsOnBoardingObserveProducerProvider, changeBillingButtonStateObserveProducerProvider, cancelSubscriptionsButtonStateObserveProducerProvider, selectedSubscriptionDescriptionsObserveProducerProvider, offertStateObserveProducerProvider, lifeCycleEventProvider, subscriptionInputApiProvider, controllerCreatorProvider);
  }

  /**
   * Builds the view model from already-resolved objects, with place first and the sixteen
   * dependencies in the order get resolves them; it can be called without any Provider at all.
   */
  public static SubscriptionViewModel newInstance(SubscriptionFromPlace place,
      SubscriptionsPlaceEventProvider subscriptionsPlaceEventProvider,
      CommonInteractionActionProvider commonInteractionActionProvider,
      RefreshingStateObserveProducer refreshingStateObserveProducer,
      SubscriptionsUiStateObserveProducer subscriptionsUiStateObserveProducer,
      SubscriptionRoadMapObserveProducer subscriptionRoadMapObserveProducer,
      ChangeBillingDialogObserveProducer changeBillingDialogObserveProducer,
      CancelDialogStateObserveProducer cancelDialogStateObserveProducer,
      SubscribeButtonStateObserveProducer subscribeButtonStateObserveProducer,
      SubscriptionsOnBoardingObserveProducer subscriptionsOnBoardingObserveProducer,
      ChangeBillingButtonsStateObserveProducer changeBillingButtonsStateObserveProducer,
      CancelSubscriptionsButtonStateObserveProducer cancelSubscriptionsButtonStateObserveProducer,
      SelectedSubscriptionDescriptionsObserveProducer selectedSubscriptionDescriptionsObserveProducer,
      OffertStateObserveProducer offertStateObserveProducer,
      LifeCycleEventProvider lifeCycleEventProvider, SubscriptionInputApi subscriptionInputApi,
      ControllerCreator controllerCreator) {
    // Forwards all seventeen arguments by position to the SubscriptionViewModel constructor, so
    // adding, removing or reordering a constructor parameter needs the same change here, in get,
    // in the fields, in the constructor and in create.
    return new SubscriptionViewModel(place, subscriptionsPlaceEventProvider, commonInteractionActionProvider, refreshingStateObserveProducer, subscriptionsUiStateObserveProducer, subscriptionRoadMapObserveProducer, changeBillingDialogObserveProducer, cancelDialogStateObserveProducer, subscribeButtonStateObserveProducer, subscriptionsOnBoardingObserveProducer, changeBillingButtonsStateObserveProducer, cancelSubscriptionsButtonStateObserveProducer, selectedSubscriptionDescriptionsObserveProducer, offertStateObserveProducer, lifeCycleEventProvider, subscriptionInputApi, controllerCreator);
  }
}
