/*
 * Builds OwnViewModel objects from one value given per call, a filter id, plus four dependencies
 * fetched from injected providers. The constructor or the static create only stores the providers.
 * get then asks each provider for a value and passes everything to newInstance, which calls the
 * OwnViewModel constructor. OwnViewModel_Factory_Impl wraps this class to serve callers that use
 * the OwnViewModel.Factory interface.
 */
package ru.telvolin.books.favorites.screens.list.own;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class OwnViewModel_Factory {
  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<InputFavoritesApi> inputFavoritesApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  public OwnViewModel_Factory(Provider<NetworkChecker> networkCheckerProvider,
      Provider<InputFavoritesApi> inputFavoritesApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
    this.inputFavoritesApiProvider = inputFavoritesApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
  }

  /**
   * Each provider is queried again on every call, so whether two view models share a dependency
   * depends on how that provider's binding is scoped. filterId reaches the constructor unchanged,
   * with no check for null or empty.
   */
  public OwnViewModel get(String filterId) {
    return newInstance(filterId, networkCheckerProvider.get(), inputFavoritesApiProvider.get(), outputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get());
  }

  public static OwnViewModel_Factory create(
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<InputFavoritesApi> inputFavoritesApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider) {
    return new OwnViewModel_Factory(networkCheckerProvider, inputFavoritesApiProvider, outputFavoriteApiProvider, analyticFavoriteApiProvider);
  }

  /**
   * Arguments are passed by position, so this parameter order must stay in step with the
   * OwnViewModel constructor's order.
   */
  public static OwnViewModel newInstance(String filterId, NetworkChecker networkChecker,
      InputFavoritesApi inputFavoritesApi, OutputFavoriteApi outputFavoriteApi,
      AnalyticFavoriteApi analyticFavoriteApi) {
    return new OwnViewModel(filterId, networkChecker, inputFavoritesApi, outputFavoriteApi, analyticFavoriteApi);
  }
}
