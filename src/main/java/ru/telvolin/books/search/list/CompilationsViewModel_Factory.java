/*
 * Holds seven javax.inject providers: the search input, output and analytics APIs, a ComposeClew,
 * a CollectionWishService, shared filter data and a NetworkExceptionProvider. The static create
 * method is the entry point; it passes the providers straight to the constructor, which keeps each
 * one in a final field. Building the factory only stores the providers, so no dependency is
 * resolved at that point and a provider that would fail on get cannot fail here.
 */
package ru.telvolin.books.search.list;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class CompilationsViewModel_Factory {
  private final Provider<InputSearchApi> inputSearchApiProvider;

  private final Provider<OutputSearchApi> outputSearchApiProvider;

  private final Provider<AnalyticsSearchApi> analyticsSearchApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<FiltersCommonShareData> filtersCommonShareDataProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Keeps the providers themselves rather than resolved instances, so resolving any dependency is
   * left to whoever later calls a provider's get.
   */
  public CompilationsViewModel_Factory(Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<FiltersCommonShareData> filtersCommonShareDataProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputSearchApiProvider = inputSearchApiProvider;
    this.outputSearchApiProvider = outputSearchApiProvider;
    this.analyticsSearchApiProvider = analyticsSearchApiProvider;
    this.clewProvider = clewProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.filtersCommonShareDataProvider = filtersCommonShareDataProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Same parameters in the same order as the constructor, forwarded unchanged; nothing is checked
   * here, so a null provider is stored as given.
   */
  public static CompilationsViewModel_Factory create(Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<FiltersCommonShareData> filtersCommonShareDataProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new CompilationsViewModel_Factory(inputSearchApiProvider, outputSearchApiProvider, analyticsSearchApiProvider, clewProvider, collectionWishServiceProvider, filtersCommonShareDataProvider, networkExceptionProvider);
  }
}
