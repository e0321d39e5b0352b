/*
 * Exposes PaymentRoadMap_Factory through the PaymentRoadMap.Factory interface. Code holding only
 * that interface can then build a PaymentRoadMap from a scope and two flows, while the injected
 * dependencies stay inside the delegate.
 */
package ru.telvolin.books.multicard.ui.multicard.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer;
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity;

public final class PaymentRoadMap_Factory_Impl implements PaymentRoadMap.Factory {
  private final PaymentRoadMap_Factory delegateFactory;

  PaymentRoadMap_Factory_Impl(PaymentRoadMap_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards all three arguments unchanged and in the same order to the delegate's get.
   */
  @Override
  public PaymentRoadMap create(CoroutineScope startPpcCoroutineScope,
      StateFlow<? extends PaymentInfoUiEntity> paymentUiStateFlow,
      Flow<ClientOffer> offerUpdatesFlow) {
    return delegateFactory.get(startPpcCoroutineScope, paymentUiStateFlow, offerUpdatesFlow);
  }

  /**
   * The constructor is package-private, so outside code obtains an adapter through this method.
   * The Dagger InstanceFactory returns that same adapter on each get.
   */
  public static Provider<PaymentRoadMap.Factory> create(PaymentRoadMap_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentRoadMap_Factory_Impl(delegateFactory));
  }
}
