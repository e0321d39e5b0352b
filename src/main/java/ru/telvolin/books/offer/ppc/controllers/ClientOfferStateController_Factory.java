/*
 * Wires ClientOfferStateController, the widest controller in this package, from seventeen
 * dependencies. They cover the current offer, offer state, UI state, screen params, lifecycle, the
 * subscription and coin roadmaps, promo codes, payment, the input, output and analytics offer APIs
 * and a ComposeClew. Construction follows the same chain as the neighbouring factories: create
 * stores the Provider handles, get resolves each one and forwards to newInstance, and newInstance
 * calls the controller constructor. Nothing is cached, so each get produces a separate controller.
 */
package ru.telvolin.books.offer.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.api.OfferOutputApi;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeEventProvider;

public final class ClientOfferStateController_Factory implements Factory<ClientOfferStateController> {
  /**
   * The scope handle comes first in every factory in this package and is resolved on each get.
   * Controllers built here share a scope only if its binding returns the same instance each time.
   */
  private final Provider<OfferCoroutineScope> scopeProvider;

  private final Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider;

  /**
   * This controller takes both the event and the observe provider for the current offer.
   * ClientOfferController_Factory takes only the event one, and PaymentController_Factory only the
   * observe one.
   */
  private final Provider<CurrentClientOfferEventProvider> currentClientOfferEventProvider;

  private final Provider<CurrentClientOfferObserveProvider> currentClientOfferObserveProvider;

  private final Provider<ClientOfferStateObserveProvider> clientOfferStateObserveProvider;

  /**
   * Offer state and UI state also each come as a pair of event and observe providers. The two
   * halves of each pair are distinct types, so they cannot be silently swapped in the constructor
   * call.
   */
  private final Provider<ClientOfferStateEventProvider> clientOfferStateEventProvider;

  private final Provider<OfferUiStateEventProvider> offerUiStateEventProvider;

  private final Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider;

  /**
   * The two roadmap observe providers are passed subscriptions first, then coins.
   * PaymentController_Factory uses the opposite order, so argument lists cannot be copied between
   * the two factories.
   */
  private final Provider<SubscriptionsRoadMapObserveProvider> subscriptionsRoadMapObserveProvider;

  private final Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider;

  private final Provider<ClientOfferLifeCycleObserveProvider> lifeCycleObserveProvider;

  /**
   * Promo codes arrive here as an event provider. PaymentController_Factory takes a
   * PromoCodeRoadMapObserveProvider instead.
   */
  private final Provider<PromoCodeEventProvider> promoCodeEventProvider;

  private final Provider<PayRoadmap> payRoadmapProvider;

  private final Provider<OfferInputApi> offerInputApiProvider;

  /**
   * OfferOutputApi reaches this controller and none of the other three controllers built by the
   * factories beside it.
   */
  private final Provider<OfferOutputApi> offerOutputApiProvider;

  private final Provider<OfferAnalyticsApi> offerAnalyticsApiProvider;

  private final Provider<ComposeClew> clewProvider;

