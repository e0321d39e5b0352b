/*
 * Builds ClientOfferViewModel instances for assisted injection: the caller passes
 * ClientOfferScreenParams when asking for a view model, and sixteen further dependencies come from
 * providers stored in this factory. The constructor or the static create records the providers.
 * Each get call resolves all sixteen and passes them, after params, to newInstance, which calls
 * the view model constructor. The dependencies are three offer APIs, a pay roadmap, a ComposeClew,
 * an OfferCoroutineScope, several observe producers and action providers, and an
 * OfferControllerCreator. All parameter lists here keep one fixed order, and that order has to
 * track the view model's constructor.
 */
package ru.telvolin.books.offer;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.api.OfferOutputApi;
import ru.telvolin.books.offer.models.ClientOfferScreenParams;
import ru.telvolin.books.offer.ppc.controllers.OfferControllerCreator;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateObserveProducer;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogObserveProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapObserveProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapObserveProducer;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleActionProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsActionProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogActionProvider;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;

public final class ClientOfferViewModel_Factory {
  /**
   * The three offer API providers come first in every parameter list and are resolved in this
   * order in get.
   */
  private final Provider<OfferInputApi> offerInputApiProvider;

  private final Provider<OfferOutputApi> offerOutputApiProvider;

  private final Provider<OfferAnalyticsApi> offerAnalyticsApiProvider;

  /**
   * Resolved alongside the rest on each get call. It is the fourth extra argument to the view
   * model, right after the analytics API.
   */
  private final Provider<PayRoadmap> payRoadmapProvider;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Like the other providers, this one is resolved on every get call. Whether two view models
   * share one OfferCoroutineScope therefore depends only on how the injected provider behaves.
   */
  private final Provider<OfferCoroutineScope> scopeProvider;

  /**
   * From here down, producers and action providers come in interleaved order rather than grouped
   * by kind. Keep that interleaving when adding a dependency, because get, create and newInstance
   * all pass these values by position.
   */
  private final Provider<OfferUiStateObserveProducer> offerUiStateObserveProducerProvider;

  private final Provider<ClientOfferScreenParamsActionProvider> clientOfferScreenParamsActionProvider;

  private final Provider<SubscriptionsRoadMapObserveProducer> subscriptionsRoadMapObserveProducerProvider;

  private final Provider<PurchaseByCoinsRoadmapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider;

  private final Provider<ClientOfferLifeCycleActionProvider> clientOfferLifeCycleActionProvider;

  /**
   * The two promo code dependencies come from the ru.telvolin.promocode package but are supplied
   * exactly like the offer ones.
   */
  private final Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadMapObserveProducerProvider;

  private final Provider<PromoCodeRoadMapActionProvider> promoCodeRoadMapActionProvider;

  /**
   * Sits between the promo code pair and the subscription onboarding pair, as the fourteenth extra
   * argument to the view model.
   */
  private final Provider<OfferControllerCreator> offerControllerCreatorProvider;

  /**
   * The subscription onboarding dialog producer and its action provider end every parameter list,
   * as the fifteenth and sixteenth extra arguments.
   */
  private final Provider<SubscriptionOnBoardingDialogObserveProducer> subscriptionOnBoardingDialogObserveProducerProvider;

  private final Provider<SubscriptionOnBoardingDialogActionProvider> subscriptionOnBoardingDialogActionProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved before the
   * first get call.
   */
  public ClientOfferViewModel_Factory(Provider<OfferInputApi> offerInputApiProvider,
      Provider<OfferOutputApi> offerOutputApiProvider,
      Provider<OfferAnalyticsApi> offerAnalyticsApiProvider,
      Provider<PayRoadmap> payRoadmapProvider, Provider<ComposeClew> clewProvider,
      Provider<OfferCoroutineScope> scopeProvider,
      Provider<OfferUiStateObserveProducer> offerUiStateObserveProducerProvider,
      Provider<ClientOfferScreenParamsActionProvider> clientOfferScreenParamsActionProvider,
      Provider<SubscriptionsRoadMapObserveProducer> subscriptionsRoadMapObserveProducerProvider,
      Provider<PurchaseByCoinsRoadmapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider,
      Provider<ClientOfferLifeCycleActionProvider> clientOfferLifeCycleActionProvider,
      Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadMapObserveProducerProvider,
      Provider<PromoCodeRoadMapActionProvider> promoCodeRoadMapActionProvider,
      Provider<OfferControllerCreator> offerControllerCreatorProvider,
      Provider<SubscriptionOnBoardingDialogObserveProducer> subscriptionOnBoardingDialogObserveProducerProvider,
      Provider<SubscriptionOnBoardingDialogActionProvider> subscriptionOnBoardingDialogActionProvider) {
    this.offerInputApiProvider = offerInputApiProvider;
    this.offerOutputApiProvider = offerOutputApiProvider;
    this.offerAnalyticsApiProvider = offerAnalyticsApiProvider;
    this.payRoadmapProvider = payRoadmapProvider;
    this.clewProvider = clewProvider;
    this.scopeProvider = scopeProvider;
    this.offerUiStateObserveProducerProvider = offerUiStateObserveProducerProvider;
    this.clientOfferScreenParamsActionProvider = clientOfferScreenParamsActionProvider;
    this.subscriptionsRoadMapObserveProducerProvider = subscriptionsRoadMapObserveProducerProvider;
    this.purchaseByCoinsRoadMapObserveProducerProvider = purchaseByCoinsRoadMapObserveProducerProvider;
    this.clientOfferLifeCycleActionProvider = clientOfferLifeCycleActionProvider;
    this.promoCodeRoadMapObserveProducerProvider = promoCodeRoadMapObserveProducerProvider;
    this.promoCodeRoadMapActionProvider = promoCodeRoadMapActionProvider;
    this.offerControllerCreatorProvider = offerControllerCreatorProvider;
    this.subscriptionOnBoardingDialogObserveProducerProvider = subscriptionOnBoardingDialogObserveProducerProvider;
    this.subscriptionOnBoardingDialogActionProvider = subscriptionOnBoardingDialogActionProvider;
  }

