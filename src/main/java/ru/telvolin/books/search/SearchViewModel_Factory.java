/*
 * Builds SearchViewModel instances from eight providers. The constructor, or the static create,
 * only stores the providers. Each get() then pulls one value from every provider and passes them
 * to newInstance, which calls the SearchViewModel constructor. Nothing is resolved when the
 * factory is built, and every get() yields a new view model.
 */
package ru.telvolin.books.search;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;

/**
 * A plain class with a get() method that implements no provider interface; DaggerSearchComponent
 * wraps a new instance of it through SearchViewModel_Factory_Impl.create.
 */
public final class SearchViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<InputSearchApi> inputSearchApiProvider;

  private final Provider<OutputSearchApi> outputSearchApiProvider;

  private final Provider<AnalyticsSearchApi> analyticsSearchApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  /**
   * Holds a provider of NetworkExceptionProvider, not the NetworkExceptionProvider itself, so
   * get() must still call get() on it.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Only stores the references; no provider is called here, so a missing dependency shows up on
   * the first get(), not at construction.
   */
  public SearchViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.inputSearchApiProvider = inputSearchApiProvider;
    this.outputSearchApiProvider = outputSearchApiProvider;
    this.analyticsSearchApiProvider = analyticsSearchApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Calls each provider exactly once, in constructor-parameter order, so their side effects happen
   * in that order. A provider that throws aborts the call before any SearchViewModel is created.
   */
  public SearchViewModel get() {
    return newInstance(clewProvider.get(), bookWishServiceProvider.get(), collectionWishServiceProvider.get(), inputSearchApiProvider.get(), outputSearchApiProvider.get(), analyticsSearchApiProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order.
   */
  public static SearchViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider,
      Provider<AnalyticsSearchApi> analyticsSearchApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new SearchViewModel_Factory(clewProvider, bookWishServiceProvider, collectionWishServiceProvider, inputSearchApiProvider, outputSearchApiProvider, analyticsSearchApiProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Bypasses the providers and builds directly from ready values. The argument order here decides
   * which dependency lands in which SearchViewModel constructor slot.
   */
  public static SearchViewModel newInstance(ComposeClew clew, BookWishService bookWishService,
      CollectionWishService collectionWishService, InputSearchApi inputSearchApi,
      OutputSearchApi outputSearchApi, AnalyticsSearchApi analyticsSearchApi,
      ContentActionSheetApi actionSheetApi, NetworkExceptionProvider networkExceptionProvider) {
    return new SearchViewModel(clew, bookWishService, collectionWishService, inputSearchApi, outputSearchApi, analyticsSearchApi, actionSheetApi, networkExceptionProvider);
  }
}
