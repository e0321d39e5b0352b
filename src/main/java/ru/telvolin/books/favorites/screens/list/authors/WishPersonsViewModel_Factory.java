/*
 * Builds WishPersonsViewModel instances from four injected Provider fields. The constructor or
 * create stores the providers, and each get() call asks every provider for a value, then hands the
 * four values to newInstance, which calls the view model's constructor. Nothing is cached here, so
 * each get() returns a new view model and repeats every provider lookup. The argument order in
 * get, newInstance and the constructor call must stay in line with the view model's constructor
 * parameters.
 */
package ru.telvolin.books.favorites.screens.list.authors;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class WishPersonsViewModel_Factory {
  /**
   * Supplies the NetworkExceptionProvider argument. It is resolved only when get() runs, not when
   * this factory is built.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  public WishPersonsViewModel_Factory(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
  }

  /**
   * Resolves the four providers left to right in field order on every call. If any provider.get()
   * throws, the view model is never constructed.
   */
  public WishPersonsViewModel get() {
    return newInstance(networkExceptionProvider.get(), inputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), outputFavoriteApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static WishPersonsViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider) {
    return new WishPersonsViewModel_Factory(networkExceptionProvider, inputFavoriteApiProvider, analyticFavoriteApiProvider, outputFavoriteApiProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, bypassing the providers.
   * get() funnels through here.
   */
  public static WishPersonsViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      InputFavoritesApi inputFavoriteApi, AnalyticFavoriteApi analyticFavoriteApi,
      OutputFavoriteApi outputFavoriteApi) {
    return new WishPersonsViewModel(networkExceptionProvider, inputFavoriteApi, analyticFavoriteApi, outputFavoriteApi);
  }
}
