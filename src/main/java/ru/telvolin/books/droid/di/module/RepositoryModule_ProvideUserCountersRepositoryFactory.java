/*
 * Supplies a UserCountersRepository by passing a UserCountersInteractor to
 * RepositoryModule.provideUserCountersRepository. The interactor is pulled from its provider on
 * every get. The factory keeps no instance between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.UserCountersRepository;
import ru.telvolin.books.interactors.UserCountersInteractor;

public final class RepositoryModule_ProvideUserCountersRepositoryFactory
    implements Factory<UserCountersRepository> {
  private final RepositoryModule module;

  private final Provider<UserCountersInteractor> interactorProvider;

  /**
   * Holds the module and the provider unresolved; the interactor is first requested when get runs.
   */
  public RepositoryModule_ProvideUserCountersRepositoryFactory(RepositoryModule module,
      Provider<UserCountersInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserCountersRepository get() {
    return provideUserCountersRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideUserCountersRepositoryFactory create(
      RepositoryModule module, Provider<UserCountersInteractor> interactorProvider) {
    return new RepositoryModule_ProvideUserCountersRepositoryFactory(module, interactorProvider);
  }

  public static UserCountersRepository provideUserCountersRepository(RepositoryModule instance,
      UserCountersInteractor interactor) {
    // Rejects a null module result with NullPointerException, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCountersRepository(interactor));
  }
}
