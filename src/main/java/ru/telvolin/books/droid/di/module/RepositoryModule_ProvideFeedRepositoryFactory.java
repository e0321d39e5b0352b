/*
 * Builds a FeedRepository from a FeedInteractor and an AppCoroutineScope via
 * RepositoryModule.provideFeedRepository. The two providers are held until get(), which resolves
 * the interactor, then the scope, and hands both to the static helper. That helper calls the
 * module and converts a null result into an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.repository.FeedRepository;
import ru.telvolin.books.interactors.feed.FeedInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  private final RepositoryModule module;

  private final Provider<FeedInteractor> feedInteractorProvider;

  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  public RepositoryModule_ProvideFeedRepositoryFactory(RepositoryModule module,
      Provider<FeedInteractor> feedInteractorProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    this.module = module;
    this.feedInteractorProvider = feedInteractorProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public FeedRepository get() {
    // Arguments are evaluated left to right, so a failure resolving the feed interactor stops the
    // call before the scope provider is queried.
    return provideFeedRepository(module, feedInteractorProvider.get(), appCoroutineScopeProvider.get());
  }

  public static RepositoryModule_ProvideFeedRepositoryFactory create(RepositoryModule module,
      Provider<FeedInteractor> feedInteractorProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    return new RepositoryModule_ProvideFeedRepositoryFactory(module, feedInteractorProvider, appCoroutineScopeProvider);
  }

  public static FeedRepository provideFeedRepository(RepositoryModule module,
      FeedInteractor feedInteractor, AppCoroutineScope appCoroutineScope) {
    // Arguments go to the module in the order interactor, then scope, matching the module method's
    // parameters.
    return Preconditions.checkNotNullFromProvides(module.provideFeedRepository(feedInteractor, appCoroutineScope));
  }
}
