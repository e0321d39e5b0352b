/*
 * Builds QuoteBooksViewModel objects from six dependencies held as providers, with no value passed
 * per call. The providers are stored by the constructor or by the static create. On each get every
 * provider is queried and the values go through newInstance to the QuoteBooksViewModel
 * constructor. QuoteBooksViewModel_Factory_Impl wraps this class behind the
 * QuoteBooksViewModel.Factory interface.
 */
package ru.telvolin.books.favorites.screens.list.quotes;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class QuoteBooksViewModel_Factory {
  /**
   * The name lacks the Provider suffix the other fields use, but the field is still a Provider
   * read with get.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<InputFavoritesApi> inputFavoriteApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<QuotesService> quotesServiceProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  public QuoteBooksViewModel_Factory(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.inputFavoriteApiProvider = inputFavoriteApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.quotesServiceProvider = quotesServiceProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
  }

  /**
   * All six providers are read again on each call, in field order. Whether the content access
   * manager or quotes service is shared between view models depends on the scope of each binding,
   * not on this class.
   */
  public QuoteBooksViewModel get() {
    return newInstance(networkExceptionProvider.get(), inputFavoriteApiProvider.get(), outputFavoriteApiProvider.get(), contentAccessManagerProvider.get(), quotesServiceProvider.get(), analyticFavoriteApiProvider.get());
  }

  /**
   * Same effect as the constructor. The providers are forwarded unchanged and in the same order.
   */
  public static QuoteBooksViewModel_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<InputFavoritesApi> inputFavoriteApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider) {
    return new QuoteBooksViewModel_Factory(networkExceptionProvider, inputFavoriteApiProvider, outputFavoriteApiProvider, contentAccessManagerProvider, quotesServiceProvider, analyticFavoriteApiProvider);
  }

  /**
   * Arguments are positional: exception provider, input, output, access manager, quotes service,
   * then analytics. That order has to match the QuoteBooksViewModel constructor, and it is not the
   * order PurchasedViewModel_Factory uses for the shared types.
   */
  public static QuoteBooksViewModel newInstance(NetworkExceptionProvider networkExceptionProvider,
      InputFavoritesApi inputFavoriteApi, OutputFavoriteApi outputFavoriteApi,
      ContentAccessManager contentAccessManager, QuotesService quotesService,
      AnalyticFavoriteApi analyticFavoriteApi) {
    return new QuoteBooksViewModel(networkExceptionProvider, inputFavoriteApi, outputFavoriteApi, contentAccessManager, quotesService, analyticFavoriteApi);
  }
}
