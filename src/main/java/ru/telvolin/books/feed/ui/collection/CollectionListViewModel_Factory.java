/*
 * Builds CollectionListViewModel objects by combining two values chosen by the caller, a
 * collection type id and a name, with seven dependencies taken from Provider objects. The
 * constructor and the static create method only store the providers. Nothing is resolved until get
 * runs: it calls each provider once and passes every value to newInstance. newInstance is the only
 * place here that calls the view model constructor, so a change to that constructor's parameters
 * must be repeated in newInstance, get and create.
 */
package ru.telvolin.books.feed.ui.collection;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;

public final class CollectionListViewModel_Factory {
    /**
     * Providers are kept unresolved so that every get call asks them again. Whether that returns a
     * new object or a shared one depends on how each provider was bound, not on this class.
     */
    private final Provider<InputFeedApi> inputApiProvider;
    private final Provider<OutputFeedApi> outputApiProvider;
    private final Provider<AnalyticsFeedApi> analyticsApiProvider;
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<ContentActionSheetApi> actionSheetApiProvider;
    private final Provider<NetworkExceptionProvider> networkExceptionProvider;

    /**
     * Only stores references and calls no provider, so building the factory is cheap and a
     * provider is never touched before the first get.
     */
    public CollectionListViewModel_Factory(Provider<InputFeedApi> inputApiProvider,
                                           Provider<OutputFeedApi> outputApiProvider,
                                           Provider<AnalyticsFeedApi> analyticsApiProvider,
                                           Provider<BookWishService> bookWishServiceProvider,
                                           Provider<ComposeClew> clewProvider,
                                           Provider<ContentActionSheetApi> actionSheetApiProvider,
                                           Provider<NetworkExceptionProvider> networkExceptionProvider) {
        this.inputApiProvider = inputApiProvider;
        this.outputApiProvider = outputApiProvider;
        this.analyticsApiProvider = analyticsApiProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
        this.clewProvider = clewProvider;
        this.actionSheetApiProvider = actionSheetApiProvider;
        this.networkExceptionProvider = networkExceptionProvider;
    }

    /**
     * The caller's arguments come first, then the seven injected values in the order newInstance
     * declares. Java evaluates the get calls left to right, so inputApiProvider is asked before
     * networkExceptionProvider. Two calls such as get(3, "a") and get(3, "a") construct two
     * separate view models.
     */
    public CollectionListViewModel get(int collectionTypeId, String name) {
        return newInstance(collectionTypeId, name, inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), bookWishServiceProvider.get(), clewProvider.get(), actionSheetApiProvider.get(), networkExceptionProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter order, so wiring code can
     * build the factory without calling new.
     */
    public static CollectionListViewModel_Factory create(Provider<InputFeedApi> inputApiProvider,
                                                               Provider<OutputFeedApi> outputApiProvider,
                                                               Provider<AnalyticsFeedApi> analyticsApiProvider,
                                                               Provider<BookWishService> bookWishServiceProvider,
                                                               Provider<ComposeClew> clewProvider,
                                                               Provider<ContentActionSheetApi> actionSheetApiProvider,
                                                               Provider<NetworkExceptionProvider> networkExceptionProvider) {
        return new CollectionListViewModel_Factory(inputApiProvider, outputApiProvider, analyticsApiProvider, bookWishServiceProvider, clewProvider, actionSheetApiProvider, networkExceptionProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a view model can be built without any
     * Provider. No checks are made here, so a null argument or any int reaches the constructor
     * unchanged.
     */
    public static CollectionListViewModel newInstance(int collectionTypeId, String name,
                                                            InputFeedApi inputApi,
                                                            OutputFeedApi outputApi,
                                                            AnalyticsFeedApi analyticsApi,
                                                            BookWishService bookWishService,
                                                            ComposeClew clew,
                                                            ContentActionSheetApi actionSheetApi,
                                                            NetworkExceptionProvider networkExceptionProvider) {
        return new CollectionListViewModel(collectionTypeId, name, inputApi, outputApi, analyticsApi, bookWishService, clew, actionSheetApi, networkExceptionProvider);
    }
}
