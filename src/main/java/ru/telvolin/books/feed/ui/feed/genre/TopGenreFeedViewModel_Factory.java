/*
 * Builds TopGenreFeedViewModel instances that need one value known only at call time, the genre
 * id, plus eight services supplied through providers. The constructor only stores the providers,
 * so nothing is resolved while the object graph is being wired. When get runs, it asks each
 * provider for a value, left to right, and passes the results with the id to newInstance. The
 * static create is how a component wires the providers in. newInstance is the single place where
 * the view model constructor is called.
 */
package ru.telvolin.books.feed.ui.feed.genre;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;

public final class TopGenreFeedViewModel_Factory {
  private final Provider<InputFeedApi> inputApiProvider;

  private final Provider<OutputFeedApi> outputApiProvider;

  private final Provider<AnalyticsFeedApi> analyticsApiProvider;

  private final Provider<FeedPollApi> feedPollApiProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  public TopGenreFeedViewModel_Factory(Provider<InputFeedApi> inputApiProvider,
      Provider<OutputFeedApi> outputApiProvider, Provider<AnalyticsFeedApi> analyticsApiProvider,
      Provider<FeedPollApi> feedPollApiProvider, Provider<NetworkChecker> networkCheckerProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.feedPollApiProvider = feedPollApiProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.networkExceptionProvider = networkExceptionProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
  }

  /**
   * Each call asks all eight providers again, so whether two view models share a service depends
   * on how those providers are scoped, not on this class. The genre id passes through unchanged:
   * get(7) builds a view model whose first constructor argument is 7.
   */
  public TopGenreFeedViewModel get(int genreId) {
    return newInstance(genreId, inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), feedPollApiProvider.get(), networkCheckerProvider.get(), networkExceptionProvider.get(), collectionWishServiceProvider.get(), bookWishServiceProvider.get());
  }

  /**
   * Only forwards to the constructor; a component holds the returned object and hands it to
   * TopGenreFeedViewModel_Factory_Impl rather than calling get itself.
   */
  public static TopGenreFeedViewModel_Factory create(Provider<InputFeedApi> inputApiProvider,
      Provider<OutputFeedApi> outputApiProvider, Provider<AnalyticsFeedApi> analyticsApiProvider,
      Provider<FeedPollApi> feedPollApiProvider, Provider<NetworkChecker> networkCheckerProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    return new TopGenreFeedViewModel_Factory(inputApiProvider, outputApiProvider, analyticsApiProvider, feedPollApiProvider, networkCheckerProvider, networkExceptionProvider, collectionWishServiceProvider, bookWishServiceProvider);
  }

  /**
   * Takes already-resolved services, so a caller that holds instances can build the view model
   * without any providers. Argument order must match the view model constructor exactly, because
   * several parameters could be swapped by mistake when editing.
   */
  public static TopGenreFeedViewModel newInstance(int genreId, InputFeedApi inputApi,
      OutputFeedApi outputApi, AnalyticsFeedApi analyticsApi, FeedPollApi feedPollApi,
      NetworkChecker networkChecker, NetworkExceptionProvider networkExceptionProvider,
      CollectionWishService collectionWishService, BookWishService bookWishService) {
    return new TopGenreFeedViewModel(genreId, inputApi, outputApi, analyticsApi, feedPollApi, networkChecker, networkExceptionProvider, collectionWishService, bookWishService);
  }
}
