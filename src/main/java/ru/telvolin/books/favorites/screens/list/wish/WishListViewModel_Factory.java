/*
 * Builds WishListViewModel objects from six dependency providers. The constructor, or the static
 * create, only stores the providers. Each get() resolves them all and passes the results to
 * newInstance, which calls the view model constructor. No view model is cached, so every get()
 * returns a new object. Any sharing of dependencies is decided by the providers themselves.
 */
package ru.telvolin.books.favorites.screens.list.wish;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class WishListViewModel_Factory {
  /**
   * Providers are kept instead of values, so each dependency is looked up again on every get().
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * The parameter order here differs from the read-and-listen factory even though the six types
   * are the same: the action sheet and output APIs come before the analytic API. The arguments are
   * stored unchecked.
   */
  public WishListViewModel_Factory(Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
  }

  /**
   * Calls each provider's get() in newInstance's parameter order and constructs a new view model.
   * An exception from any provider stops construction.
   */
  public WishListViewModel get() {
    return newInstance(networkExceptionProvider.get(), inputFavoriteApiProvider.get(), actionSheetApiProvider.get(), outputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), bookWishServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor. It performs no checks, so a null provider surfaces only
   * when get() runs.
   */
  public static WishListViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    return new WishListViewModel_Factory(networkExceptionProvider, inputFavoriteApiProvider, actionSheetApiProvider, outputFavoriteApiProvider, analyticFavoriteApiProvider, bookWishServiceProvider);
  }

  /**
   * Creates the view model directly from already resolved dependencies, bypassing the providers.
   * The parameter order must stay aligned with the WishListViewModel constructor.
   */
  public static WishListViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      InputFavoritesApi inputFavoriteApi, ContentActionSheetApi actionSheetApi,
      OutputFavoriteApi outputFavoriteApi, AnalyticFavoriteApi analyticFavoriteApi,
      BookWishService bookWishService) {
    return new WishListViewModel(networkExceptionProvider, inputFavoriteApi, actionSheetApi, outputFavoriteApi, analyticFavoriteApi, bookWishService);
  }
}