  /**
   * The constructor only stores the handles and calls no get, so no dependency is created until
   * the first get. A null handle is not rejected here; it fails with NullPointerException only
   * when get dereferences it.
   */
  public ClientOfferStateController_Factory(Provider<OfferCoroutineScope> scopeProvider,
      Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider,
      Provider<CurrentClientOfferEventProvider> currentClientOfferEventProvider,
      Provider<CurrentClientOfferObserveProvider> currentClientOfferObserveProvider,
      Provider<ClientOfferStateObserveProvider> clientOfferStateObserveProvider,
      Provider<ClientOfferStateEventProvider> clientOfferStateEventProvider,
      Provider<OfferUiStateEventProvider> offerUiStateEventProvider,
      Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider,
      Provider<SubscriptionsRoadMapObserveProvider> subscriptionsRoadMapObserveProvider,
      Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider,
      Provider<ClientOfferLifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<PromoCodeEventProvider> promoCodeEventProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<OfferInputApi> offerInputApiProvider,
      Provider<OfferOutputApi> offerOutputApiProvider,
      Provider<OfferAnalyticsApi> offerAnalyticsApiProvider, Provider<ComposeClew> clewProvider) {
    this.scopeProvider = scopeProvider;
    this.clientOfferScreenParamsObserveProvider = clientOfferScreenParamsObserveProvider;
    this.currentClientOfferEventProvider = currentClientOfferEventProvider;
    this.currentClientOfferObserveProvider = currentClientOfferObserveProvider;
    this.clientOfferStateObserveProvider = clientOfferStateObserveProvider;
    this.clientOfferStateEventProvider = clientOfferStateEventProvider;
    this.offerUiStateEventProvider = offerUiStateEventProvider;
    this.offerUiStateObserveProvider = offerUiStateObserveProvider;
    this.subscriptionsRoadMapObserveProvider = subscriptionsRoadMapObserveProvider;
    this.purchaseCoinsRoadMapObserveProvider = purchaseCoinsRoadMapObserveProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.promoCodeEventProvider = promoCodeEventProvider;
    this.payRoadmapProvider = payRoadmapProvider;
    this.offerInputApiProvider = offerInputApiProvider;
    this.offerOutputApiProvider = offerOutputApiProvider;
    this.offerAnalyticsApiProvider = offerAnalyticsApiProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public ClientOfferStateController get() {
    // Seventeen get calls run left to right in field order. An exception thrown while resolving
    // any one of them aborts construction before the controller constructor runs, and the handles
    // resolved earlier in that call are simply dropped.
    return newInstance(scopeProvider.get(), clientOfferScreenParamsObserveProvider.get(), currentClientOfferEventProvider.get(), currentClientOfferObserveProvider.get(), clientOfferStateObserveProvider.get(), clientOfferStateEventProvider.get(), offerUiStateEventProvider.get(), offerUiStateObserveProvider.get(), subscriptionsRoadMapObserveProvider.get(), purchaseCoinsRoadMapObserveProvider.get(), lifeCycleObserveProvider.get(), promoCodeEventProvider.get(), payRoadmapProvider.get(), offerInputApiProvider.get(), offerOutputApiProvider.get(), offerAnalyticsApiProvider.get(), clewProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the handles in the same order.
   */
  public static ClientOfferStateController_Factory create(Provider<OfferCoroutineScope> scopeProvider,
      Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider,
      Provider<CurrentClientOfferEventProvider> currentClientOfferEventProvider,
      Provider<CurrentClientOfferObserveProvider> currentClientOfferObserveProvider,
      Provider<ClientOfferStateObserveProvider> clientOfferStateObserveProvider,
      Provider<ClientOfferStateEventProvider> clientOfferStateEventProvider,
      Provider<OfferUiStateEventProvider> offerUiStateEventProvider,
      Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider,
      Provider<SubscriptionsRoadMapObserveProvider> subscriptionsRoadMapObserveProvider,
      Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider,
      Provider<ClientOfferLifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<PromoCodeEventProvider> promoCodeEventProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<OfferInputApi> offerInputApiProvider,
      Provider<OfferOutputApi> offerOutputApiProvider,
      Provider<OfferAnalyticsApi> offerAnalyticsApiProvider, Provider<ComposeClew> clewProvider) {
    return new ClientOfferStateController_Factory(scopeProvider, clientOfferScreenParamsObserveProvider, currentClientOfferEventProvider, currentClientOfferObserveProvider, clientOfferStateObserveProvider, clientOfferStateEventProvider, offerUiStateEventProvider, offerUiStateObserveProvider, subscriptionsRoadMapObserveProvider, purchaseCoinsRoadMapObserveProvider, lifeCycleObserveProvider, promoCodeEventProvider, payRoadmapProvider, offerInputApiProvider, offerOutputApiProvider, offerAnalyticsApiProvider, clewProvider);
  }

  /**
   * Builds the controller straight from resolved objects, without any Provider, for example from
   * hand-made instances. All seventeen parameter types differ, so passing arguments in the wrong
   * order fails to compile rather than miswiring the controller.
   */
  public static ClientOfferStateController newInstance(OfferCoroutineScope scope,
      ClientOfferScreenParamsObserveProvider clientOfferScreenParamsObserveProvider,
      CurrentClientOfferEventProvider currentClientOfferEventProvider,
      CurrentClientOfferObserveProvider currentClientOfferObserveProvider,
      ClientOfferStateObserveProvider clientOfferStateObserveProvider,
      ClientOfferStateEventProvider clientOfferStateEventProvider,
      OfferUiStateEventProvider offerUiStateEventProvider,
      OfferUiStateObserveProvider offerUiStateObserveProvider,
      SubscriptionsRoadMapObserveProvider subscriptionsRoadMapObserveProvider,
      PurchaseCoinsRoadMapObserveProvider purchaseCoinsRoadMapObserveProvider,
      ClientOfferLifeCycleObserveProvider lifeCycleObserveProvider,
      PromoCodeEventProvider promoCodeEventProvider, PayRoadmap payRoadMap,
      OfferInputApi offerInputApi, OfferOutputApi offerOutputApi,
      OfferAnalyticsApi offerAnalyticsApi, ComposeClew clew) {
    // Values go to the controller constructor by position, with no null checks.
    return new ClientOfferStateController(scope, clientOfferScreenParamsObserveProvider, currentClientOfferEventProvider, currentClientOfferObserveProvider, clientOfferStateObserveProvider, clientOfferStateEventProvider, offerUiStateEventProvider, offerUiStateObserveProvider, subscriptionsRoadMapObserveProvider, purchaseCoinsRoadMapObserveProvider, lifeCycleObserveProvider, promoCodeEventProvider, payRoadMap, offerInputApi, offerOutputApi, offerAnalyticsApi, clew);
  }
}
