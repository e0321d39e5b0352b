/*
 * Builds WishCollectionsViewModel instances from five injected Provider fields. The constructor or
 * create stores the providers, and each get() call resolves all five and passes the results to
 * newInstance, which invokes the view model's constructor. No instance is cached, so every get()
 * yields a new view model with freshly requested dependencies. The argument order is: network
 * exception provider, then the input, analytic and output favorites APIs, and the collection wish
 * service last. The constructor, create, get and newInstance must all keep that order.
 */
package ru.telvolin.books.favorites.screens.list.collections;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class WishCollectionsViewModel_Factory {
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  /**
   * The extra dependency that sets this factory apart from the persons one. It is passed as the
   * fifth and final constructor argument.
   */
  private final Provider<CollectionWishService> collectionWishServiceProvider;

  public WishCollectionsViewModel_Factory(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<CollectionWishService> collectionWishServiceProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
  }

  /**
   * Calls each provider's get() once, left to right, per invocation. If one of them throws,
   * construction stops before the view model exists.
   */
  public WishCollectionsViewModel get() {
    return newInstance(networkExceptionProvider.get(), inputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), outputFavoriteApiProvider.get(), collectionWishServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static WishCollectionsViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<CollectionWishService> collectionWishServiceProvider) {
    return new WishCollectionsViewModel_Factory(networkExceptionProvider, inputFavoriteApiProvider, analyticFavoriteApiProvider, outputFavoriteApiProvider, collectionWishServiceProvider);
  }

  /**
   * Creates the view model directly from resolved values without touching the providers. get()
   * delegates here.
   */
  public static WishCollectionsViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      InputFavoritesApi inputFavoriteApi, AnalyticFavoriteApi analyticFavoriteApi,
      OutputFavoriteApi outputFavoriteApi, CollectionWishService collectionWishService) {
    return new WishCollectionsViewModel(networkExceptionProvider, inputFavoriteApi, analyticFavoriteApi, outputFavoriteApi, collectionWishService);
  }
}
