/*
 * Builds PaymentRoadMap objects from three per-call values: a coroutine scope, a StateFlow of
 * payment UI state and a Flow of ClientOffer updates. It adds a PayRoadmap and two road-map
 * factories taken from providers. get resolves the providers and forwards everything to
 * newInstance, the only call of the PaymentRoadMap constructor, and PaymentRoadMap_Factory_Impl
 * presents get as PaymentRoadMap.Factory.create.
 */
package ru.telvolin.books.multicard.ui.multicard.payment;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer;
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

public final class PaymentRoadMap_Factory {
  private final Provider<PayRoadmap> payRoadmapProvider;

  private final Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider;

  /**
   * newInstance calls the same value purchaseCoinsRoadMapFactory; either way it is the
   * PurchaseCoinsRoadMap.Factory passed last to the PaymentRoadMap constructor.
   */
  private final Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider;

  public PaymentRoadMap_Factory(Provider<PayRoadmap> payRoadmapProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider) {
    this.payRoadmapProvider = payRoadmapProvider;
    this.subscriptionRoadMapFactoryProvider = subscriptionRoadMapFactoryProvider;
    this.purchaseByCoinsRoadMapFactoryProvider = purchaseByCoinsRoadMapFactoryProvider;
  }

  /**
   * The scope and both flows are forwarded as given, with no collection started here, so any work
   * on them is left to PaymentRoadMap. The providers are resolved once per call, in the order pay
   * road map, subscription factory, coins factory.
   */
  public PaymentRoadMap get(CoroutineScope startPpcCoroutineScope,
      StateFlow<? extends PaymentInfoUiEntity> paymentUiStateFlow,
      Flow<ClientOffer> offerUpdatesFlow) {
    return newInstance(startPpcCoroutineScope, paymentUiStateFlow, offerUpdatesFlow, payRoadmapProvider.get(), subscriptionRoadMapFactoryProvider.get(), purchaseByCoinsRoadMapFactoryProvider.get());
  }

  public static PaymentRoadMap_Factory create(Provider<PayRoadmap> payRoadmapProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadMapFactoryProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider) {
    return new PaymentRoadMap_Factory(payRoadmapProvider, subscriptionRoadMapFactoryProvider, purchaseByCoinsRoadMapFactoryProvider);
  }

  /**
   * The wildcard lets callers pass a StateFlow of any PaymentInfoUiEntity subtype without casting.
   * The argument order, runtime values first, must match the PaymentRoadMap constructor.
   */
  public static PaymentRoadMap newInstance(CoroutineScope startPpcCoroutineScope,
      StateFlow<? extends PaymentInfoUiEntity> paymentUiStateFlow,
      Flow<ClientOffer> offerUpdatesFlow, PayRoadmap payRoadmap,
      SubscriptionRoadMap.Factory subscriptionRoadMapFactory,
      PurchaseCoinsRoadMap.Factory purchaseCoinsRoadMapFactory) {
    return new PaymentRoadMap(startPpcCoroutineScope, paymentUiStateFlow, offerUpdatesFlow, payRoadmap, subscriptionRoadMapFactory, purchaseCoinsRoadMapFactory);
  }
}
