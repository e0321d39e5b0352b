/*
 * Supplies a SchoolRepository built from three dependencies: a SchoolInteractor, an AuthProxy and
 * a SchoolPositionStorage. Each is held as a Provider and resolved only when get is called. get
 * passes the three values, in that order, to the static provideSchoolRepository, which calls
 * RepositoryModule.provideSchoolRepository and rejects a null result. No instance is kept, so each
 * get returns whatever the module method produces for that call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.interactors.school.SchoolInteractor;
import ru.telvolin.books.room.storage.SchoolPositionStorage;

public final class RepositoryModule_ProvideSchoolRepositoryFactory implements Factory<SchoolRepository> {
    private final RepositoryModule module;

    private final Provider<SchoolInteractor> interactorProvider;

    private final Provider<AuthProxy> authProxyProvider;

    private final Provider<SchoolPositionStorage> schoolPositionStorageProvider;

    /**
     * The constructor only stores the module and the providers and does not call any provider, so
     * building the factory creates none of the dependencies.
     */
    public RepositoryModule_ProvideSchoolRepositoryFactory(RepositoryModule module,
            Provider<SchoolInteractor> interactorProvider, Provider<AuthProxy> authProxyProvider,
            Provider<SchoolPositionStorage> schoolPositionStorageProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.authProxyProvider = authProxyProvider;
        this.schoolPositionStorageProvider = schoolPositionStorageProvider;
    }

    @Override
    public SchoolRepository get() {
        return provideSchoolRepository(module, interactorProvider.get(), authProxyProvider.get(),
                schoolPositionStorageProvider.get());
    }

    public static RepositoryModule_ProvideSchoolRepositoryFactory create(RepositoryModule module,
            Provider<SchoolInteractor> interactorProvider, Provider<AuthProxy> authProxyProvider,
            Provider<SchoolPositionStorage> schoolPositionStorageProvider) {
        return new RepositoryModule_ProvideSchoolRepositoryFactory(module, interactorProvider, authProxyProvider,
                schoolPositionStorageProvider);
    }

    public static SchoolRepository provideSchoolRepository(RepositoryModule instance,
            SchoolInteractor interactor, AuthProxy authProxy, SchoolPositionStorage schoolPositionStorage) {
        // Throws NullPointerException when the module method returns null, instead of passing null
        // on to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideSchoolRepository(interactor, authProxy, schoolPositionStorage));
    }
}
