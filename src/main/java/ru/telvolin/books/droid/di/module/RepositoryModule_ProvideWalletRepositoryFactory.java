/*
 * Supplies a WalletRepository from a WalletInteractor. Each get asks the provider for the
 * interactor and passes it to RepositoryModule.provideWalletRepository. The non-null result is
 * returned without being cached.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.WalletRepository;
import ru.telvolin.books.interactors.payment.WalletInteractor;

public final class RepositoryModule_ProvideWalletRepositoryFactory implements Factory<WalletRepository> {
    private final RepositoryModule module;

    private final Provider<WalletInteractor> walletInteractorProvider;

    public RepositoryModule_ProvideWalletRepositoryFactory(RepositoryModule module,
            Provider<WalletInteractor> walletInteractorProvider) {
        this.module = module;
        this.walletInteractorProvider = walletInteractorProvider;
    }

    @Override
    public WalletRepository get() {
        return provideWalletRepository(module, walletInteractorProvider.get());
    }

    /**
     * Static creation path equivalent to the constructor; the provider is stored, not called.
     */
    public static RepositoryModule_ProvideWalletRepositoryFactory create(RepositoryModule module,
            Provider<WalletInteractor> walletInteractorProvider) {
        return new RepositoryModule_ProvideWalletRepositoryFactory(module, walletInteractorProvider);
    }

    public static WalletRepository provideWalletRepository(RepositoryModule instance,
            WalletInteractor walletInteractor) {
        // Can be called directly with a ready WalletInteractor. A null from the module method is
        // turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideWalletRepository(walletInteractor));
    }
}
