/*
 * Builds CoverSearchListViewModel instances by combining a caller-supplied CoverSearchListParams
 * with seven dependencies taken from javax.inject Providers. The static create wraps those
 * providers in a factory object, get resolves every provider and forwards the results plus params
 * to newInstance, and newInstance calls the view model constructor. Only the providers are kept as
 * state; params passes straight through and is never stored. Because get calls each Provider.get()
 * on every call, whether two view models share a dependency instance depends entirely on how that
 * Provider is bound.
 */
package ru.telvolin.books.author.list;

import javax.inject.Provider;

import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.author.entity.CoverSearchListParams;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

public final class CoverSearchListViewModel_Factory {
  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<InputAuthorCardApi> inputAuthorCardApiProvider;

  private final Provider<OutputAuthorCardApi> outputAuthorCardApiProvider;

  private final Provider<AnalyticsAuthorCardApi> analyticsAuthorCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved or checked
   * until get runs.
   */
  public CoverSearchListViewModel_Factory(Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<InputAuthorCardApi> inputAuthorCardApiProvider,
      Provider<OutputAuthorCardApi> outputAuthorCardApiProvider,
      Provider<AnalyticsAuthorCardApi> analyticsAuthorCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.inputAuthorCardApiProvider = inputAuthorCardApiProvider;
    this.outputAuthorCardApiProvider = outputAuthorCardApiProvider;
    this.analyticsAuthorCardApiProvider = analyticsAuthorCardApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * params is the only argument not drawn from a provider, and it goes second because newInstance
   * mirrors the constructor order (action sheet first, then params); reordering either signature
   * must be mirrored in the other.
   */
  public CoverSearchListViewModel get(CoverSearchListParams params) {
    return newInstance(actionSheetApiProvider.get(), params, inputAuthorCardApiProvider.get(), outputAuthorCardApiProvider.get(), analyticsAuthorCardApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the Impl adapter's create receives a factory built this
   * way or directly.
   */
  public static CoverSearchListViewModel_Factory create(
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<InputAuthorCardApi> inputAuthorCardApiProvider,
      Provider<OutputAuthorCardApi> outputAuthorCardApiProvider,
      Provider<AnalyticsAuthorCardApi> analyticsAuthorCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new CoverSearchListViewModel_Factory(actionSheetApiProvider, inputAuthorCardApiProvider, outputAuthorCardApiProvider, analyticsAuthorCardApiProvider, clewProvider, bookWishServiceProvider, networkExceptionProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build a view model without provider
   * lookups; arguments, null ones included, go to the constructor unchecked.
   */
  public static CoverSearchListViewModel newInstance(ContentActionSheetApi actionSheetApi,
      CoverSearchListParams params, InputAuthorCardApi inputAuthorCardApi,
      OutputAuthorCardApi outputAuthorCardApi, AnalyticsAuthorCardApi analyticsAuthorCardApi,
      ComposeClew clew, BookWishService bookWishService,
      NetworkExceptionProvider networkExceptionProvider) {
    return new CoverSearchListViewModel(actionSheetApi, params, inputAuthorCardApi, outputAuthorCardApi, analyticsAuthorCardApi, clew, bookWishService, networkExceptionProvider);
  }
}
