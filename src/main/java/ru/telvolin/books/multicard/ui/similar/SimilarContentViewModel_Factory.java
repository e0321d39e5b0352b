/*
 * Builds SimilarContentViewModel instances where the caller gives an int id at creation time, and
 * seven other dependencies come from stored providers. The constructor or the static create
 * records the providers. get resolves all of them and hands them, id first, to newInstance, which
 * invokes the view model constructor. It follows the same shape as the search factory but adds a
 * ContentActionSheetApi provider. That provider sits between the book wish service and the network
 * exception provider in every parameter list.
 */
package ru.telvolin.books.multicard.ui.similar;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;

public final class SimilarContentViewModel_Factory {
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * This is the one dependency the search factory lacks. It reaches the view model as its seventh
   * constructor argument, under the parameter name actionSheetViewModelApi.
   */
  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public SimilarContentViewModel_Factory(Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Resolves each provider anew per call, so repeated get calls with the same id still build
   * separate view models. The id is forwarded unchanged with no range check, so zero or negative
   * values reach the constructor as given.
   */
  public SimilarContentViewModel get(int id) {
    return newInstance(id, inputMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), analyticMultiCardApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the seven providers in the same order.
   */
  public static SimilarContentViewModel_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new SimilarContentViewModel_Factory(inputMultiCardApiProvider, outputMultiCardApiProvider, analyticMultiCardApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Takes values that are already resolved and touches no provider. The parameter
   * actionSheetViewModelApi receives what get obtained from actionSheetApiProvider, and the
   * positions must match the view model constructor.
   */
  public static SimilarContentViewModel newInstance(int id, InputMultiCardApi inputMultiCardApi,
      OutputMultiCardApi outputMultiCardApi, AnalyticMultiCardApi analyticMultiCardApi,
      ComposeClew clew, BookWishService bookWishService,
      ContentActionSheetApi actionSheetViewModelApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new SimilarContentViewModel(id, inputMultiCardApi, outputMultiCardApi, analyticMultiCardApi, clew, bookWishService, actionSheetViewModelApi, networkExceptionProvider);
  }
}
