/*
 * Provides a ClientStatisticsFavoriteRepository by resolving a ClientStatisticsFavoriteInteractor
 * and passing it to RepositoryModule.provideClientStatisticRepository. Construction only stores
 * references, and the interactor is requested from its provider at each get(). The static method
 * offers the same module call for callers that already hold an interactor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.ClientStatisticsFavoriteRepository;
import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideClientStatisticRepositoryFactory implements Factory<ClientStatisticsFavoriteRepository> {
  private final RepositoryModule module;

  private final Provider<ClientStatisticsFavoriteInteractor> clientStatisticsFavoriteInteractorProvider;

  public RepositoryModule_ProvideClientStatisticRepositoryFactory(RepositoryModule module,
      Provider<ClientStatisticsFavoriteInteractor> clientStatisticsFavoriteInteractorProvider) {
    this.module = module;
    this.clientStatisticsFavoriteInteractorProvider = clientStatisticsFavoriteInteractorProvider;
  }

  @Override
  public ClientStatisticsFavoriteRepository get() {
    // No result is remembered, so two calls produce two module invocations. Unless the module or
    // the provider caches, that also means two repositories.
    return provideClientStatisticRepository(module, clientStatisticsFavoriteInteractorProvider.get());
  }

  public static RepositoryModule_ProvideClientStatisticRepositoryFactory create(
      RepositoryModule module,
      Provider<ClientStatisticsFavoriteInteractor> clientStatisticsFavoriteInteractorProvider) {
    return new RepositoryModule_ProvideClientStatisticRepositoryFactory(module, clientStatisticsFavoriteInteractorProvider);
  }

  public static ClientStatisticsFavoriteRepository provideClientStatisticRepository(
      RepositoryModule module, ClientStatisticsFavoriteInteractor clientStatisticsFavoriteInteractor) {
    // The module's result is checked for null, so a null becomes a NullPointerException rather
    // than a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideClientStatisticRepository(clientStatisticsFavoriteInteractor));
  }
}
