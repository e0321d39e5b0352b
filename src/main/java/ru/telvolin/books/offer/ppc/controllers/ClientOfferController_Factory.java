/*
 * Builds ClientOfferController objects by taking a coroutine scope and two offer providers out of
 * Provider handles and passing them to the controller constructor. create wraps the three handles
 * once. get resolves them and calls newInstance on every request. newInstance is the plain
 * constructor call, for callers that already hold the resolved objects.
 */
package ru.telvolin.books.offer.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider;

public final class ClientOfferController_Factory implements Factory<ClientOfferController> {
  private final Provider<OfferCoroutineScope> scopeProvider;

  private final Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider;

  private final Provider<CurrentClientOfferEventProvider> currentClientOfferEventProvider;

  public ClientOfferController_Factory(Provider<OfferCoroutineScope> scopeProvider,
      Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider,
      Provider<CurrentClientOfferEventProvider> currentClientOfferEventProvider) {
    this.scopeProvider = scopeProvider;
    this.clientOfferScreenParamsObserveProvider = clientOfferScreenParamsObserveProvider;
    this.currentClientOfferEventProvider = currentClientOfferEventProvider;
  }

  @Override
  public ClientOfferController get() {
    // Each call resolves all three handles left to right and builds a new controller. Whether the
    // scope and providers are shared between controllers depends only on how those handles are
    // bound.
    return newInstance(scopeProvider.get(), clientOfferScreenParamsObserveProvider.get(), currentClientOfferEventProvider.get());
  }

  public static ClientOfferController_Factory create(Provider<OfferCoroutineScope> scopeProvider,
      Provider<ClientOfferScreenParamsObserveProvider> clientOfferScreenParamsObserveProvider,
      Provider<CurrentClientOfferEventProvider> currentClientOfferEventProvider) {
    return new ClientOfferController_Factory(scopeProvider, clientOfferScreenParamsObserveProvider, currentClientOfferEventProvider);
  }

  public static ClientOfferController newInstance(OfferCoroutineScope scope,
      ClientOfferScreenParamsObserveProvider clientOfferScreenParamsObserveProvider,
      CurrentClientOfferEventProvider currentClientOfferEventProvider) {
    // Arguments are forwarded by position with no null checks, so a null from any handle reaches
    // the controller constructor unchanged.
    return new ClientOfferController(scope, clientOfferScreenParamsObserveProvider, currentClientOfferEventProvider);
  }
}
