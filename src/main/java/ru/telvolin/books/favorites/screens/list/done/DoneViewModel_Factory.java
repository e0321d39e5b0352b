/*
 * Builds DoneViewModel instances from six injected Provider fields. The constructor or create
 * stores the providers, and each get() call resolves all six and passes them to newInstance, which
 * invokes the view model's constructor. Nothing is cached, so every get() produces a new view
 * model. The parameter order is: network exception provider, book wish service, input favorites
 * API, analytic API, content action sheet API, output favorites API. That order differs from the
 * authors and collections factories, and the constructor, create, get and newInstance must all
 * keep it.
 */
package ru.telvolin.books.favorites.screens.list.done;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class DoneViewModel_Factory {
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Book wish dependency. It comes second in every argument list, right after the network
   * exception provider.
   */
  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  /**
   * Action sheet dependency. It comes fifth, between the analytic and output favorites APIs.
   */
  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  public DoneViewModel_Factory(Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
  }

  /**
   * Calls each provider's get() once, left to right, per invocation. An exception from any of them
   * aborts construction.
   */
  public DoneViewModel get() {
    return newInstance(networkExceptionProvider.get(), bookWishServiceProvider.get(), inputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), actionSheetApiProvider.get(), outputFavoriteApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static DoneViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider) {
    return new DoneViewModel_Factory(networkExceptionProvider, bookWishServiceProvider, inputFavoriteApiProvider, analyticFavoriteApiProvider, actionSheetApiProvider, outputFavoriteApiProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, skipping the providers. get()
   * routes through here.
   */
  public static DoneViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      BookWishService bookWishService, InputFavoritesApi inputFavoriteApi,
      AnalyticFavoriteApi analyticFavoriteApi, ContentActionSheetApi actionSheetApi,
      OutputFavoriteApi outputFavoriteApi) {
    return new DoneViewModel(networkExceptionProvider, bookWishService, inputFavoriteApi, analyticFavoriteApi, actionSheetApi, outputFavoriteApi);
  }
}
