/*
 * Yields a CollectionRepository from a CollectionInteractor via
 * RepositoryModule.provideCollectionRepository. The interactor is resolved per request, and a null
 * repository is rejected with an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.CollectionRepository;
import ru.telvolin.books.interactors.CollectionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCollectionRepositoryFactory implements Factory<CollectionRepository> {
  private final RepositoryModule module;

  private final Provider<CollectionInteractor> interactorProvider;

  public RepositoryModule_ProvideCollectionRepositoryFactory(RepositoryModule module,
      Provider<CollectionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CollectionRepository get() {
    // The interactor is resolved first; if its provider throws, the module method is never called.
    return provideCollectionRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideCollectionRepositoryFactory create(RepositoryModule module,
      Provider<CollectionInteractor> interactorProvider) {
    return new RepositoryModule_ProvideCollectionRepositoryFactory(module, interactorProvider);
  }

  // Static form of the same step for callers holding an interactor, with the same null check.
  public static CollectionRepository provideCollectionRepository(RepositoryModule module,
      CollectionInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(module.provideCollectionRepository(interactor));
  }
}
