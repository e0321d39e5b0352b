/*
 * Supplies KionController instances from five dependencies: providers of event, current-index and
 * multi-card data, plus KionStateApi and OutputMultiCardApi. The handles are stored at
 * construction and resolved only inside get(). get() forwards the five resolved values to
 * newInstance and so to the controller constructor.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.multicard.di.api.KionStateApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;

public final class KionController_Factory implements Factory<KionController> {
  private final Provider<KionEventProvider> kionEventProvider;

  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<KionStateApi> kionStateApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  /**
   * No null checks are made here, so a null handle surfaces as a NullPointerException on the first
   * get().
   */
  public KionController_Factory(Provider<KionEventProvider> kionEventProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<KionStateApi> kionStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider) {
    this.kionEventProvider = kionEventProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.kionStateApiProvider = kionStateApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
  }

  /**
   * Each call resolves the five providers left to right, from kionEventProvider to
   * outputMultiCardApiProvider, and constructs a separate KionController. An exception from any
   * provider stops the call before the controller exists.
   */
  @Override
  public KionController get() {
    return newInstance(kionEventProvider.get(), currentIndexObserveProvider.get(), multiCardObserveProvider.get(), kionStateApiProvider.get(), outputMultiCardApiProvider.get());
  }

  public static KionController_Factory create(
      Provider<KionEventProvider> kionEventProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<KionStateApi> kionStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider) {
    return new KionController_Factory(kionEventProvider, currentIndexObserveProvider, multiCardObserveProvider, kionStateApiProvider, outputMultiCardApiProvider);
  }

  /**
   * Arguments reach the KionController constructor by position, so their order must stay aligned
   * with it. Callers already holding the five values can use this method without any Provider.
   */
  public static KionController newInstance(KionEventProvider kionEventProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider, KionStateApi kionStateApi,
      OutputMultiCardApi outputMultiCardApi) {
    return new KionController(kionEventProvider, currentIndexObserveProvider, multiCardObserveProvider, kionStateApi, outputMultiCardApi);
  }
}
