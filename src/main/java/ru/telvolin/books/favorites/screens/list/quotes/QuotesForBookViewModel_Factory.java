/*
 * Builds QuotesForBookViewModel objects from a MediaContentWithAuthors value given per call and
 * five dependencies fetched from providers. The constructor or the static create stores the
 * providers. get reads each one and forwards everything through newInstance to the
 * QuotesForBookViewModel constructor. QuotesForBookViewModel_Factory_Impl adapts this class to the
 * QuotesForBookViewModel.Factory interface.
 */
package ru.telvolin.books.favorites.screens.list.quotes;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;

public final class QuotesForBookViewModel_Factory {
  private final Provider<InputFavoritesApi> inputFavoritesApiProvider;

  private final Provider<OutputFavoriteApi> outputFavoriteApiProvider;

  private final Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<QuotesService> quotesServiceProvider;

  public QuotesForBookViewModel_Factory(Provider<InputFavoritesApi> inputFavoritesApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ComposeClew> clewProvider, Provider<QuotesService> quotesServiceProvider) {
    this.inputFavoritesApiProvider = inputFavoritesApiProvider;
    this.outputFavoriteApiProvider = outputFavoriteApiProvider;
    this.analyticFavoriteApiProvider = analyticFavoriteApiProvider;
    this.clewProvider = clewProvider;
    this.quotesServiceProvider = quotesServiceProvider;
  }

  /**
   * mediaContent is passed through untouched, null included. The five providers are queried on
   * every call, so sharing of dependencies between view models follows each binding's scope.
   */
  public QuotesForBookViewModel get(MediaContentWithAuthors mediaContent) {
    return newInstance(mediaContent, inputFavoritesApiProvider.get(), outputFavoriteApiProvider.get(), analyticFavoriteApiProvider.get(), clewProvider.get(), quotesServiceProvider.get());
  }

  /**
   * Same effect as the constructor. The five providers keep their order.
   */
  public static QuotesForBookViewModel_Factory create(
      Provider<InputFavoritesApi> inputFavoritesApiProvider,
      Provider<OutputFavoriteApi> outputFavoriteApiProvider,
      Provider<AnalyticFavoriteApi> analyticFavoriteApiProvider,
      Provider<ComposeClew> clewProvider, Provider<QuotesService> quotesServiceProvider) {
    return new QuotesForBookViewModel_Factory(inputFavoritesApiProvider, outputFavoriteApiProvider, analyticFavoriteApiProvider, clewProvider, quotesServiceProvider);
  }

  /**
   * The per-call mediaContent comes first and the dependencies follow by position. Any change to
   * the QuotesForBookViewModel constructor's order must be mirrored here.
   */
  public static QuotesForBookViewModel newInstance(MediaContentWithAuthors mediaContent,
      InputFavoritesApi inputFavoritesApi, OutputFavoriteApi outputFavoriteApi,
      AnalyticFavoriteApi analyticFavoriteApi, ComposeClew clew, QuotesService quotesService) {
    return new QuotesForBookViewModel(mediaContent, inputFavoritesApi, outputFavoriteApi, analyticFavoriteApi, clew, quotesService);
  }
}
