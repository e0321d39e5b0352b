/*
 * Assigns a SchoolContentCardFragment its SchoolContentCardViewModel.Factory and its Clew.
 * injectMembers reads each provider once per call, in that order, and writes the results into the
 * fragment's fields through the static helpers. The factory is stored rather than called, because
 * the view model needs a contentId and a SchoolParam that are only passed later to create.
 */
package ru.telvolin.books.school.ui.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolContentCardFragment_MembersInjector implements MembersInjector<SchoolContentCardFragment> {
    private final Provider<SchoolContentCardViewModel.Factory> assistedFactoryProvider;

    private final Provider<Clew> clewProvider;

    public SchoolContentCardFragment_MembersInjector(
            Provider<SchoolContentCardViewModel.Factory> assistedFactoryProvider,
            Provider<Clew> clewProvider) {
        this.assistedFactoryProvider = assistedFactoryProvider;
        this.clewProvider = clewProvider;
    }

    @Override
    public void injectMembers(SchoolContentCardFragment instance) {
        injectAssistedFactory(instance, assistedFactoryProvider.get());
        injectClew(instance, clewProvider.get());
    }

    public static void injectAssistedFactory(SchoolContentCardFragment instance,
            SchoolContentCardViewModel.Factory assistedFactory) {
        instance.assistedFactory = assistedFactory;
    }

    public static void injectClew(SchoolContentCardFragment instance, Clew clew) {
        instance.clew = clew;
    }
}
