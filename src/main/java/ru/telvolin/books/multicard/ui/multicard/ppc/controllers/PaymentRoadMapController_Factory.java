/*
 * Creates PaymentRoadMapController instances for Dagger from 13 dependencies: a
 * PaymentRoadMap.Factory, several observe and event providers, an event producer, analytics, the
 * multicard coroutine scope, a promo-code road map producer and a RepeatOnLifecycleProvider. The
 * constructor and create only store one Provider per dependency. get resolves them all in
 * declaration order and passes the values to newInstance, which calls the controller's
 * constructor. No instance is kept, so every get builds a new controller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;

public final class PaymentRoadMapController_Factory implements Factory<PaymentRoadMapController> {
  /**
   * Supplies a PaymentRoadMap.Factory rather than a PaymentRoadMap, so no road map object is
   * created in this class; the controller receives the factory as its first argument.
   */
  private final Provider<PaymentRoadMap.Factory> paymentRoadMapFactoryProvider;

  private final Provider<PaymentRoadMapEventProvider> paymentRoadMapEventProvider;

  private final Provider<ClientOfferObserveProvider> clientOfferObserveProvider;

  private final Provider<PaymentInfoObserveProvider> paymentInfoObserveProvider;

  /**
   * MultiCardObserveProvider, and below it MultiCardCoroutineScope and AnalyticMultiCardApi, are
   * types that MultiCardController_Factory also injects. Whether both controllers get the same
   * instances depends on how those types are bound, not on this class.
   */
  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider;

  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<PurchaseResultEventProvider> purchaseResultEventProvider;

  /**
   * The field and parameter are named promoCodeRoadmap, but the type is
   * PromoCodeRoadMapObserveProducer from ru.telvolin.promocode. Search by the type when tracing this
   * dependency.
   */
  private final Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadmapProvider;

  private final Provider<LifeCycleObserveProvider> lifeCycleObserveProvider;

  /**
   * The payment controller is given CurrentIndexObserveProvider, whereas
   * MultiCardController_Factory injects CurrentIndexEventProvider.
   */
  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  /**
   * RepeatOnLifecycleProvider comes from the core lifecycle utilities, separate from the multicard
   * LifeCycleObserveProvider; both are resolved like any other dependency.
   */
  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  /**
   * Stores the 13 providers without calling any of them and without null checks. A null Provider
   * only fails, with a NullPointerException, when get reaches it.
   */
  public PaymentRoadMapController_Factory(
      Provider<PaymentRoadMap.Factory> paymentRoadMapFactoryProvider,
      Provider<PaymentRoadMapEventProvider> paymentRoadMapEventProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<PaymentInfoObserveProvider> paymentInfoObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<PurchaseResultEventProvider> purchaseResultEventProvider,
      Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadmapProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.paymentRoadMapFactoryProvider = paymentRoadMapFactoryProvider;
    this.paymentRoadMapEventProvider = paymentRoadMapEventProvider;
    this.clientOfferObserveProvider = clientOfferObserveProvider;
    this.paymentInfoObserveProvider = paymentInfoObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.paymentRoadMapEventProducerProvider = paymentRoadMapEventProducerProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.purchaseResultEventProvider = purchaseResultEventProvider;
    this.promoCodeRoadmapProvider = promoCodeRoadmapProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  /**
   * Providers are queried left to right in argument order. If promoCodeRoadmapProvider, the tenth,
   * throws, the lifecycle, current-index and repeat-on-lifecycle providers are never queried and
   * no controller is made. Values, null included, go to newInstance as returned.
   */
  @Override
  public PaymentRoadMapController get() {
    return newInstance(paymentRoadMapFactoryProvider.get(), paymentRoadMapEventProvider.get(), clientOfferObserveProvider.get(), paymentInfoObserveProvider.get(), multiCardObserveProvider.get(), paymentRoadMapEventProducerProvider.get(), multiCardCoroutineScopeProvider.get(), analyticMultiCardApiProvider.get(), purchaseResultEventProvider.get(), promoCodeRoadmapProvider.get(), lifeCycleObserveProvider.get(), currentIndexObserveProvider.get(), repeatOnLifecycleProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds nothing, so it and the
   * constructor give equivalent factories.
   */
  public static PaymentRoadMapController_Factory create(
      Provider<PaymentRoadMap.Factory> paymentRoadMapFactoryProvider,
      Provider<PaymentRoadMapEventProvider> paymentRoadMapEventProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<PaymentInfoObserveProvider> paymentInfoObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<PurchaseResultEventProvider> purchaseResultEventProvider,
      Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadmapProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new PaymentRoadMapController_Factory(paymentRoadMapFactoryProvider, paymentRoadMapEventProvider, clientOfferObserveProvider, paymentInfoObserveProvider, multiCardObserveProvider, paymentRoadMapEventProducerProvider, multiCardCoroutineScopeProvider, analyticMultiCardApiProvider, purchaseResultEventProvider, promoCodeRoadmapProvider, lifeCycleObserveProvider, currentIndexObserveProvider, repeatOnLifecycleProvider);
  }

  /**
   * Builds the controller from ready instances, so a caller holding the dependencies needs no
   * Provider. Each call creates a new PaymentRoadMapController.
   */
  public static PaymentRoadMapController newInstance(
      PaymentRoadMap.Factory paymentRoadMapFactory,
      PaymentRoadMapEventProvider paymentRoadMapEventProvider,
      ClientOfferObserveProvider clientOfferObserveProvider,
      PaymentInfoObserveProvider paymentInfoObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider,
      PaymentRoadMapEventProducer paymentRoadMapEventProducer,
      MultiCardCoroutineScope multiCardCoroutineScope, AnalyticMultiCardApi analyticMultiCardApi,
      PurchaseResultEventProvider purchaseResultEventProvider,
      PromoCodeRoadMapObserveProducer promoCodeRoadmap,
      LifeCycleObserveProvider lifeCycleObserveProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // Arguments are matched by position and must follow the controller's constructor. A change
    // there means updating the fields, constructor, create, get and this call in the same order.
    return new PaymentRoadMapController(paymentRoadMapFactory, paymentRoadMapEventProvider, clientOfferObserveProvider, paymentInfoObserveProvider, multiCardObserveProvider, paymentRoadMapEventProducer, multiCardCoroutineScope, analyticMultiCardApi, purchaseResultEventProvider, promoCodeRoadmap, lifeCycleObserveProvider, currentIndexObserveProvider, repeatOnLifecycleProvider);
  }
}
