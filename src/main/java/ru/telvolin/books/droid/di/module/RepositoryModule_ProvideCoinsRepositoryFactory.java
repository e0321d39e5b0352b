/*
 * Supplies a CoinsRepository by resolving a CoinsInteractor and handing it to
 * RepositoryModule.provideCoinsRepository, rejecting a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;
import ru.telvolin.books.interactors.coins.CoinsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCoinsRepositoryFactory implements Factory<CoinsRepository> {
  private final RepositoryModule module;

  // Stored unresolved: the interactor is fetched only when get() runs, so building this factory
  // requests no interactor.
  private final Provider<CoinsInteractor> coinsInteractorProvider;

  public RepositoryModule_ProvideCoinsRepositoryFactory(RepositoryModule module,
      Provider<CoinsInteractor> coinsInteractorProvider) {
    this.module = module;
    this.coinsInteractorProvider = coinsInteractorProvider;
  }

  @Override
  public CoinsRepository get() {
    return provideCoinsRepository(module, coinsInteractorProvider.get());
  }

  // Stores the module and provider only; callers pass the same arguments the constructor takes.
  public static RepositoryModule_ProvideCoinsRepositoryFactory create(RepositoryModule module,
      Provider<CoinsInteractor> coinsInteractorProvider) {
    return new RepositoryModule_ProvideCoinsRepositoryFactory(module, coinsInteractorProvider);
  }

  public static CoinsRepository provideCoinsRepository(RepositoryModule module,
      CoinsInteractor coinsInteractor) {
    // Throws NullPointerException if provideCoinsRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCoinsRepository(coinsInteractor));
  }
}
