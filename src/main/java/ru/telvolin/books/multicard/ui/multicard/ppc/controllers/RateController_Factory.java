/*
 * Creates RateController instances for Dagger from 9 dependencies: observe providers for the
 * multicard, login, current index and initialization after login, event providers for that
 * initialization and for rates, and the input, rate-state and output multicard APIs. Providers are
 * stored at construction. get resolves all of them left to right and passes the values to
 * newInstance, which calls the controller's constructor, so each get returns a new controller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.di.api.RateStateApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider;

public final class RateController_Factory implements Factory<RateController> {
  /**
   * Seven of the nine types, all but CurrentIndexObserveProvider and
   * InitializationAfterLoginObserveProvider, are also injected by MultiCardController_Factory.
   * Whether the two controllers share instances is decided by how those types are bound.
   */
  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  /**
   * The observe and event types for initialization after login are two distinct dependencies,
   * passed fourth and fifth. Keep both when editing, since the controller's constructor takes
   * both.
   */
  private final Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider;

  private final Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider;

  private final Provider<RateEventProvider> rateEventProvider;

  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<RateStateApi> rateStateApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  /**
   * Only stores the nine providers. None is called and none is null-checked, so a null Provider
   * fails with a NullPointerException when get uses it.
   */
  public RateController_Factory(Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<RateEventProvider> rateEventProvider, Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider) {
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.initializationAfterLoginObserveProvider = initializationAfterLoginObserveProvider;
    this.initializationAfterLoginEventProvider = initializationAfterLoginEventProvider;
    this.rateEventProvider = rateEventProvider;
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.rateStateApiProvider = rateStateApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
  }

  /**
   * Providers are queried left to right. If loginObserveProvider, the second, throws, the
   * remaining seven are not asked and no RateController is built. Returned values, null included,
   * are passed on unchecked.
   */
  @Override
  public RateController get() {
    return newInstance(multiCardObserveProvider.get(), loginObserveProvider.get(), currentIndexObserveProvider.get(), initializationAfterLoginObserveProvider.get(), initializationAfterLoginEventProvider.get(), rateEventProvider.get(), inputMultiCardApiProvider.get(), rateStateApiProvider.get(), outputMultiCardApiProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds nothing.
   */
  public static RateController_Factory create(
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<RateEventProvider> rateEventProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider) {
    return new RateController_Factory(multiCardObserveProvider, loginObserveProvider, currentIndexObserveProvider, initializationAfterLoginObserveProvider, initializationAfterLoginEventProvider, rateEventProvider, inputMultiCardApiProvider, rateStateApiProvider, outputMultiCardApiProvider);
  }

  /**
   * Takes resolved instances and returns a new RateController on every call. Argument order must
   * match the controller's constructor, and the fields, constructor, create and get follow that
   * same order.
   */
  public static RateController newInstance(MultiCardObserveProvider multiCardObserveProvider,
      LoginObserveProvider loginObserveProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      InitializationAfterLoginObserveProvider initializationAfterLoginObserveProvider,
      InitializationAfterLoginEventProvider initializationAfterLoginEventProvider,
      RateEventProvider rateEventProvider, InputMultiCardApi inputMultiCardApi,
      RateStateApi rateStateApi, OutputMultiCardApi outputMultiCardApi) {
    return new RateController(multiCardObserveProvider, loginObserveProvider, currentIndexObserveProvider, initializationAfterLoginObserveProvider, initializationAfterLoginEventProvider, rateEventProvider, inputMultiCardApi, rateStateApi, outputMultiCardApi);
  }
}
