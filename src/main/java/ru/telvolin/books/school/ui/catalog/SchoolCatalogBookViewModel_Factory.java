/*
 * Builds SchoolCatalogBookViewModel instances for Dagger. get resolves an InputSchoolApi and a
 * Clew from the stored providers on every call and hands them to newInstance, which calls the
 * constructor. create wraps two providers in a new factory without resolving them.
 */
package ru.telvolin.books.school.ui.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolCatalogBookViewModel_Factory implements Factory<SchoolCatalogBookViewModel> {
    private final Provider<InputSchoolApi> inputSchoolApiProvider;

    private final Provider<Clew> clewProvider;

    public SchoolCatalogBookViewModel_Factory(Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<Clew> clewProvider) {
        this.inputSchoolApiProvider = inputSchoolApiProvider;
        this.clewProvider = clewProvider;
    }

    @Override
    public SchoolCatalogBookViewModel get() {
        // Nothing is cached here, so two get calls make two view models, each built from whatever
        // the providers return at that moment.
        return newInstance(inputSchoolApiProvider.get(), clewProvider.get());
    }

    public static SchoolCatalogBookViewModel_Factory create(Provider<InputSchoolApi> inputSchoolApiProvider,
            Provider<Clew> clewProvider) {
        return new SchoolCatalogBookViewModel_Factory(inputSchoolApiProvider, clewProvider);
    }

    public static SchoolCatalogBookViewModel newInstance(InputSchoolApi inputSchoolApi, Clew clew) {
        return new SchoolCatalogBookViewModel(inputSchoolApi, clew);
    }
}
