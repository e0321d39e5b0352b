/*
 * Builds CoverSearchListViewModel instances from one caller-supplied CoverSearchListParams plus
 * seven dependencies taken from injected providers. The static create method stores the providers.
 * Later, get resolves every provider and hands the params and the results to newInstance, which
 * calls the view model constructor. CoverSearchListViewModel_Factory_Impl.create forwards its
 * params to get here.
 */
package ru.telvolin.books.search.list.cover;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.entity.CoverSearchListParams;

public final class CoverSearchListViewModel_Factory {
  private final Provider<InputSearchApi> inputSearchApiProvider;

  private final Provider<OutputSearchApi> outputSearchApiProvider;

  private final Provider<AnalyticsSearchApi> analyticsSearchApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  public CoverSearchListViewModel_Factory(Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputSearchApiProvider = inputSearchApiProvider;
    this.outputSearchApiProvider = outputSearchApiProvider;
    this.analyticsSearchApiProvider = analyticsSearchApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Each call invokes get on all seven providers, left to right in argument order. So whether two
   * view models share one BookWishService, for example, depends on what that provider returns on
   * repeated calls; only listParams varies per call and comes from the caller. If any provider's
   * get throws, the constructor is never reached and no view model is created.
   */
  public CoverSearchListViewModel get(CoverSearchListParams listParams) {
    return newInstance(listParams, inputSearchApiProvider.get(), outputSearchApiProvider.get(), analyticsSearchApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  public static CoverSearchListViewModel_Factory create(
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new CoverSearchListViewModel_Factory(inputSearchApiProvider, outputSearchApiProvider, analyticsSearchApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without
   * providers; it adds no checks and passes all eight arguments to the constructor in the same
   * order.
   */
  public static CoverSearchListViewModel newInstance(CoverSearchListParams listParams,
      InputSearchApi inputSearchApi, OutputSearchApi outputSearchApi,
      AnalyticsSearchApi analyticsSearchApi, ComposeClew clew,
      BookWishService bookWishService, ContentActionSheetApi actionSheetApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new CoverSearchListViewModel(listParams, inputSearchApi, outputSearchApi, analyticsSearchApi, clew, bookWishService, actionSheetApi, networkExceptionProvider);
  }
}
