/*
 * Assembles PaymentController from fourteen dependencies: screen params, the current offer, both
 * roadmaps, the subscription onboarding dialog, UI state, the pay roadmap, promo-code roadmap
 * state, lifecycle, analytics, input and a ComposeClew. create stores the Provider handles, get
 * resolves them in field order and calls newInstance, and newInstance invokes the controller
 * constructor. No instance is cached, so every get builds a new controller.
 */
package ru.telvolin.books.offer.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;

public final class PaymentController_Factory implements Factory<PaymentController> {
  private final Provider<OfferCoroutineScope> scopeProvider;

  private final Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider;

  /**
   * Only the observe side of the current offer is injected here; no
   * CurrentClientOfferEventProvider appears in this factory.
   */
  private final Provider<CurrentClientOfferObserveProvider> currentClientOfferObserveProvider;

  /**
   * Coins come before subscriptions in this factory, the reverse of
   * ClientOfferStateController_Factory. Keep that in mind when editing either argument list.
   */
  private final Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider;

  private final Provider<SubscriptionsRoadMapObserveProvider> subscriptionsRoadMapObserveProvider;

  /**
   * SubscriptionOnBoardingDialogObserveProvider is injected by no other factory in this package.
   */
  private final Provider<SubscriptionOnBoardingDialogObserveProvider> subscriptionOnBoardingDialogObserveProvider;

  /**
   * Both halves of the UI-state pair are taken here, observe first and then event.
   * ClientOfferStateController_Factory takes the opposite order.
   */
  private final Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider;

  private final Provider<OfferUiStateEventProvider> offerUiStateEventProvider;

  private final Provider<PayRoadmap> payRoadmapProvider;

  /**
   * Here ComposeClew sits in the middle of the list, between the pay roadmap and the promo-code
   * roadmap, rather than last as in ClientOfferStateController_Factory.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Promo codes are consumed as a roadmap observe provider, not the event provider that
   * ClientOfferStateController_Factory passes on.
   */
  private final Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider;

  private final Provider<ClientOfferLifeCycleObserveProvider> lifeCycleObserveProvider;

  /**
   * Analytics comes before input here, and there is no OfferOutputApi. The input API is the last
   * argument everywhere in this factory.
   */
  private final Provider<OfferAnalyticsApi> offerAnalyticsApiProvider;

  private final Provider<OfferInputApi> offerInputApiProvider;

  /**
   * Only stores the handles. No dependency is created until get, and a null handle fails with
   * NullPointerException only when get calls it.
   */
  public PaymentController_Factory(Provider<OfferCoroutineScope> scopeProvider,
      Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider,
      Provider<CurrentClientOfferObserveProvider> currentClientOfferObserveProvider,
      Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider,
      Provider<SubscriptionsRoadMapObserveProvider> subscriptionsRoadMapObserveProvider,
      Provider<SubscriptionOnBoardingDialogObserveProvider> subscriptionOnBoardingDialogObserveProvider,
      Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider,
      Provider<OfferUiStateEventProvider> offerUiStateEventProvider,
      Provider<PayRoadmap> payRoadmapProvider, Provider<ComposeClew> clewProvider,
      Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider,
      Provider<ClientOfferLifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<OfferAnalyticsApi> offerAnalyticsApiProvider,
      Provider<OfferInputApi> offerInputApiProvider) {
    this.scopeProvider = scopeProvider;
    this.clientOfferScreenParamsObserveProvider = clientOfferScreenParamsObserveProvider;
    this.currentClientOfferObserveProvider = currentClientOfferObserveProvider;
    this.purchaseCoinsRoadMapObserveProvider = purchaseCoinsRoadMapObserveProvider;
    this.subscriptionsRoadMapObserveProvider = subscriptionsRoadMapObserveProvider;
    this.subscriptionOnBoardingDialogObserveProvider = subscriptionOnBoardingDialogObserveProvider;
    this.offerUiStateObserveProvider = offerUiStateObserveProvider;
    this.offerUiStateEventProvider = offerUiStateEventProvider;
    this.payRoadmapProvider = payRoadmapProvider;
    this.clewProvider = clewProvider;
    this.promoCodeRoadMapObserveProvider = promoCodeRoadMapObserveProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.offerAnalyticsApiProvider = offerAnalyticsApiProvider;
    this.offerInputApiProvider = offerInputApiProvider;
  }

