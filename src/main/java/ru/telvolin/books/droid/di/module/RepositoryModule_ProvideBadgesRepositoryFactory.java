/*
 * Supplies a BadgesRepository by feeding a BadgesInteractor into
 * RepositoryModule.provideBadgesRepository. The interactor is resolved only when a repository is
 * requested.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.BadgesRepository;
import ru.telvolin.books.interactors.BadgesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideBadgesRepositoryFactory implements Factory<BadgesRepository> {
  private final RepositoryModule module;

  private final Provider<BadgesInteractor> interactorProvider;

  public RepositoryModule_ProvideBadgesRepositoryFactory(RepositoryModule module,
      Provider<BadgesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BadgesRepository get() {
    // Each call runs the module method again, so without a caching wrapper two requests produce
    // two separate module calls.
    return provideBadgesRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideBadgesRepositoryFactory create(RepositoryModule module,
      Provider<BadgesInteractor> interactorProvider) {
    return new RepositoryModule_ProvideBadgesRepositoryFactory(module, interactorProvider);
  }

  // Lets callers with an interactor in hand skip the provider, while the null check still applies.
  public static BadgesRepository provideBadgesRepository(RepositoryModule module,
      BadgesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgesRepository(interactor));
  }
}
