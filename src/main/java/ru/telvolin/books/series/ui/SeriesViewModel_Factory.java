/*
 * Builds SeriesViewModel instances from a series id, a boolean flag and seven services, each taken
 * from its own provider at build time. create and the constructor only store the providers. get
 * resolves all of them and passes the values to newInstance, which calls the view model
 * constructor.
 */
package ru.telvolin.books.series.ui;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.series.di.api.AnalyticSeriesApi;
import ru.telvolin.books.series.di.api.InputSeriesApi;
import ru.telvolin.books.series.di.api.OutputSeriesApi;

public final class SeriesViewModel_Factory {
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<ContentActionSheetApi> actionSheetApiProvider;
    private final Provider<AnalyticSeriesApi> analyticSeriesApiProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<InputSeriesApi> inputApiProvider;
    private final Provider<NetworkExceptionProvider> networkExceptionProvider;
    private final Provider<OutputSeriesApi> outputApiProvider;

    /**
     * Stores the providers without calling them, so no dependency is fetched until get runs.
     */
    public SeriesViewModel_Factory(Provider<InputSeriesApi> inputApiProvider, Provider<OutputSeriesApi> outputApiProvider, Provider<AnalyticSeriesApi> analyticSeriesApiProvider, Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider, Provider<ContentActionSheetApi> actionSheetApiProvider, Provider<NetworkExceptionProvider> networkExceptionProvider) {
        this.inputApiProvider = inputApiProvider;
        this.outputApiProvider = outputApiProvider;
        this.analyticSeriesApiProvider = analyticSeriesApiProvider;
        this.clewProvider = clewProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
        this.actionSheetApiProvider = actionSheetApiProvider;
        this.networkExceptionProvider = networkExceptionProvider;
    }

    /**
     * Calls get on every provider each time, so two view models built in a row each receive
     * whatever the providers return at that moment. With the component's providers, this means a
     * fresh call to the dependencies getter for each service.
     */
    public SeriesViewModel get(int seriesId, boolean flag) {
        return newInstance(seriesId, flag, this.inputApiProvider.get(), this.outputApiProvider.get(), this.analyticSeriesApiProvider.get(), this.clewProvider.get(), this.bookWishServiceProvider.get(), this.actionSheetApiProvider.get(), this.networkExceptionProvider.get());
    }

    public static SeriesViewModel_Factory create(Provider<InputSeriesApi> inputApiProvider, Provider<OutputSeriesApi> outputApiProvider, Provider<AnalyticSeriesApi> analyticSeriesApiProvider, Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider, Provider<ContentActionSheetApi> actionSheetApiProvider, Provider<NetworkExceptionProvider> networkExceptionProvider) {
        return new SeriesViewModel_Factory(inputApiProvider, outputApiProvider, analyticSeriesApiProvider, clewProvider, bookWishServiceProvider, actionSheetApiProvider, networkExceptionProvider);
    }

    /**
     * Builds directly from values that are already resolved and skips the providers. The parameter
     * order here must match the SeriesViewModel constructor call below.
     */
    public static SeriesViewModel newInstance(int seriesId, boolean flag, InputSeriesApi inputSeriesApi, OutputSeriesApi outputSeriesApi, AnalyticSeriesApi analyticSeriesApi, ComposeClew composeClew, BookWishService bookWishService, ContentActionSheetApi contentActionSheetApi, NetworkExceptionProvider networkExceptionProvider) {
        return new SeriesViewModel(seriesId, flag, inputSeriesApi, outputSeriesApi, analyticSeriesApi, composeClew, bookWishService, contentActionSheetApi, networkExceptionProvider);
    }
}
