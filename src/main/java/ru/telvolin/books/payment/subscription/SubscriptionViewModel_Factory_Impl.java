/*
 * Adapts SubscriptionViewModel_Factory to the SubscriptionViewModel.Factory interface:
 * create(place) forwards to the delegate's get(place), so each call resolves dependencies again
 * and builds a new view model.
 */
package ru.telvolin.books.payment.subscription;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory_Impl implements SubscriptionViewModel.Factory {
  private final SubscriptionViewModel_Factory delegateFactory;

  SubscriptionViewModel_Factory_Impl(SubscriptionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubscriptionViewModel create(SubscriptionFromPlace place) {
    return delegateFactory.get(place);
  }

  public static Provider<SubscriptionViewModel.Factory> create(
      SubscriptionViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so every get on the returned Provider yields that
    // same adapter object.
    return InstanceFactory.create(new SubscriptionViewModel_Factory_Impl(delegateFactory));
  }
}
