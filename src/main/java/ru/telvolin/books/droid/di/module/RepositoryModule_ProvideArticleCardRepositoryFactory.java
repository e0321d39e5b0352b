/*
 * Produces an ArticlesRepository by resolving an ArticlesInteractor and passing it to
 * RepositoryModule.provideArticleCardRepository. get() and the static method differ only in who
 * resolves the interactor: get() pulls it from the stored provider, while the static form takes it
 * directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.ArticlesRepository;
import ru.telvolin.books.interactors.article.ArticlesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideArticleCardRepositoryFactory implements Factory<ArticlesRepository> {
  private final RepositoryModule module;

  // Held unresolved until get(), and each get() call asks it for an interactor again.
  private final Provider<ArticlesInteractor> articlesInteractorProvider;

  public RepositoryModule_ProvideArticleCardRepositoryFactory(RepositoryModule module,
      Provider<ArticlesInteractor> articlesInteractorProvider) {
    this.module = module;
    this.articlesInteractorProvider = articlesInteractorProvider;
  }

  @Override
  public ArticlesRepository get() {
    return provideArticleCardRepository(module, articlesInteractorProvider.get());
  }

  public static RepositoryModule_ProvideArticleCardRepositoryFactory create(RepositoryModule module,
      Provider<ArticlesInteractor> articlesInteractorProvider) {
    return new RepositoryModule_ProvideArticleCardRepositoryFactory(module, articlesInteractorProvider);
  }

  public static ArticlesRepository provideArticleCardRepository(RepositoryModule module,
      ArticlesInteractor articlesInteractor) {
    // A null repository from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideArticleCardRepository(articlesInteractor));
  }
}
