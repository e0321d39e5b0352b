/*
 * Supplies a SearchRepository by calling RepositoryModule.provideSearchRepository with a
 * SearchInteractor taken from its provider on each get. No result is cached between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.interactors.SearchInteractor;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final RepositoryModule module;

  private final Provider<SearchInteractor> interactorProvider;

  /**
   * The provider stays unresolved until get runs.
   */
  public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
      Provider<SearchInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(RepositoryModule module,
      Provider<SearchInteractor> interactorProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, interactorProvider);
  }

  public static SearchRepository provideSearchRepository(RepositoryModule instance,
      SearchInteractor interactor) {
    // A null from the module method surfaces here as a NullPointerException, so the returned
    // repository is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(interactor));
  }
}
