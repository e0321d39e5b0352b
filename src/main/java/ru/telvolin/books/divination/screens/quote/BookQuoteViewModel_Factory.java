/*
 * Builds BookQuoteViewModel instances from a pageCount given per call plus four injected
 * dependencies: input, output, Clew and analytics. get pulls a fresh value from every provider and
 * passes them, with pageCount first, to newInstance, which calls the constructor.
 * BookQuoteViewModel_Factory_Impl wraps this class so callers only supply pageCount.
 */
package ru.telvolin.books.divination.screens.quote;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.divination.di.api.InputDivinationApi;
import ru.telvolin.books.divination.di.api.OutputDivinationApi;

public final class BookQuoteViewModel_Factory {
    private final Provider<AnalyticsDivinationApi> analyticsDivinationApiProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<OutputDivinationApi> outputDivinationApiProvider;
    private final Provider<InputDivinationApi> inputDivinationApiProvider;

    /**
     * Parameter order (input, output, clew, analytics) differs from the field declaration order;
     * create and DaggerDivinationComponent pass providers in this parameter order.
     */
    public BookQuoteViewModel_Factory(Provider<InputDivinationApi> provider, Provider<OutputDivinationApi> provider2, Provider<ComposeClew> provider3, Provider<AnalyticsDivinationApi> provider4) {
        this.inputDivinationApiProvider = provider;
        this.outputDivinationApiProvider = provider2;
        this.clewProvider = provider3;
        this.analyticsDivinationApiProvider = provider4;
    }

    /**
     * pageCount is a boxed Integer passed on without unboxing, so a null reaches the view model
     * constructor unchanged; each call builds a new instance.
     */
    public BookQuoteViewModel get(Integer pageCount) {
        return newInstance(pageCount, this.inputDivinationApiProvider.get(), this.outputDivinationApiProvider.get(), this.clewProvider.get(), this.analyticsDivinationApiProvider.get());
    }

    public static BookQuoteViewModel_Factory create(Provider<InputDivinationApi> provider, Provider<OutputDivinationApi> provider2, Provider<ComposeClew> provider3, Provider<AnalyticsDivinationApi> provider4) {
        return new BookQuoteViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Takes ready instances instead of providers, so a caller can build the view model directly.
     */
    public static BookQuoteViewModel newInstance(Integer pageCount, InputDivinationApi inputDivinationApi, OutputDivinationApi outputDivinationApi, ComposeClew composeClew, AnalyticsDivinationApi analyticsDivinationApi) {
        return new BookQuoteViewModel(pageCount,inputDivinationApi, outputDivinationApi, composeClew, analyticsDivinationApi);
    }
}
