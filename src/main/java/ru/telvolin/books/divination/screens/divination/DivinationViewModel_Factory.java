/*
 * Builds DivinationViewModel instances from three providers: a Clew, an input API and an analytics
 * API. get pulls a fresh value from every provider and passes them to newInstance, which calls the
 * constructor. DivinationViewModel_Factory_Impl wraps this class to satisfy
 * DivinationViewModel.Factory.
 */
package ru.telvolin.books.divination.screens.divination;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.divination.di.api.InputDivinationApi;

public final class DivinationViewModel_Factory {
    private final Provider<ComposeClew> clewProvider;
    private final Provider<AnalyticsDivinationApi> analyticsDivinationApiProvider;
    private final Provider<InputDivinationApi> inputDivinationApiProvider;

    /**
     * Parameter order (clew, input, analytics) differs from the field declaration order, and
     * create and callers must follow the parameter order.
     */
    public DivinationViewModel_Factory(Provider<ComposeClew> provider, Provider<InputDivinationApi> provider2, Provider<AnalyticsDivinationApi> provider3) {
        this.clewProvider = provider;
        this.inputDivinationApiProvider = provider2;
        this.analyticsDivinationApiProvider = provider3;
    }

    /**
     * Constructs a new DivinationViewModel on every call, with whatever each provider returns at
     * that moment.
     */
    public DivinationViewModel get() {
        return newInstance(this.clewProvider.get(), this.inputDivinationApiProvider.get(), this.analyticsDivinationApiProvider.get());
    }

    public static DivinationViewModel_Factory create(Provider<ComposeClew> provider, Provider<InputDivinationApi> provider2, Provider<AnalyticsDivinationApi> provider3) {
        return new DivinationViewModel_Factory(provider, provider2, provider3);
    }

    /**
     * Takes ready instances instead of providers, so a caller can build the view model without any
     * provider.
     */
    public static DivinationViewModel newInstance(ComposeClew composeClew, InputDivinationApi inputDivinationApi, AnalyticsDivinationApi analyticsDivinationApi) {
        return new DivinationViewModel(composeClew, inputDivinationApi, analyticsDivinationApi);
    }
}
