/*
 * Builds EpisodesListContentViewModel objects from two values known only at call time,
 * bookPosition and albumId, plus six injected dependencies: the input and output podcast APIs, a
 * ComposeClew, BookWishService, ContentActionSheetApi and NetworkExceptionProvider. The
 * constructor stores the six providers. get(int, int) resolves them and forwards everything to
 * newInstance. EpisodesListContentViewModel_Factory_Impl calls get() to serve the view model's
 * Factory interface.
 */
package ru.telvolin.books.podcasts.commonui.episodes;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;

public final class EpisodesListContentViewModel_Factory {
  private final Provider<InputPodcastsApi> inputPodcastApiProvider;

  private final Provider<OutputPodcastsApi> outputPodcastApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public EpisodesListContentViewModel_Factory(Provider<InputPodcastsApi> inputPodcastApiProvider,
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

  /**
   * The two ints pass through unchanged and are not range-checked. For example, get(3, 17) calls
   * newInstance(3, 17, ...), and the view model receives bookPosition 3 and albumId 17. Both are
   * int, so swapping them at a call site still compiles; callers must follow the parameter names.
   */
  public EpisodesListContentViewModel get(int bookPosition, int albumId) {
    // The six providers are queried left to right on every call, so each call yields a separate
    // view model.
    return newInstance(bookPosition, albumId, inputPodcastApiProvider.get(), outputPodcastApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  public static EpisodesListContentViewModel_Factory create(
      Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new EpisodesListContentViewModel_Factory(inputPodcastApiProvider, outputPodcastApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * Argument order mirrors the view model constructor exactly, with the two call-time ints first.
   */
  public static EpisodesListContentViewModel newInstance(int bookPosition, int albumId,
      InputPodcastsApi inputPodcastApi, OutputPodcastsApi outputPodcastApi, ComposeClew clew,
      BookWishService bookWishService, ContentActionSheetApi actionSheetApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new EpisodesListContentViewModel(bookPosition, albumId, inputPodcastApi, outputPodcastApi, clew, bookWishService, actionSheetApi, networkExceptionProvider);
  }
}
