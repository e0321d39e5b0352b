/*
 * Supplies an InputArticlesApi, built by ArticleCardModule.provideInputApi from an
 * ArticlesRepository and a NotificationRepository. get resolves both providers on each call and
 * passes them to the static provideInputApi. That method fails with a NullPointerException when
 * the module returns null.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.droid.source.repository.ArticlesRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;

public final class ArticleCardModule_ProvideInputApiFactory implements Factory<InputArticlesApi> {
  private final ArticleCardModule module;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public ArticleCardModule_ProvideInputApiFactory(ArticleCardModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public InputArticlesApi get() {
    // The articles repository is fetched before the notification repository, matching the
    // parameter order of provideInputApi. No result is kept between calls.
    return provideInputApi(module, articlesRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Static factory with the same arguments and order as the constructor.
   */
  public static ArticleCardModule_ProvideInputApiFactory create(ArticleCardModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new ArticleCardModule_ProvideInputApiFactory(module, articlesRepositoryProvider, notificationRepositoryProvider);
  }

  public static InputArticlesApi provideInputApi(ArticleCardModule instance,
      ArticlesRepository articlesRepository, NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputApi(articlesRepository, notificationRepository));
  }
}
