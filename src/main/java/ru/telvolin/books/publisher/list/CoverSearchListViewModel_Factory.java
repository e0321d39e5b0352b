/*
 * Builds CoverSearchListViewModel objects from one caller-supplied CoverSearchListParams plus
 * seven dependencies held as Provider fields. The constructor and create only store the providers,
 * so nothing is fetched until get runs. get pulls one object from each provider and hands them,
 * with the params, to newInstance. newInstance is the single place that calls the view model
 * constructor, so its argument order must match that constructor.
 */
package ru.telvolin.books.publisher.list;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;
import ru.telvolin.books.publisher.ui.entity.CoverSearchListParams;

public final class CoverSearchListViewModel_Factory {
  /**
   * These providers are read only inside get. The constructor stores them without null checks, so
   * a null provider shows up as a NullPointerException on the first get, not when the factory is
   * built.
   */
  private final Provider<InputPublishersCardApi> inputPublishersCardApiProvider;

  private final Provider<OutputPublishersCardApi> outputPublishersCardApiProvider;

  private final Provider<AnalyticPublishersCardApi> analyticPublishersCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public CoverSearchListViewModel_Factory(
      Provider<InputPublishersCardApi> inputPublishersCardApiProvider,
      Provider<OutputPublishersCardApi> outputPublishersCardApiProvider,
      Provider<AnalyticPublishersCardApi> analyticPublishersCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputPublishersCardApiProvider = inputPublishersCardApiProvider;
    this.outputPublishersCardApiProvider = outputPublishersCardApiProvider;
    this.analyticPublishersCardApiProvider = analyticPublishersCardApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Every call asks each provider again, so whether two view models share an
   * InputPublishersCardApi or any other dependency is decided by how that Provider is bound. Java
   * evaluates arguments left to right, so the providers are called in field order.
   */
  public CoverSearchListViewModel get(CoverSearchListParams params) {
    return newInstance(params, inputPublishersCardApiProvider.get(), outputPublishersCardApiProvider.get(), analyticPublishersCardApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. It adds no checks or
   * caching, so each call yields a separate factory holding the given providers.
   */
  public static CoverSearchListViewModel_Factory create(
      Provider<InputPublishersCardApi> inputPublishersCardApiProvider,
      Provider<OutputPublishersCardApi> outputPublishersCardApiProvider,
      Provider<AnalyticPublishersCardApi> analyticPublishersCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new CoverSearchListViewModel_Factory(inputPublishersCardApiProvider, outputPublishersCardApiProvider, analyticPublishersCardApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Lets a caller pass ready objects and skip the providers entirely. params comes first, then the
   * dependencies in field order.
   */
  public static CoverSearchListViewModel newInstance(CoverSearchListParams params,
      InputPublishersCardApi inputPublishersCardApi,
      OutputPublishersCardApi outputPublishersCardApi,
      AnalyticPublishersCardApi analyticPublishersCardApi, ComposeClew clew,
      BookWishService bookWishService, ContentActionSheetApi actionSheetApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new CoverSearchListViewModel(params, inputPublishersCardApi, outputPublishersCardApi, analyticPublishersCardApi, clew, bookWishService, actionSheetApi, networkExceptionProvider);
  }
}
