/*
 * Builds ReadAndListenViewModel objects from six dependency providers. The constructor, or the
 * static create, only stores the providers. Each get() then resolves every provider and passes the
 * results to newInstance, which calls the view model constructor. No view model is cached, so
 * every get() returns a new object. Whether the dependencies inside it are shared across view
 * models depends only on what each provider returns.
 */
package ru.telvolin.books.favorites.screens.list.readandlisten;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class ReadAndListenViewModel_Factory {
  /**
   * Each field holds a provider rather than the dependency, so dependencies are resolved at every
   * get() and not once when the factory is built.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, when get()
   * calls it.
   */
  public ReadAndListenViewModel_Factory(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
  }

  /**
   * Resolves the providers left to right in newInstance's parameter order and builds a fresh view
   * model. Two calls give two distinct objects. If any provider throws, no view model is created.
   */
  public ReadAndListenViewModel get() {
    return newInstance(networkExceptionProvider.get(), inputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), actionSheetApiProvider.get(), outputFavoriteApiProvider.get(), bookWishServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical behaviour. It adds no validation or
   * caching.
   */
  public static ReadAndListenViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    return new ReadAndListenViewModel_Factory(networkExceptionProvider, inputFavoriteApiProvider, analyticFavoriteApiProvider, actionSheetApiProvider, outputFavoriteApiProvider, bookWishServiceProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved, skipping the
   * providers entirely. The argument order must match the ReadAndListenViewModel constructor.
   */
  public static ReadAndListenViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      InputFavoritesApi inputFavoriteApi, AnalyticFavoriteApi analyticFavoriteApi,
      ContentActionSheetApi actionSheetApi, OutputFavoriteApi outputFavoriteApi,
      BookWishService bookWishService) {
    return new ReadAndListenViewModel(networkExceptionProvider, inputFavoriteApi, analyticFavoriteApi, actionSheetApi, outputFavoriteApi, bookWishService);
  }
}
