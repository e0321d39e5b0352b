/*
 * Keeps four providers and turns them, together with a schoolGroupId supplied on each call, into
 * SchoolBookSpecificPackageViewModel instances. get(int) resolves every provider at call time and
 * passes the id and the four dependencies to newInstance, which runs the constructor.
 * SchoolBookSpecificPackageViewModel_Factory_Impl wraps this class to present the assisted
 * create(int) method that the fragment's injector supplies.
 */
package ru.telvolin.books.school.ui.catalog.specific.grade;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolBookSpecificPackageViewModel_Factory {
    private final Provider<InputSchoolApi> inputSchoolApiProvider;

    private final Provider<OutputSchoolApi> outputSchoolApiProvider;

    private final Provider<AnalyticSchoolApi> analyticSchoolApiProvider;

    private final Provider<Clew> clewProvider;

    public SchoolBookSpecificPackageViewModel_Factory(
            Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<OutputSchoolApi> outputSchoolApiProvider,
            Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
        this.inputSchoolApiProvider = inputSchoolApiProvider;
        this.outputSchoolApiProvider = outputSchoolApiProvider;
        this.analyticSchoolApiProvider = analyticSchoolApiProvider;
        this.clewProvider = clewProvider;
    }

    /**
     * Nothing is cached: calling get(3) twice gives two separate view models, both built with 3
     * and with whatever the providers return on each call.
     */
    public SchoolBookSpecificPackageViewModel get(int schoolGroupId) {
        return newInstance(schoolGroupId, inputSchoolApiProvider.get(), outputSchoolApiProvider.get(), analyticSchoolApiProvider.get(), clewProvider.get());
    }

    /**
     * Only stores the providers; none of them is resolved until get runs.
     */
    public static SchoolBookSpecificPackageViewModel_Factory create(
            Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<OutputSchoolApi> outputSchoolApiProvider,
            Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
        return new SchoolBookSpecificPackageViewModel_Factory(inputSchoolApiProvider, outputSchoolApiProvider, analyticSchoolApiProvider, clewProvider);
    }

    public static SchoolBookSpecificPackageViewModel newInstance(int schoolGroupId,
            InputSchoolApi inputSchoolApi, OutputSchoolApi outputSchoolApi,
            AnalyticSchoolApi analyticSchoolApi, Clew clew) {
        return new SchoolBookSpecificPackageViewModel(schoolGroupId, inputSchoolApi, outputSchoolApi, analyticSchoolApi, clew);
    }
}
