/*
 * Builds RoadMapsController objects for Dagger from nine providers, covering the subscription road
 * map, the coin-purchase road map, a factory for each, and the offer coroutine scope. create wraps
 * the providers in a factory. get resolves each provider and passes the values to newInstance,
 * which calls the controller constructor. Every get call therefore builds a new controller;
 * whether its dependencies are new or shared depends on how each provider is bound elsewhere.
 */
package ru.telvolin.books.offer.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapEventProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapEventProducer;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapEventProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapEventProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

/**
 * The only state is the nine providers, assigned once in the constructor and never changed, so one
 * factory object can serve any number of get calls.
 */
public final class RoadMapsController_Factory implements Factory<RoadMapsController> {
  /**
   * Dependencies are held as Provider objects rather than resolved values, so nothing is fetched
   * until get runs; building the factory alone does not create any observe provider, event
   * producer or scope.
   */
  private final Provider<SubscriptionsRoadMapObserveProvider> subscriptionRoadMapObserveProvider;

  private final Provider<SubscriptionsRoadMapEventProvider> subscriptionRoadMapEventProvider;

  private final Provider<SubscriptionsRoadMapEventProducer> subscriptionRoadMapEventProducerProvider;

  private final Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider;

  private final Provider<PurchaseCoinsRoadMapEventProvider> purchaseCoinsRoadMapEventProvider;

  private final Provider<PurchaseByCoinsRoadmapEventProducer> purchaseByCoinsRoadmapEventProducerProvider;

  private final Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider;

  private final Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider;

  private final Provider<OfferCoroutineScope> scopeProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * fails with a NullPointerException on the first get call.
   */
  public RoadMapsController_Factory(
      Provider<SubscriptionsRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<SubscriptionsRoadMapEventProvider> subscriptionRoadMapEventProvider,
      Provider<SubscriptionsRoadMapEventProducer> subscriptionRoadMapEventProducerProvider,
      Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider,
      Provider<PurchaseCoinsRoadMapEventProvider> purchaseCoinsRoadMapEventProvider,
      Provider<PurchaseByCoinsRoadmapEventProducer> purchaseByCoinsRoadmapEventProducerProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider,
      Provider<OfferCoroutineScope> scopeProvider) {
    this.subscriptionRoadMapObserveProvider = subscriptionRoadMapObserveProvider;
    this.subscriptionRoadMapEventProvider = subscriptionRoadMapEventProvider;
    this.subscriptionRoadMapEventProducerProvider = subscriptionRoadMapEventProducerProvider;
    this.purchaseCoinsRoadMapObserveProvider = purchaseCoinsRoadMapObserveProvider;
    this.purchaseCoinsRoadMapEventProvider = purchaseCoinsRoadMapEventProvider;
    this.purchaseByCoinsRoadmapEventProducerProvider = purchaseByCoinsRoadmapEventProducerProvider;
    this.subscriptionRoadMapFactoryProvider = subscriptionRoadMapFactoryProvider;
    this.purchaseByCoinsRoadMapFactoryProvider = purchaseByCoinsRoadMapFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RoadMapsController get() {
    // Each provider is asked once per call, and Java evaluates the arguments left to right in
    // constructor-parameter order. The values go to newInstance by position, so this argument
    // order must match newInstance's parameter list.
    return newInstance(subscriptionRoadMapObserveProvider.get(), subscriptionRoadMapEventProvider.get(), subscriptionRoadMapEventProducerProvider.get(), purchaseCoinsRoadMapObserveProvider.get(), purchaseCoinsRoadMapEventProvider.get(), purchaseByCoinsRoadmapEventProducerProvider.get(), subscriptionRoadMapFactoryProvider.get(), purchaseByCoinsRoadMapFactoryProvider.get(), scopeProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories in this package, which
   * hand back one shared instance. Here each factory is tied to its own set of providers.
   */
  public static RoadMapsController_Factory create(
      Provider<SubscriptionsRoadMapObserveProvider> subscriptionRoadMapObserveProvider,
      Provider<SubscriptionsRoadMapEventProvider> subscriptionRoadMapEventProvider,
      Provider<SubscriptionsRoadMapEventProducer> subscriptionRoadMapEventProducerProvider,
      Provider<PurchaseCoinsRoadMapObserveProvider> purchaseCoinsRoadMapObserveProvider,
      Provider<PurchaseCoinsRoadMapEventProvider> purchaseCoinsRoadMapEventProvider,
      Provider<PurchaseByCoinsRoadmapEventProducer> purchaseByCoinsRoadmapEventProducerProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider,
      Provider<OfferCoroutineScope> scopeProvider) {
    return new RoadMapsController_Factory(subscriptionRoadMapObserveProvider, subscriptionRoadMapEventProvider, subscriptionRoadMapEventProducerProvider, purchaseCoinsRoadMapObserveProvider, purchaseCoinsRoadMapEventProvider, purchaseByCoinsRoadmapEventProducerProvider, subscriptionRoadMapFactoryProvider, purchaseByCoinsRoadMapFactoryProvider, scopeProvider);
  }

  /**
   * Builds the controller from dependencies that are already resolved, without going through
   * providers. It is the only call to the RoadMapsController constructor here, so a change to that
   * constructor's parameters must also be made here, in get, in create and in the factory
   * constructor.
   */
  public static RoadMapsController newInstance(
      SubscriptionsRoadMapObserveProvider subscriptionRoadMapObserveProvider,
      SubscriptionsRoadMapEventProvider subscriptionRoadMapEventProvider,
      SubscriptionsRoadMapEventProducer subscriptionRoadMapEventProducer,
      PurchaseCoinsRoadMapObserveProvider purchaseCoinsRoadMapObserveProvider,
      PurchaseCoinsRoadMapEventProvider purchaseCoinsRoadMapEventProvider,
      PurchaseByCoinsRoadmapEventProducer purchaseByCoinsRoadmapEventProducer,
      SubscriptionRoadMap.Factory subscriptionRoadMapFactory,
      PurchaseCoinsRoadMap.Factory purchaseByCoinsRoadMapFactory,
      OfferCoroutineScope scope) {
    // Arguments are forwarded in the order they were received, which must match the
    // RoadMapsController constructor's declared order.
    return new RoadMapsController(subscriptionRoadMapObserveProvider, subscriptionRoadMapEventProvider, subscriptionRoadMapEventProducer, purchaseCoinsRoadMapObserveProvider, purchaseCoinsRoadMapEventProvider, purchaseByCoinsRoadmapEventProducer, subscriptionRoadMapFactory, purchaseByCoinsRoadMapFactory, scope);
  }
}
