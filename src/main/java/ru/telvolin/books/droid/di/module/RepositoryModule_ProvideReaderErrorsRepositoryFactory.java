/*
 * Builds a ReaderErrorsRepository by delegating to RepositoryModule.provideReaderErrorsRepository,
 * which takes one ReaderErrorsInteractor and one ReaderErrorsStorage supplied through providers.
 * The constructor or create binds the module and both providers once. Each later get call pulls a
 * value from each provider and runs the module method again, so the factory caches nothing.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository;
import ru.telvolin.books.interactors.reader.ReaderErrorsInteractor;
import ru.telvolin.books.room.storage.ReaderErrorsStorage;

public final class RepositoryModule_ProvideReaderErrorsRepositoryFactory implements Factory<ReaderErrorsRepository> {
    private final RepositoryModule module;

    private final Provider<ReaderErrorsInteractor> interactorProvider;

    private final Provider<ReaderErrorsStorage> storageProvider;

    public RepositoryModule_ProvideReaderErrorsRepositoryFactory(RepositoryModule module,
            Provider<ReaderErrorsInteractor> interactorProvider,
            Provider<ReaderErrorsStorage> storageProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ReaderErrorsRepository get() {
        // Java evaluates arguments left to right, so on every call the interactor provider is
        // asked before the storage provider.
        return provideReaderErrorsRepository(module, interactorProvider.get(), storageProvider.get());
    }

    public static RepositoryModule_ProvideReaderErrorsRepositoryFactory create(RepositoryModule module,
            Provider<ReaderErrorsInteractor> interactorProvider,
            Provider<ReaderErrorsStorage> storageProvider) {
        return new RepositoryModule_ProvideReaderErrorsRepositoryFactory(module, interactorProvider, storageProvider);
    }

    public static ReaderErrorsRepository provideReaderErrorsRepository(RepositoryModule instance,
            ReaderErrorsInteractor interactor, ReaderErrorsStorage storage) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a caller never receives a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideReaderErrorsRepository(interactor, storage));
    }
}
