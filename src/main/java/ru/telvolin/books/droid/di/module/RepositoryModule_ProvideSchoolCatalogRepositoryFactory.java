/*
 * Supplies a SchoolCatalogRepository by passing a SchoolInteractor to
 * RepositoryModule.provideSchoolCatalogRepository. The interactor is pulled from its provider on
 * each get. The result is not cached, so every get runs the module method again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.SchoolCatalogRepository;
import ru.telvolin.books.interactors.school.SchoolInteractor;

public final class RepositoryModule_ProvideSchoolCatalogRepositoryFactory implements Factory<SchoolCatalogRepository> {
  private final RepositoryModule module;

  private final Provider<SchoolInteractor> interactorProvider;

  public RepositoryModule_ProvideSchoolCatalogRepositoryFactory(RepositoryModule module,
      Provider<SchoolInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SchoolCatalogRepository get() {
    return provideSchoolCatalogRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideSchoolCatalogRepositoryFactory create(
      RepositoryModule module, Provider<SchoolInteractor> interactorProvider) {
    return new RepositoryModule_ProvideSchoolCatalogRepositoryFactory(module, interactorProvider);
  }

  /**
   * This static entry point can be called without a factory instance, using an interactor the
   * caller already has. If the module method returns null, it throws NullPointerException instead
   * of returning null.
   */
  public static SchoolCatalogRepository provideSchoolCatalogRepository(RepositoryModule instance,
      SchoolInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolCatalogRepository(interactor));
  }
}
