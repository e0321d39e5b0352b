/*
 * Builds OfflineViewModel instances from six injected Provider fields. The constructor or create
 * stores the providers, and each get() call resolves all six and passes them to newInstance, which
 * calls the view model's constructor. No instance is cached, so each get() gives a new view model.
 * Unlike the other favorites list factories, this one takes no NetworkExceptionProvider and
 * instead receives a NetworkChecker as its last argument. Its argument order also starts with the
 * action sheet API, and every method here must keep that order.
 */
package ru.telvolin.books.favorites.screens.list.offline;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class OfflineViewModel_Factory {
  /**
   * Action sheet dependency. It is the first argument everywhere in this factory.
   */
  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  /**
   * Network checker dependency. It is the sixth and last argument, and the one this factory has in
   * place of a network exception provider.
   */
  private final Provider<NetworkChecker> networkCheckerProvider;

  public OfflineViewModel_Factory(Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  /**
   * Resolves all six providers once per call, left to right. If any provider.get() throws, no view
   * model is built.
   */
  public OfflineViewModel get() {
    return newInstance(actionSheetApiProvider.get(), inputFavoriteApiProvider.get(), outputFavoriteApiProvider.get(), bookWishServiceProvider.get(), analyticFavoriteApiProvider.get(), networkCheckerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static OfflineViewModel_Factory create(
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    return new OfflineViewModel_Factory(actionSheetApiProvider, inputFavoriteApiProvider, outputFavoriteApiProvider, bookWishServiceProvider, analyticFavoriteApiProvider, networkCheckerProvider);
  }

  /**
   * Creates the view model directly from already-resolved dependencies, with no provider lookups.
   * get() delegates here.
   */
  public static OfflineViewModel newInstance(ContentActionSheetApi actionSheetApi,
      InputFavoritesApi inputFavoriteApi, OutputFavoriteApi outputFavoriteApi,
      BookWishService bookWishService, AnalyticFavoriteApi analyticFavoriteApi,
      NetworkChecker networkChecker) {
    return new OfflineViewModel(actionSheetApi, inputFavoriteApi, outputFavoriteApi, bookWishService, analyticFavoriteApi, networkChecker);
  }
}
