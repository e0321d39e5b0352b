/*
 * Builds FeedViewModel objects from two values chosen by the caller, a FeedScreenType and a
 * FeedScreenParams, plus nine dependencies taken from Provider objects. These include a poll API,
 * a network checker and services for both collection and book wishes. The constructor and create
 * only keep the providers. get resolves all nine for each new view model and passes them with the
 * two caller values to newInstance, the one place here that calls the FeedViewModel constructor.
 * Any change to that constructor's parameters must be repeated in newInstance, get and create.
 */
package ru.telvolin.books.feed.ui.feed;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;
import ru.telvolin.books.feed.entity.FeedScreenParams;
import ru.telvolin.books.feed.entity.FeedScreenType;

public final class FeedViewModel_Factory {
    /**
     * The field order here, input, poll, output, analytics, clew, network checker, network
     * exception, collection wish, book wish, is the order used by the constructor, create, get and
     * newInstance alike.
     */
    private final Provider<InputFeedApi> inputApiProvider;
    private final Provider<FeedPollApi> feedPollApiProvider;
    private final Provider<OutputFeedApi> outputApiProvider;
    private final Provider<AnalyticsFeedApi> analyticsApiProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<NetworkChecker> networkCheckerProvider;
    private final Provider<NetworkExceptionProvider> networkExceptionProvider;
    private final Provider<CollectionWishService> collectionWishServiceProvider;
    private final Provider<BookWishService> bookWishServiceProvider;

    /**
     * Stores the nine providers without resolving any of them, so no dependency is created until a
     * view model is requested.
     */
    public FeedViewModel_Factory(Provider<InputFeedApi> inputApiProvider,
                                 Provider<FeedPollApi> feedPollApiProvider,
                                 Provider<OutputFeedApi> outputApiProvider,
                                 Provider<AnalyticsFeedApi> analyticsApiProvider,
                                 Provider<ComposeClew> clewProvider,
                                 Provider<NetworkChecker> networkCheckerProvider,
                                 Provider<NetworkExceptionProvider> networkExceptionProvider,
                                 Provider<CollectionWishService> collectionWishServiceProvider,
                                 Provider<BookWishService> bookWishServiceProvider
    ) {
        this.inputApiProvider = inputApiProvider;
        this.feedPollApiProvider = feedPollApiProvider;
        this.outputApiProvider = outputApiProvider;
        this.analyticsApiProvider = analyticsApiProvider;
        this.clewProvider = clewProvider;
        this.networkCheckerProvider = networkCheckerProvider;
        this.networkExceptionProvider = networkExceptionProvider;
        this.collectionWishServiceProvider = collectionWishServiceProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
    }

    /**
     * screenMode and params come first, followed by the nine resolved dependencies in declaration
     * order. Java evaluates arguments left to right, so inputApiProvider is queried first and
     * bookWishServiceProvider last. A second call with the same screenMode and params still
     * constructs a new FeedViewModel.
     */
    public FeedViewModel get(FeedScreenType screenMode, FeedScreenParams params) {
        return newInstance(screenMode, params, inputApiProvider.get(), feedPollApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(),
                clewProvider.get(), networkCheckerProvider.get(), networkExceptionProvider.get(), collectionWishServiceProvider.get(), bookWishServiceProvider.get());
    }

    /**
     * Static entry point with exactly the constructor's parameter list, for wiring code that
     * should not call new directly.
     */
    public static FeedViewModel_Factory create(Provider<InputFeedApi> inputApiProvider,
                                               Provider<FeedPollApi> feedPollApiProvider,
                                               Provider<OutputFeedApi> outputApiProvider,
                                               Provider<AnalyticsFeedApi> analyticsApiProvider,
                                               Provider<ComposeClew> clewProvider,
                                               Provider<NetworkChecker> networkCheckerProvider,
                                               Provider<NetworkExceptionProvider> networkExceptionProvider,
                                               Provider<CollectionWishService> collectionWishServiceProvider,
                                               Provider<BookWishService> bookWishServiceProvider
    ) {
        return new FeedViewModel_Factory(inputApiProvider, feedPollApiProvider, outputApiProvider, analyticsApiProvider, clewProvider, networkCheckerProvider,
                networkExceptionProvider, collectionWishServiceProvider, bookWishServiceProvider);
    }

    /**
     * Accepts dependencies that are already resolved, bypassing the providers entirely. There is
     * no validation, so a null screenMode or params is handed to the constructor as is.
     */
    public static FeedViewModel newInstance(FeedScreenType screenMode,
                                            FeedScreenParams params,
                                            InputFeedApi inputApi,
                                            FeedPollApi feedPollApi,
                                            OutputFeedApi outputApi,
                                            AnalyticsFeedApi analyticsApi,
                                            ComposeClew clew,
                                            NetworkChecker networkChecker,
                                            NetworkExceptionProvider networkExceptionProvider,
                                            CollectionWishService collectionWishService,
                                            BookWishService bookWishService) {
        return new FeedViewModel(screenMode, params, inputApi, feedPollApi, outputApi, analyticsApi, clew, networkChecker, networkExceptionProvider, collectionWishService, bookWishService);
    }
}
