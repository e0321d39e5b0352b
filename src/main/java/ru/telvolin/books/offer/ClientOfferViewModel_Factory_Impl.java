/*
 * Adapts ClientOfferViewModel_Factory to the ClientOfferViewModel.Factory interface. create
 * forwards the screen params to the delegate's get, and the static create wraps one adapter in an
 * InstanceFactory so it can be injected as a Provider.
 */
package ru.telvolin.books.offer;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.offer.models.ClientOfferScreenParams;

public final class ClientOfferViewModel_Factory_Impl implements ClientOfferViewModel.Factory {
  private final ClientOfferViewModel_Factory delegateFactory;

  ClientOfferViewModel_Factory_Impl(ClientOfferViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClientOfferViewModel create(ClientOfferScreenParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<ClientOfferViewModel.Factory> create(
      ClientOfferViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ClientOfferViewModel_Factory_Impl(delegateFactory));
  }
}
