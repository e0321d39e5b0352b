/*
 * Produces a ContentFilesRepository from a ContentFilesInteractor through
 * RepositoryModule.provideContentFilesRepository. get() resolves the interactor from the stored
 * provider and delegates to the static method. That method performs the module call and the null
 * check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.ContentFilesRepository;
import ru.telvolin.books.interactors.ContentFilesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideContentFilesRepositoryFactory implements Factory<ContentFilesRepository> {
  private final RepositoryModule module;

  // Not resolved in the constructor; resolution waits for get().
  private final Provider<ContentFilesInteractor> interactorProvider;

  public RepositoryModule_ProvideContentFilesRepositoryFactory(RepositoryModule module,
      Provider<ContentFilesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ContentFilesRepository get() {
    return provideContentFilesRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideContentFilesRepositoryFactory create(
      RepositoryModule module, Provider<ContentFilesInteractor> interactorProvider) {
    return new RepositoryModule_ProvideContentFilesRepositoryFactory(module, interactorProvider);
  }

  public static ContentFilesRepository provideContentFilesRepository(RepositoryModule module,
      ContentFilesInteractor interactor) {
    // A null from the module raises NullPointerException, so a non-null repository is the only
    // normal result.
    return Preconditions.checkNotNullFromProvides(module.provideContentFilesRepository(interactor));
  }
}
