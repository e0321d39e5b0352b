/*
 * Builds PurchasedViewModel objects, which take no per-call value, from six dependencies held as
 * providers. The constructor and the static create both just store the providers. get asks every
 * provider for a value in field order and hands the results to newInstance, which calls the
 * PurchasedViewModel constructor. PurchasedViewModel_Factory_Impl exposes this class through the
 * PurchasedViewModel.Factory interface.
 */
package ru.telvolin.books.favorites.screens.list.purchased;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class PurchasedViewModel_Factory {
  /**
   * Unlike the other fields, this name has no Provider suffix, yet it still holds a Provider and
   * is read with get like the rest.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  public PurchasedViewModel_Factory(Provider<NetworkExceptionProvider> networkExceptionProvider,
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
   * Every call fetches all six dependencies again, so each new view model gets whatever each
   * binding yields at that moment, shared or fresh depending on its scope.
   */
  public PurchasedViewModel get() {
    return newInstance(networkExceptionProvider.get(), bookWishServiceProvider.get(), inputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), actionSheetApiProvider.get(), outputFavoriteApiProvider.get());
  }

  /**
   * Does the same as the constructor and only forwards the six providers in the same order.
   */
  public static PurchasedViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider) {
    return new PurchasedViewModel_Factory(networkExceptionProvider, bookWishServiceProvider, inputFavoriteApiProvider, analyticFavoriteApiProvider, actionSheetApiProvider, outputFavoriteApiProvider);
  }

  /**
   * Parameters are forwarded by position. The order here (exception provider, wish service, input,
   * analytics, action sheet, output) differs from the other factories and must match the
   * PurchasedViewModel constructor exactly.
   */
  public static PurchasedViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      BookWishService bookWishService, InputFavoritesApi inputFavoriteApi,
      AnalyticFavoriteApi analyticFavoriteApi, ContentActionSheetApi actionSheetApi,
      OutputFavoriteApi outputFavoriteApi) {
    return new PurchasedViewModel(networkExceptionProvider, bookWishService, inputFavoriteApi, analyticFavoriteApi, actionSheetApi, outputFavoriteApi);
  }
}
