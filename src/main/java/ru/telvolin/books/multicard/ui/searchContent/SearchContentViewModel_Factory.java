/*
 * Builds SearchContentViewModel instances for assisted injection: the caller supplies the
 * per-screen SearchBookInputModel when asking for a view model, and the six other constructor
 * arguments come from providers kept in fields. The constructor, or the static create that wraps
 * it, only records the providers. Each get call resolves every provider and passes the results to
 * newInstance, with the input model first. newInstance calls the view model constructor directly.
 * Apart from the provider references the factory holds no state, so one factory can serve any
 * number of get calls.
 */
package ru.telvolin.books.multicard.ui.searchContent;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;

public final class SearchContentViewModel_Factory {
  /**
   * Each provider is stored once by the constructor and read only in get, so which instance a view
   * model receives depends on how that provider is set up, not on this class.
   */
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public SearchContentViewModel_Factory(Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Calls get on every provider on each invocation, in constructor parameter order. Two view
   * models built by two calls share a dependency only if its provider hands back the same object.
   * searchInputModel is forwarded untouched, and a null is not checked here.
   */
  public SearchContentViewModel get(SearchBookInputModel searchInputModel) {
    return newInstance(searchInputModel, inputMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), analyticMultiCardApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same six providers in the same order.
   */
  public static SearchContentViewModel_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new SearchContentViewModel_Factory(inputMultiCardApiProvider, outputMultiCardApiProvider, analyticMultiCardApiProvider, clewProvider, bookWishServiceProvider, networkExceptionProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider. The argument
   * order here must match SearchContentViewModel's constructor.
   */
  public static SearchContentViewModel newInstance(SearchBookInputModel searchInputModel,
      InputMultiCardApi inputMultiCardApi, OutputMultiCardApi outputMultiCardApi,
      AnalyticMultiCardApi analyticMultiCardApi, ComposeClew clew, BookWishService bookWishService,
      NetworkExceptionProvider networkExceptionProvider) {
    return new SearchContentViewModel(searchInputModel, inputMultiCardApi, outputMultiCardApi, analyticMultiCardApi, clew, bookWishService, networkExceptionProvider);
  }
}
