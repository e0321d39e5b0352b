/*
 * Supplies OfferUiStateController with the offer coroutine scope, the UI-state observe provider
 * and an OfferUiStateEventProducer. It resolves the three Provider handles on every get and hands
 * the results to newInstance. Unlike the controllers in the neighbouring factories, this one
 * receives a producer rather than an event provider for UI state.
 */
package ru.telvolin.books.offer.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateEventProducer;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider;

public final class OfferUiStateController_Factory implements Factory<OfferUiStateController> {
  private final Provider<OfferCoroutineScope> scopeProvider;

  private final Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider;

  private final Provider<OfferUiStateEventProducer> offerUiStateEventProducerProvider;

  public OfferUiStateController_Factory(Provider<OfferCoroutineScope> scopeProvider,
      Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider,
      Provider<OfferUiStateEventProducer> offerUiStateEventProducerProvider) {
    this.scopeProvider = scopeProvider;
    this.offerUiStateObserveProvider = offerUiStateObserveProvider;
    this.offerUiStateEventProducerProvider = offerUiStateEventProducerProvider;
  }

  @Override
  public OfferUiStateController get() {
    // Each call yields a new controller. Whether the three dependencies are shared is decided by
    // their bindings, not by this factory.
    return newInstance(scopeProvider.get(), offerUiStateObserveProvider.get(), offerUiStateEventProducerProvider.get());
  }

  public static OfferUiStateController_Factory create(Provider<OfferCoroutineScope> scopeProvider,
      Provider<OfferUiStateObserveProvider> offerUiStateObserveProvider,
      Provider<OfferUiStateEventProducer> offerUiStateEventProducerProvider) {
    return new OfferUiStateController_Factory(scopeProvider, offerUiStateObserveProvider, offerUiStateEventProducerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three objects. Nothing is checked
   * for null.
   */
  public static OfferUiStateController newInstance(OfferCoroutineScope scope,
      OfferUiStateObserveProvider offerUiStateObserveProvider,
      OfferUiStateEventProducer offerUiStateEventProducer) {
    return new OfferUiStateController(scope, offerUiStateObserveProvider, offerUiStateEventProducer);
  }
}
