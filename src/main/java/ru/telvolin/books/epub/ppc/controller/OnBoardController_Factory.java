/*
 * Supplies OnBoardController objects to the Dagger object graph. It keeps one Provider for each of
 * the controller's four constructor dependencies and resolves them only when get() runs. create
 * wraps the providers, get() pulls a value from each one, and newInstance makes the constructor
 * call. Every parameter type is distinct, so passing the arguments in the wrong order fails to
 * compile.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class OnBoardController_Factory implements Factory<OnBoardController> {
  /**
   * The providers are stored without being resolved, so building the factory looks nothing up. A
   * null provider is accepted here and only throws NullPointerException when get() dereferences
   * it.
   */
  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  public OnBoardController_Factory(Provider<EpubInputApi> inputApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider) {
    this.inputApiProvider = inputApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loadingStateObserveProvider = loadingStateObserveProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
  }

  /**
   * Every call queries all four providers again, left to right in argument order, and returns a
   * new controller. Whether the same dependency objects are shared between calls depends on how
   * each provider is bound.
   */
  @Override
  public OnBoardController get() {
    return newInstance(inputApiProvider.get(), coroutineScopeProvider.get(), loadingStateObserveProvider.get(), bottomSheetStateEventProvider.get());
  }

  public static OnBoardController_Factory create(Provider<EpubInputApi> inputApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider) {
    return new OnBoardController_Factory(inputApiProvider, coroutineScopeProvider, loadingStateObserveProvider, bottomSheetStateEventProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the controller without going
   * through providers.
   */
  public static OnBoardController newInstance(EpubInputApi inputApi,
      EpubCoroutineScope coroutineScope, EpubLoadingStateObserveProvider loadingStateObserveProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider) {
    return new OnBoardController(inputApi, coroutineScope, loadingStateObserveProvider, bottomSheetStateEventProvider);
  }
}
