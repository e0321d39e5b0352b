/*
 * Builds a CardsRepository from a CardsInteractor and an AppCoroutineScope through
 * RepositoryModule.provideCardsRepository. Both dependencies stay behind providers until get()
 * runs, which resolves them and passes them in a fixed order to the module. A null result ends in
 * an exception instead of being handed out.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.repository.CardsRepository;
import ru.telvolin.books.interactors.CardsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCardsRepositoryFactory implements Factory<CardsRepository> {
  private final RepositoryModule module;

  private final Provider<CardsInteractor> cardsInteractorProvider;

  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  public RepositoryModule_ProvideCardsRepositoryFactory(RepositoryModule module,
      Provider<CardsInteractor> cardsInteractorProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    this.module = module;
    this.cardsInteractorProvider = cardsInteractorProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public CardsRepository get() {
    // Java evaluates arguments left to right, so the interactor is resolved before the coroutine
    // scope. If resolving the interactor throws, the scope provider is never asked.
    return provideCardsRepository(module, cardsInteractorProvider.get(), appCoroutineScopeProvider.get());
  }

  public static RepositoryModule_ProvideCardsRepositoryFactory create(RepositoryModule module,
      Provider<CardsInteractor> cardsInteractorProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    // Argument order must match the constructor: interactor provider first, scope provider second.
    return new RepositoryModule_ProvideCardsRepositoryFactory(module, cardsInteractorProvider, appCoroutineScopeProvider);
  }

  public static CardsRepository provideCardsRepository(RepositoryModule module,
      CardsInteractor cardsInteractor, AppCoroutineScope appCoroutineScope) {
    return Preconditions.checkNotNullFromProvides(module.provideCardsRepository(cardsInteractor, appCoroutineScope));
  }
}
