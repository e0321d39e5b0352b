/*
 * Sets the assistedFactory and clew fields of a SchoolBookSpecificPackageFragment from two
 * providers. injectMembers resolves both providers on each call and delegates to the static
 * setters, which other code can also call directly to assign one field without building an
 * injector. The fields are assigned directly, so they must be reachable from this package.
 */
package ru.telvolin.books.school.ui.catalog.specific.grade;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolBookSpecificPackageFragment_MembersInjector implements MembersInjector<SchoolBookSpecificPackageFragment> {
    private final Provider<SchoolBookSpecificPackageViewModel.Factory> assistedFactoryProvider;

    private final Provider<Clew> clewProvider;

    public SchoolBookSpecificPackageFragment_MembersInjector(
            Provider<SchoolBookSpecificPackageViewModel.Factory> assistedFactoryProvider,
            Provider<Clew> clewProvider) {
        this.assistedFactoryProvider = assistedFactoryProvider;
        this.clewProvider = clewProvider;
    }

    @Override
    public void injectMembers(SchoolBookSpecificPackageFragment instance) {
        injectAssistedFactory(instance, assistedFactoryProvider.get());
        injectClew(instance, clewProvider.get());
    }

    public static void injectAssistedFactory(SchoolBookSpecificPackageFragment instance,
            SchoolBookSpecificPackageViewModel.Factory assistedFactory) {
        instance.assistedFactory = assistedFactory;
    }

    public static void injectClew(SchoolBookSpecificPackageFragment instance, Clew clew) {
        instance.clew = clew;
    }
}