  /**
   * Calls get on all sixteen providers on each call, in field order, so creating one view model
   * triggers sixteen lookups. params is forwarded as given, and a null is not checked here.
   */
  public ClientOfferViewModel get(ClientOfferScreenParams params) {
    return newInstance(params, offerInputApiProvider.get(), offerOutputApiProvider.get(), offerAnalyticsApiProvider.get(), payRoadmapProvider.get(), clewProvider.get(), scopeProvider.get(), offerUiStateObserveProducerProvider.get(), clientOfferScreenParamsActionProvider.get(), subscriptionsRoadMapObserveProducerProvider.get(), purchaseByCoinsRoadMapObserveProducerProvider.get(), clientOfferLifeCycleActionProvider.get(), promoCodeRoadMapObserveProducerProvider.get(), promoCodeRoadMapActionProvider.get(), offerControllerCreatorProvider.get(), subscriptionOnBoardingDialogObserveProducerProvider.get(), subscriptionOnBoardingDialogActionProvider.get());
  }

  /**
   * Static form of the constructor, taking the same sixteen providers, so callers can build the
   * factory without using new.
   */
  public static ClientOfferViewModel_Factory create(Provider<OfferInputApi> offerInputApiProvider,
      Provider<OfferOutputApi> offerOutputApiProvider,
      Provider<OfferAnalyticsApi> offerAnalyticsApiProvider,
      Provider<PayRoadmap> payRoadmapProvider, Provider<ComposeClew> clewProvider,
      Provider<OfferCoroutineScope> scopeProvider,
      Provider<OfferUiStateObserveProducer> offerUiStateObserveProducerProvider,
      Provider<ClientOfferScreenParamsActionProvider> clientOfferScreenParamsActionProvider,
      Provider<SubscriptionsRoadMapObserveProducer> subscriptionsRoadMapObserveProducerProvider,
      Provider<PurchaseByCoinsRoadmapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider,
      Provider<ClientOfferLifeCycleActionProvider> clientOfferLifeCycleActionProvider,
      Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadMapObserveProducerProvider,
      Provider<PromoCodeRoadMapActionProvider> promoCodeRoadMapActionProvider,
      Provider<OfferControllerCreator> offerControllerCreatorProvider,
      Provider<SubscriptionOnBoardingDialogObserveProducer> subscriptionOnBoardingDialogObserveProducerProvider,
      Provider<SubscriptionOnBoardingDialogActionProvider> subscriptionOnBoardingDialogActionProvider) {
    return new ClientOfferViewModel_Factory(offerInputApiProvider, offerOutputApiProvider, offerAnalyticsApiProvider, payRoadmapProvider, clewProvider, scopeProvider, offerUiStateObserveProducerProvider, clientOfferScreenParamsActionProvider, subscriptionsRoadMapObserveProducerProvider, purchaseByCoinsRoadMapObserveProducerProvider, clientOfferLifeCycleActionProvider, promoCodeRoadMapObserveProducerProvider, promoCodeRoadMapActionProvider, offerControllerCreatorProvider, subscriptionOnBoardingDialogObserveProducerProvider, subscriptionOnBoardingDialogActionProvider);
  }

  /**
   * Creates the view model from values already resolved, touching no provider. params stays the
   * first argument and scope carries the OfferCoroutineScope.
   */
  public static ClientOfferViewModel newInstance(ClientOfferScreenParams params,
      OfferInputApi offerInputApi, OfferOutputApi offerOutputApi,
      OfferAnalyticsApi offerAnalyticsApi, PayRoadmap payRoadmap, ComposeClew clew,
      OfferCoroutineScope scope, OfferUiStateObserveProducer offerUiStateObserveProducer,
      ClientOfferScreenParamsActionProvider clientOfferScreenParamsActionProvider,
      SubscriptionsRoadMapObserveProducer subscriptionsRoadMapObserveProducer,
      PurchaseByCoinsRoadmapObserveProducer purchaseByCoinsRoadMapObserveProducer,
      ClientOfferLifeCycleActionProvider clientOfferLifeCycleActionProvider,
      PromoCodeRoadMapObserveProducer promoCodeRoadMapObserveProducer,
      PromoCodeRoadMapActionProvider promoCodeRoadMapActionProvider,
      OfferControllerCreator offerControllerCreator,
      SubscriptionOnBoardingDialogObserveProducer subscriptionOnBoardingDialogObserveProducer,
      SubscriptionOnBoardingDialogActionProvider subscriptionOnBoardingDialogActionProvider) {
    // Arguments go to the constructor in the same positions as this method's parameters, so a
    // change to the constructor's order must be mirrored here and in get.
    return new ClientOfferViewModel(params, offerInputApi, offerOutputApi, offerAnalyticsApi, payRoadmap, clew, scope, offerUiStateObserveProducer, clientOfferScreenParamsActionProvider, subscriptionsRoadMapObserveProducer, purchaseByCoinsRoadMapObserveProducer, clientOfferLifeCycleActionProvider, promoCodeRoadMapObserveProducer, promoCodeRoadMapActionProvider, offerControllerCreator, subscriptionOnBoardingDialogObserveProducer, subscriptionOnBoardingDialogActionProvider);
  }
}
