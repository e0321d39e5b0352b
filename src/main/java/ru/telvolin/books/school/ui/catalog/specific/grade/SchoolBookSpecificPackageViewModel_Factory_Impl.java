/*
 * Exposes SchoolBookSpecificPackageViewModel_Factory through the
 * SchoolBookSpecificPackageViewModel.Factory interface. create(int) passes the schoolGroupId to
 * the delegate's get unchanged. The static create puts a single adapter into an InstanceFactory,
 * so the resulting Provider returns that one adapter on every get, while each adapter call still
 * builds a new view model.
 */
package ru.telvolin.books.school.ui.catalog.specific.grade;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SchoolBookSpecificPackageViewModel_Factory_Impl implements SchoolBookSpecificPackageViewModel.Factory {
    private final SchoolBookSpecificPackageViewModel_Factory delegateFactory;

    SchoolBookSpecificPackageViewModel_Factory_Impl(
            SchoolBookSpecificPackageViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SchoolBookSpecificPackageViewModel create(int schoolGroupId) {
        return delegateFactory.get(schoolGroupId);
    }

    public static Provider<SchoolBookSpecificPackageViewModel.Factory> create(
            SchoolBookSpecificPackageViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SchoolBookSpecificPackageViewModel_Factory_Impl(delegateFactory));
    }
}
