/*
 * Builds FavoritePublisherController instances from ten injected dependencies: two multi-card APIs
 * and eight provider types. The constructor only stores javax.inject.Provider handles, and nothing
 * is resolved until get() runs. get() asks each Provider for its value and hands all ten to
 * newInstance, which calls the controller constructor. create is a static route to the same
 * constructor. Code that already holds the ten values can call newInstance directly and skip the
 * Provider indirection.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableObserveProvider;

public final class FavoritePublisherController_Factory implements Factory<FavoritePublisherController> {
  /**
   * Each field holds a Provider that yields the dependency on demand, not the dependency itself.
   * For example, initContentObserveProvider wraps an InitContentObserveProvider, so calling its
   * get() returns that object.
   */
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<InitContentObserveProvider> initContentObserveProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  private final Provider<AdultObserveProvider> adultObserveProvider;

  private final Provider<FavoritePublisherEventProvider> favoritePublisherEventProvider;

  private final Provider<FavoritePublisherObserveProvider> favoritePublisherObserveProvider;

  private final Provider<NextDialogAvailableObserveProvider> nextDialogAvailableObserveProvider;

  private final Provider<AnalyticsEventProvider> analyticsEventProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  /**
   * Stores the ten handles without checking them or calling get(). A null argument is therefore
   * accepted here and only fails, with a NullPointerException, when get() dereferences it.
   */
  public FavoritePublisherController_Factory(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<InitContentObserveProvider> initContentObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<AdultObserveProvider> adultObserveProvider,
      Provider<FavoritePublisherEventProvider> favoritePublisherEventProvider,
      Provider<FavoritePublisherObserveProvider> favoritePublisherObserveProvider,
      Provider<NextDialogAvailableObserveProvider> nextDialogAvailableObserveProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.initContentObserveProvider = initContentObserveProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.adultObserveProvider = adultObserveProvider;
    this.favoritePublisherEventProvider = favoritePublisherEventProvider;
    this.favoritePublisherObserveProvider = favoritePublisherObserveProvider;
    this.nextDialogAvailableObserveProvider = nextDialogAvailableObserveProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.loginObserveProvider = loginObserveProvider;
  }

  /**
   * Builds a new controller on every call. Java evaluates the arguments left to right, so the
   * providers are asked in field order, from inputMultiCardApiProvider first to
   * loginObserveProvider last. If one of them throws, the ones after it are never asked and no
   * controller is built. Whether two calls share dependency objects depends on what each Provider
   * returns, not on this class.
   */
  @Override
  public FavoritePublisherController get() {
    return newInstance(inputMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), initContentObserveProvider.get(), dialogEventProvider.get(), adultObserveProvider.get(), favoritePublisherEventProvider.get(), favoritePublisherObserveProvider.get(), nextDialogAvailableObserveProvider.get(), analyticsEventProvider.get(), loginObserveProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same ten handles in the same order.
   */
  public static FavoritePublisherController_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<InitContentObserveProvider> initContentObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<AdultObserveProvider> adultObserveProvider,
      Provider<FavoritePublisherEventProvider> favoritePublisherEventProvider,
      Provider<FavoritePublisherObserveProvider> favoritePublisherObserveProvider,
      Provider<NextDialogAvailableObserveProvider> nextDialogAvailableObserveProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider) {
    return new FavoritePublisherController_Factory(inputMultiCardApiProvider, outputMultiCardApiProvider, initContentObserveProvider, dialogEventProvider, adultObserveProvider, favoritePublisherEventProvider, favoritePublisherObserveProvider, nextDialogAvailableObserveProvider, analyticsEventProvider, loginObserveProvider);
  }

  /**
   * Passes its parameters to the controller constructor by position, so this order must match that
   * constructor's parameter order. Adding a dependency means changing this method, the fields, the
   * constructor, create and get together.
   */
  public static FavoritePublisherController newInstance(InputMultiCardApi inputMultiCardApi,
      OutputMultiCardApi outputMultiCardApi, InitContentObserveProvider initContentObserveProvider,
      DialogEventProvider dialogEventProvider, AdultObserveProvider adultObserveProvider,
      FavoritePublisherEventProvider favoritePublisherEventProvider,
      FavoritePublisherObserveProvider favoritePublisherObserveProvider,
      NextDialogAvailableObserveProvider nextDialogAvailableObserveProvider,
      AnalyticsEventProvider analyticsEventProvider, LoginObserveProvider loginObserveProvider) {
    return new FavoritePublisherController(inputMultiCardApi, outputMultiCardApi, initContentObserveProvider, dialogEventProvider, adultObserveProvider, favoritePublisherEventProvider, favoritePublisherObserveProvider, nextDialogAvailableObserveProvider, analyticsEventProvider, loginObserveProvider);
  }
}
