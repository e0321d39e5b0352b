/*
 * Builds ParamsSearchResultViewModel instances entirely from nine injected providers; unlike the
 * cover list factory, get takes no caller arguments. The static create method stores the
 * providers. Then get resolves each one and passes the results to newInstance, which calls the
 * view model constructor. ParamsSearchResultViewModel_Factory_Impl.create forwards to get, so the
 * filter data, both wish services and the search APIs reach each view model through this path.
 */
package ru.telvolin.books.search.paramssearchresult;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class ParamsSearchResultViewModel_Factory{
  /**
   * Fields, constructor, create and newInstance parameters all follow one order, clew first and
   * the network exception provider last. It differs from the order in the other factories, so when
   * adding a dependency keep all four aligned with the ParamsSearchResultViewModel constructor.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<FiltersCommonShareData> filtersProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<OutputSearchApi> outputSearchApiProvider;

  private final Provider<InputSearchApi> inputSearchApiProvider;

  private final Provider<AnalyticsSearchApi> analyticsSearchApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public ParamsSearchResultViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.clewProvider = clewProvider;
    this.filtersProvider = filtersProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.outputSearchApiProvider = outputSearchApiProvider;
    this.inputSearchApiProvider = inputSearchApiProvider;
    this.analyticsSearchApiProvider = analyticsSearchApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Calls get on every provider in the listed order on each invocation. So two view models share
   * an instance, such as the FiltersCommonShareData, only if that provider returns the same object
   * each time. An exception from any provider ends creation before the constructor runs.
   */
  public ParamsSearchResultViewModel get() {
    return newInstance(clewProvider.get(), filtersProvider.get(), bookWishServiceProvider.get(), collectionWishServiceProvider.get(), outputSearchApiProvider.get(), inputSearchApiProvider.get(), analyticsSearchApiProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Same nine parameters as the constructor, forwarded in order; nulls are not rejected here.
   */
  public static ParamsSearchResultViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new ParamsSearchResultViewModel_Factory(clewProvider, filtersProvider, bookWishServiceProvider, collectionWishServiceProvider, outputSearchApiProvider, inputSearchApiProvider, analyticsSearchApiProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies; it performs no checks and
   * passes all nine arguments to the constructor unchanged, so each call yields a new view model.
   */
  public static ParamsSearchResultViewModel newInstance(ComposeClew clew,
      FiltersCommonShareData filters, BookWishService bookWishService,
      CollectionWishService collectionWishService, OutputSearchApi outputSearchApi,
      InputSearchApi inputSearchApi, AnalyticsSearchApi analyticsSearchApi,
      ContentActionSheetApi actionSheetApi, NetworkExceptionProvider networkExceptionProvider) {
    return new ParamsSearchResultViewModel(clew, filters, bookWishService, collectionWishService, outputSearchApi, inputSearchApi, analyticsSearchApi, actionSheetApi, networkExceptionProvider);
  }
}
