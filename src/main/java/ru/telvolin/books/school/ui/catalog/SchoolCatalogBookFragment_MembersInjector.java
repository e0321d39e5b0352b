/*
 * Injects a SchoolCatalogBookFragment's fields after the fragment exists. injectMembers pulls one
 * ViewModelProvider.Factory and one Clew from the two providers it has held since construction,
 * and writes them straight into the fragment's fields through the static helpers.
 */
package ru.telvolin.books.school.ui.catalog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolCatalogBookFragment_MembersInjector implements MembersInjector<SchoolCatalogBookFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    private final Provider<Clew> clewProvider;

    public SchoolCatalogBookFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<Clew> clewProvider) {
        this.factoryProvider = factoryProvider;
        this.clewProvider = clewProvider;
    }

    @Override
    public void injectMembers(SchoolCatalogBookFragment instance) {
        // Each call asks the providers again, so whether two fragments share an instance depends
        // on how those providers were bound.
        injectFactory(instance, factoryProvider.get());
        injectClew(instance, clewProvider.get());
    }

    public static void injectFactory(SchoolCatalogBookFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    public static void injectClew(SchoolCatalogBookFragment instance, Clew clew) {
        instance.clew = clew;
    }
}
