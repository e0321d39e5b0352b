/*
 * Produces SchoolContentCardViewModel instances from two values given on each call, a contentId
 * and a SchoolParam, plus four dependencies drawn from providers. get resolves the providers each
 * time and forwards everything to newInstance in constructor order, with the two call-time values
 * first. create only stores the providers, and SchoolContentCardViewModel_Factory_Impl adapts this
 * class to the assisted interface.
 */
package ru.telvolin.books.school.ui.content;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.school.SchoolParam;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolContentCardViewModel_Factory {
    private final Provider<InputSchoolApi> inputSchoolApiProvider;

    private final Provider<OutputSchoolApi> outputSchoolApiProvider;

    private final Provider<AnalyticSchoolApi> analyticSchoolApiProvider;

    private final Provider<Clew> clewProvider;

    public SchoolContentCardViewModel_Factory(Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<OutputSchoolApi> outputSchoolApiProvider,
            Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
        this.inputSchoolApiProvider = inputSchoolApiProvider;
        this.outputSchoolApiProvider = outputSchoolApiProvider;
        this.analyticSchoolApiProvider = analyticSchoolApiProvider;
        this.clewProvider = clewProvider;
    }

    /**
     * schoolParam is handed to the view model exactly as received, null included; for instance,
     * get(7, p) builds a view model from 7, p and four freshly resolved dependencies.
     */
    public SchoolContentCardViewModel get(int contentId, SchoolParam schoolParam) {
        return newInstance(contentId, schoolParam, inputSchoolApiProvider.get(), outputSchoolApiProvider.get(), analyticSchoolApiProvider.get(), clewProvider.get());
    }

    public static SchoolContentCardViewModel_Factory create(
            Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<OutputSchoolApi> outputSchoolApiProvider,
            Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
        return new SchoolContentCardViewModel_Factory(inputSchoolApiProvider, outputSchoolApiProvider, analyticSchoolApiProvider, clewProvider);
    }

    /**
     * Static, so a caller that already holds the dependencies can build a view model without any
     * providers.
     */
    public static SchoolContentCardViewModel newInstance(int contentId, SchoolParam schoolParam,
            InputSchoolApi inputSchoolApi, OutputSchoolApi outputSchoolApi,
            AnalyticSchoolApi analyticSchoolApi, Clew clew) {
        return new SchoolContentCardViewModel(contentId, schoolParam, inputSchoolApi, outputSchoolApi, analyticSchoolApi, clew);
    }
}
