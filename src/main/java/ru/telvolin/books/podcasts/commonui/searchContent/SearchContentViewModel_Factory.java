/*
 * Builds SearchContentViewModel objects from a SearchBookInputModel supplied at call time plus six
 * injected dependencies: the input and output podcast APIs, a ComposeClew, BookWishService,
 * ContentActionSheetApi and NetworkExceptionProvider. Only the providers are stored at
 * construction. get(SearchBookInputModel) resolves them and hands everything to newInstance, which
 * calls the view model constructor. SearchContentViewModel_Factory_Impl reaches this class through
 * get() to serve the view model's Factory interface.
 */
package ru.telvolin.books.podcasts.commonui.searchContent;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;

public final class SearchContentViewModel_Factory {
  private final Provider<InputPodcastsApi> inputPodcastApiProvider;

  private final Provider<OutputPodcastsApi> outputPodcastApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Providers are stored as given and not called here, so the factory can exist before any of its
   * dependencies can be produced.
   */
  public SearchContentViewModel_Factory(Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputPodcastApiProvider = inputPodcastApiProvider;
    this.outputPodcastApiProvider = outputPodcastApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  public SearchContentViewModel get(SearchBookInputModel searchBookInputModel) {
    // The search model is passed on as the same reference, and the factory does not inspect it.
    // The six providers are then queried in order on every call, giving a new view model each
    // time.
    return newInstance(searchBookInputModel, inputPodcastApiProvider.get(), outputPodcastApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  public static SearchContentViewModel_Factory create(
      Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new SearchContentViewModel_Factory(inputPodcastApiProvider, outputPodcastApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Argument order matches the view model constructor, with the search model first. A caller that
   * holds all seven values can construct the view model without a factory.
   */
  public static SearchContentViewModel newInstance(SearchBookInputModel searchBookInputModel,
      InputPodcastsApi inputPodcastApi, OutputPodcastsApi outputPodcastApi, ComposeClew clew,
      BookWishService bookWishService, ContentActionSheetApi actionSheetApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new SearchContentViewModel(searchBookInputModel, inputPodcastApi, outputPodcastApi, clew, bookWishService, actionSheetApi, networkExceptionProvider);
  }
}