  @Override
  public PaymentController get() {
    // Fourteen get calls evaluate left to right. If any of them throws, no controller is built,
    // and objects already resolved in this call are discarded.
    return newInstance(scopeProvider.get(), clientOfferScreenParamsObserveProvider.get(), currentClientOfferObserveProvider.get(), purchaseCoinsRoadMapObserveProvider.get(), subscriptionsRoadMapObserveProvider.get(), subscriptionOnBoardingDialogObserveProvider.get(), offerUiStateObserveProvider.get(), offerUiStateEventProvider.get(), payRoadmapProvider.get(), clewProvider.get(), promoCodeRoadMapObserveProvider.get(), lifeCycleObserveProvider.get(), offerAnalyticsApiProvider.get(), offerInputApiProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static PaymentController_Factory create(Provider<OfferCoroutineScope> scopeProvider,
      Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider,
      Provider<CurrentClientOfferObserveProvider> currentClientOfferObserveProvider,
      Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider,
      Provider<SubscriptionsRoadMapObserveProvider> subscriptionsRoadMapObserveProvider,
      Provider<SubscriptionOnBoardingDialogObserveProvider> subscriptionOnBoardingDialogObserveProvider,
      Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider,
      Provider<OfferUiStateEventProvider> offerUiStateEventProvider,
      Provider<PayRoadmap> payRoadmapProvider, Provider<ComposeClew> clewProvider,
      Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider,
      Provider<ClientOfferLifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<OfferAnalyticsApi> offerAnalyticsApiProvider,
      Provider<OfferInputApi> offerInputApiProvider) {
    return new PaymentController_Factory(scopeProvider, clientOfferScreenParamsObserveProvider, currentClientOfferObserveProvider, purchaseCoinsRoadMapObserveProvider, subscriptionsRoadMapObserveProvider, subscriptionOnBoardingDialogObserveProvider, offerUiStateObserveProvider, offerUiStateEventProvider, payRoadmapProvider, clewProvider, promoCodeRoadMapObserveProvider, lifeCycleObserveProvider, offerAnalyticsApiProvider, offerInputApiProvider);
  }

  /**
   * Lets callers construct the controller from resolved objects without Provider handles. The
   * fourteen parameter types are all different, so a reordered argument fails to compile instead
   * of wiring the wrong dependency.
   */
  public static PaymentController newInstance(OfferCoroutineScope scope,
      ClientOfferScreenParamsObserveProvider clientOfferScreenParamsObserveProvider,
      CurrentClientOfferObserveProvider currentClientOfferObserveProvider,
      PurchaseCoinsRoadMapObserveProvider purchaseCoinsRoadMapObserveProvider,
      SubscriptionsRoadMapObserveProvider subscriptionsRoadMapObserveProvider,
      SubscriptionOnBoardingDialogObserveProvider subscriptionOnBoardingDialogObserveProvider,
      OfferUiStateObserveProvider offerUiStateObserveProvider,
      OfferUiStateEventProvider offerUiStateEventProvider, PayRoadmap payRoadMap, ComposeClew clew,
      PromoCodeRoadMapObserveProvider promoCodeRoadMapObserveProvider,
      ClientOfferLifeCycleObserveProvider lifeCycleObserveProvider,
      OfferAnalyticsApi offerAnalyticsApi, OfferInputApi offerInputApi) {
    // Everything is forwarded by position to the controller constructor with no null checks.
    return new PaymentController(scope, clientOfferScreenParamsObserveProvider, currentClientOfferObserveProvider, purchaseCoinsRoadMapObserveProvider, subscriptionsRoadMapObserveProvider, subscriptionOnBoardingDialogObserveProvider, offerUiStateObserveProvider, offerUiStateEventProvider, payRoadMap, clew, promoCodeRoadMapObserveProvider, lifeCycleObserveProvider, offerAnalyticsApi, offerInputApi);
  }
}
