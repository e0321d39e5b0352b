/*
 * Builds FavoriteViewModel objects from five dependency providers: a network checker, the content
 * action sheet API, and the input, output and analytic favorites APIs. The constructor, or create,
 * stores the providers. Each get() resolves all five and forwards them to newInstance. No view
 * model is cached, so every get() returns a new object.
 */
package ru.telvolin.books.favorites.screens.main;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class FavoriteViewModel_Factory {
  private final Provider<NetworkChecker> networkCheckerProvider;

  /**
   * Despite the dialog wording in its name, this field provides the ContentActionSheetApi, the
   * same type the list-screen factories inject as their action sheet API.
   */
  private final Provider<ContentActionSheetApi> actionDialogApiProvider;

  private final Provider<InputFavoritesApi> inputFavoritesApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  /**
   * Stores the providers as given. No null checks are made, so a problem appears only when get()
   * is called.
   */
  public FavoriteViewModel_Factory(Provider<NetworkChecker> networkCheckerProvider,
      Provider<ContentActionSheetApi> actionDialogApiProvider,
      Provider<InputFavoritesApi> inputFavoritesApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
    this.actionDialogApiProvider = actionDialogApiProvider;
    this.inputFavoritesApiProvider = inputFavoritesApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
  }

  /**
   * Resolves the five providers in newInstance's parameter order and builds a fresh view model. If
   * a provider throws, nothing is constructed.
   */
  public FavoriteViewModel get() {
    return newInstance(networkCheckerProvider.get(), actionDialogApiProvider.get(), inputFavoritesApiProvider.get(), outputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<NetworkChecker> networkCheckerProvider,
      Provider<ContentActionSheetApi> actionDialogApiProvider,
      Provider<InputFavoritesApi> inputFavoritesApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider) {
    return new FavoriteViewModel_Factory(networkCheckerProvider, actionDialogApiProvider, inputFavoritesApiProvider, outputFavoriteApiProvider, analyticFavoriteApiProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without touching any provider. The
   * argument order must follow the FavoriteViewModel constructor.
   */
  public static FavoriteViewModel newInstance(NetworkChecker networkChecker,
      ContentActionSheetApi actionDialogApi, InputFavoritesApi inputFavoritesApi,
      OutputFavoriteApi outputFavoriteApi, AnalyticFavoriteApi analyticFavoriteApi) {
    return new FavoriteViewModel(networkChecker, actionDialogApi, inputFavoritesApi, outputFavoriteApi, analyticFavoriteApi);
  }
}
