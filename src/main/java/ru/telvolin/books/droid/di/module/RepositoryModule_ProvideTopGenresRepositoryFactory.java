/*
 * Supplies a TopGenresRepository by passing a TopGenresInteractor to
 * RepositoryModule.provideTopGenresRepository. The interactor is resolved from its provider on
 * each get. The factory keeps no instance between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.TopGenresRepository;
import ru.telvolin.books.interactors.topgenre.TopGenresInteractor;

public final class RepositoryModule_ProvideTopGenresRepositoryFactory implements Factory<TopGenresRepository> {
    private final RepositoryModule module;

    private final Provider<TopGenresInteractor> interactorProvider;

    public RepositoryModule_ProvideTopGenresRepositoryFactory(RepositoryModule module,
            Provider<TopGenresInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public TopGenresRepository get() {
        return provideTopGenresRepository(module, interactorProvider.get());
    }

    /**
     * Static builder equivalent to the constructor; it binds the module and the provider without
     * resolving either.
     */
    public static RepositoryModule_ProvideTopGenresRepositoryFactory create(RepositoryModule module,
            Provider<TopGenresInteractor> interactorProvider) {
        return new RepositoryModule_ProvideTopGenresRepositoryFactory(module, interactorProvider);
    }

    public static TopGenresRepository provideTopGenresRepository(RepositoryModule instance,
            TopGenresInteractor interactor) {
        // Throws NullPointerException if the module method returns null, so the returned
        // repository is always non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideTopGenresRepository(interactor));
    }
}
