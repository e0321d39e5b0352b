/*
 * Holds the providers needed to build a ConfirmPurchaseViewModel, except for the fileId, which
 * arrives with each call. get(int) resolves all five dependencies fresh and passes them, with the
 * fileId first, to newInstance, which invokes the constructor. The class implements no Dagger
 * interface itself; ConfirmPurchaseViewModel_Factory_Impl wraps it to expose the assisted
 * create(int) method. create mirrors the constructor so callers can build one without resolving
 * anything yet.
 */
package ru.telvolin.books.school.ui.catalog.confirm;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.PostalManagerCoroutine;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class ConfirmPurchaseViewModel_Factory {
    private final Provider<InputSchoolApi> inputSchoolApiProvider;

    private final Provider<OutputSchoolApi> outputSchoolApiProvider;

    private final Provider<AnalyticSchoolApi> analyticSchoolApiProvider;

    private final Provider<Clew> clewProvider;

    /**
     * PostalManagerCoroutine is the one dependency this view model has beyond the four that the
     * other school view model factories here also take.
     */
    private final Provider<PostalManagerCoroutine> postalManagerCoroutineProvider;

    public ConfirmPurchaseViewModel_Factory(Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<OutputSchoolApi> outputSchoolApiProvider,
            Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider,
            Provider<PostalManagerCoroutine> postalManagerCoroutineProvider) {
        this.inputSchoolApiProvider = inputSchoolApiProvider;
        this.outputSchoolApiProvider = outputSchoolApiProvider;
        this.analyticSchoolApiProvider = analyticSchoolApiProvider;
        this.clewProvider = clewProvider;
        this.postalManagerCoroutineProvider = postalManagerCoroutineProvider;
    }

    /**
     * fileId is passed through unchecked; for example, get(42) yields a view model built with 42
     * and five newly resolved dependencies, in the constructor's parameter order.
     */
    public ConfirmPurchaseViewModel get(int fileId) {
        return newInstance(fileId, inputSchoolApiProvider.get(), outputSchoolApiProvider.get(), analyticSchoolApiProvider.get(), clewProvider.get(), postalManagerCoroutineProvider.get());
    }

    public static ConfirmPurchaseViewModel_Factory create(Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<OutputSchoolApi> outputSchoolApiProvider,
            Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider,
            Provider<PostalManagerCoroutine> postalManagerCoroutineProvider) {
        return new ConfirmPurchaseViewModel_Factory(inputSchoolApiProvider, outputSchoolApiProvider, analyticSchoolApiProvider, clewProvider, postalManagerCoroutineProvider);
    }

    public static ConfirmPurchaseViewModel newInstance(int fileId, InputSchoolApi inputSchoolApi,
            OutputSchoolApi outputSchoolApi, AnalyticSchoolApi analyticSchoolApi, Clew clew,
            PostalManagerCoroutine postalManagerCoroutine) {
        return new ConfirmPurchaseViewModel(fileId, inputSchoolApi, outputSchoolApi, analyticSchoolApi, clew, postalManagerCoroutine);
    }
}
