/*
 * Builds SimilarContentViewModel instances from one value the caller supplies, an int content
 * type, plus seven collaborators looked up through injected providers. The constructor only stores
 * the providers, and nothing is resolved until get runs. Each get call pulls a value from every
 * provider and passes them, with the caller's int, to newInstance. newInstance calls the view
 * model constructor. The static create and newInstance methods let other code build the factory or
 * the view model directly, without going through the instance methods.
 */
package ru.telvolin.books.podcasts.commonui.similar;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;

public final class SimilarContentViewModel_Factory {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up once per view
   * model rather than once when the factory is built.
   */
  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;

  private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;

  private final Provider<AnalyticsPodcastApi> analyticsPodcastApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public SimilarContentViewModel_Factory(Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<AnalyticsPodcastApi> analyticsPodcastApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
    this.outputPodcastsApiProvider = outputPodcastsApiProvider;
    this.analyticsPodcastApiProvider = analyticsPodcastApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Calls each provider's get once per invocation, in field declaration order, and passes
   * contentType through unchanged. Two calls give two view models, and they share collaborators
   * only if the providers themselves return shared instances.
   */
  public SimilarContentViewModel get(int contentType) {
    return newInstance(contentType, inputPodcastsApiProvider.get(), outputPodcastsApiProvider.get(), analyticsPodcastApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
  }

  public static SimilarContentViewModel_Factory create(
      Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<AnalyticsPodcastApi> analyticsPodcastApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new SimilarContentViewModel_Factory(inputPodcastsApiProvider, outputPodcastsApiProvider, analyticsPodcastApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
  }

  /**
   * This is a plain constructor call with no null checks, so whatever the caller passes, including
   * null, reaches the view model as is.
   */
  public static SimilarContentViewModel newInstance(int contentType, InputPodcastsApi inputPodcastsApi,
      OutputPodcastsApi outputPodcastsApi, AnalyticsPodcastApi analyticsPodcastApi,
      ComposeClew clew, BookWishService bookWishService, ContentActionSheetApi actionSheetApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new SimilarContentViewModel(contentType, inputPodcastsApi, outputPodcastsApi, analyticsPodcastApi, clew, bookWishService, actionSheetApi, networkExceptionProvider);
  }
}
