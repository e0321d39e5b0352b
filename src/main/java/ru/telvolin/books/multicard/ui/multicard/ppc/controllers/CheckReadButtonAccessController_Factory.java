/*
 * Builds CheckReadButtonAccessController objects from five providers. The constructor stores the
 * providers, and get() resolves each one and passes the results to newInstance, which calls the
 * controller's constructor. create builds the factory from the same five providers, in the same
 * order. newInstance builds a controller directly from already-resolved values. The factory keeps
 * no per-call state, so each get() returns a distinct controller. ReadButtonsObserveProvider and
 * PaymentRoadMapObserveProvider are also requested by other factories in this package.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider;

/**
 * As a Dagger Factory, this object is also a Provider of the controller.
 */
public final class CheckReadButtonAccessController_Factory implements Factory<CheckReadButtonAccessController> {
  private final Provider<ReadButtonsObserveProvider> readButtonsObserveProvider;

  private final Provider<OfferStateObserveProvider> offerStateObserveProvider;

  private final Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider;

  private final Provider<CheckReadButtonAccessEventProvider> checkReadButtonAccessEventProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  public CheckReadButtonAccessController_Factory(
      Provider<ReadButtonsObserveProvider> readButtonsObserveProvider,
      Provider<OfferStateObserveProvider> offerStateObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<CheckReadButtonAccessEventProvider> checkReadButtonAccessEventProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // Assignment is the only work done here. The providers are not called until get(), so building
    // the factory never touches the dependencies.
    this.readButtonsObserveProvider = readButtonsObserveProvider;
    this.offerStateObserveProvider = offerStateObserveProvider;
    this.paymentRoadMapObserveProvider = paymentRoadMapObserveProvider;
    this.checkReadButtonAccessEventProvider = checkReadButtonAccessEventProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public CheckReadButtonAccessController get() {
    // Resolution runs left to right, from readButtonsObserveProvider through
    // repeatOnLifecycleProvider. If any provider throws, the later ones are not called and no
    // controller is built.
    return newInstance(readButtonsObserveProvider.get(), offerStateObserveProvider.get(), paymentRoadMapObserveProvider.get(), checkReadButtonAccessEventProvider.get(), repeatOnLifecycleProvider.get());
  }

  public static CheckReadButtonAccessController_Factory create(
      Provider<ReadButtonsObserveProvider> readButtonsObserveProvider,
      Provider<OfferStateObserveProvider> offerStateObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<CheckReadButtonAccessEventProvider> checkReadButtonAccessEventProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // Passes its arguments to the constructor in unchanged order.
    return new CheckReadButtonAccessController_Factory(readButtonsObserveProvider, offerStateObserveProvider, paymentRoadMapObserveProvider, checkReadButtonAccessEventProvider, repeatOnLifecycleProvider);
  }

  public static CheckReadButtonAccessController newInstance(
      ReadButtonsObserveProvider readButtonsObserveProvider,
      OfferStateObserveProvider offerStateObserveProvider,
      PaymentRoadMapObserveProvider paymentRoadMapObserveProvider,
      CheckReadButtonAccessEventProvider checkReadButtonAccessEventProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // The argument positions must stay aligned with CheckReadButtonAccessController's constructor.
    return new CheckReadButtonAccessController(readButtonsObserveProvider, offerStateObserveProvider, paymentRoadMapObserveProvider, checkReadButtonAccessEventProvider, repeatOnLifecycleProvider);
  }
}
