/*
 * Builds CollectionRecomendedViewModel objects from one value chosen by the caller, a collection
 * type id, plus seven dependencies supplied through Provider objects. The flow matches the list
 * factory in the sibling package, except that there is no name argument. Construction and create
 * only keep the providers, and get resolves each of them for every new view model. newInstance is
 * the single call site of the view model constructor, so its parameter list and get must change
 * together.
 */
package ru.telvolin.books.feed.ui.collections.recomended;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;

public final class CollectionRecomendedViewModel_Factory {
    /**
     * Each field holds a provider rather than a value, so dependencies are looked up again per
     * view model instead of once per factory.
     */
    private final Provider<InputFeedApi> inputApiProvider;
    private final Provider<OutputFeedApi> outputApiProvider;
    private final Provider<AnalyticsFeedApi> analyticsApiProvider;
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<ContentActionSheetApi> actionSheetApiProvider;
    private final Provider<NetworkExceptionProvider> networkExceptionProvider;

    /**
     * No provider is called here. A failing binding therefore surfaces only when get is first
     * used, not when the factory is built.
     */
    public CollectionRecomendedViewModel_Factory(Provider<InputFeedApi> inputApiProvider,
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
     * Resolves all seven providers in left-to-right order on each call and places collectionTypeId
     * in front. Calling get(5) twice constructs two distinct view models, each with its own round
     * of provider lookups.
     */
    public CollectionRecomendedViewModel get(int collectionTypeId) {
        return newInstance(collectionTypeId, inputApiProvider.get(),
                outputApiProvider.get(),
                analyticsApiProvider.get(),
                bookWishServiceProvider.get(),
                clewProvider.get(),
                actionSheetApiProvider.get(),
                networkExceptionProvider.get());
    }

    /**
     * Same parameters in the same order as the constructor, offered as a static entry point for
     * wiring code.
     */
    public static CollectionRecomendedViewModel_Factory create(Provider<InputFeedApi> inputApiProvider, Provider<OutputFeedApi> outputApiProvider, Provider<AnalyticsFeedApi> analyticsApiProvider, Provider<BookWishService> bookWishServiceProvider, Provider<ComposeClew> clewProvider, Provider<ContentActionSheetApi> actionSheetApiProvider, Provider<NetworkExceptionProvider> networkExceptionProvider) {
        return new CollectionRecomendedViewModel_Factory(inputApiProvider, outputApiProvider, analyticsApiProvider, bookWishServiceProvider, clewProvider, actionSheetApiProvider, networkExceptionProvider);
    }

    /**
     * Usable without providers, for example to pass ready-made dependencies directly.
     */
    public static CollectionRecomendedViewModel newInstance(int collectionTypeId,
                                                            InputFeedApi inputApi,
                                                            OutputFeedApi outputApi,
                                                            AnalyticsFeedApi analyticsApi,
                                                            BookWishService bookWishService,
                                                            ComposeClew clew,
                                                            ContentActionSheetApi actionSheetApi,
                                                            NetworkExceptionProvider networkExceptionProvider) {
        // collectionTypeId is passed through unchecked, so zero, negative or unknown ids reach the
        // view model exactly as given.
        return new CollectionRecomendedViewModel(collectionTypeId, inputApi, outputApi, analyticsApi, bookWishService, clew, actionSheetApi, networkExceptionProvider);
    }
}
