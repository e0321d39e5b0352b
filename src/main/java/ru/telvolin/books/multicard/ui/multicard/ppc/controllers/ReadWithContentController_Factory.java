/*
 * Supplies ReadWithContentController objects to Dagger. Five Providers are stored at construction,
 * either directly or through create(). Each get() call resolves all five and hands the values to
 * newInstance(), which builds one controller. Calling newInstance() directly builds a controller
 * from ready-made dependencies and bypasses the Providers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentEventProvider;

public final class ReadWithContentController_Factory implements Factory<ReadWithContentController> {
  /**
   * Holds Providers instead of instances, so resolving the dependency waits until get() runs and
   * repeats on each call.
   */
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  private final Provider<ReadWithContentEventProvider> readWithContentEventProvider;

  /**
   * Only assigns the fields. No Provider is invoked here, and null arguments are accepted until
   * get() dereferences them.
   */
  public ReadWithContentController_Factory(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<ReadWithContentEventProvider> readWithContentEventProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.readWithContentEventProvider = readWithContentEventProvider;
  }

  @Override
  public ReadWithContentController get() {
    // Calls the five Providers in parameter order and builds a fresh controller each time. An
    // exception from any Provider aborts construction before the constructor runs.
    return newInstance(inputMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), multiCardObserveProvider.get(), currentIndexObserveProvider.get(), readWithContentEventProvider.get());
  }

  /**
   * Equivalent to the constructor, and returns a new factory on every call.
   */
  public static ReadWithContentController_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<ReadWithContentEventProvider> readWithContentEventProvider) {
    return new ReadWithContentController_Factory(inputMultiCardApiProvider, outputMultiCardApiProvider, multiCardObserveProvider, currentIndexObserveProvider, readWithContentEventProvider);
  }

  /**
   * Passes the five dependencies straight to the ReadWithContentController constructor, keeping
   * the order of its parameters.
   */
  public static ReadWithContentController newInstance(InputMultiCardApi inputMultiCardApi,
      OutputMultiCardApi outputMultiCardApi, MultiCardObserveProvider multiCardObserveProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      ReadWithContentEventProvider readWithContentEventProvider) {
    return new ReadWithContentController(inputMultiCardApi, outputMultiCardApi, multiCardObserveProvider, currentIndexObserveProvider, readWithContentEventProvider);
  }
}
