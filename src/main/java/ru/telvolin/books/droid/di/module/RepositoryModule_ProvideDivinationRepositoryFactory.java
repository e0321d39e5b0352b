/*
 * Supplies a DivinationRepository by resolving a DivinationInteractor and passing it to
 * RepositoryModule.provideDivinationRepository. Both the instance path through get() and the
 * static path end in the same module call followed by a null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.DivinationRepository;
import ru.telvolin.books.interactors.divination.DivinationInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideDivinationRepositoryFactory implements Factory<DivinationRepository> {
  private final RepositoryModule module;

  private final Provider<DivinationInteractor> divinationInteractorProvider;

  public RepositoryModule_ProvideDivinationRepositoryFactory(RepositoryModule module,
      Provider<DivinationInteractor> divinationInteractorProvider) {
    this.module = module;
    this.divinationInteractorProvider = divinationInteractorProvider;
  }

  @Override
  public DivinationRepository get() {
    // The interactor comes from the provider at call time, so a provider returning new instances
    // gives each repository its own interactor.
    return provideDivinationRepository(module, divinationInteractorProvider.get());
  }

  public static RepositoryModule_ProvideDivinationRepositoryFactory create(RepositoryModule module,
      Provider<DivinationInteractor> divinationInteractorProvider) {
    // Only wraps its arguments; nothing is resolved until get().
    return new RepositoryModule_ProvideDivinationRepositoryFactory(module, divinationInteractorProvider);
  }

  public static DivinationRepository provideDivinationRepository(RepositoryModule module,
      DivinationInteractor divinationInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideDivinationRepository(divinationInteractor));
  }
}
