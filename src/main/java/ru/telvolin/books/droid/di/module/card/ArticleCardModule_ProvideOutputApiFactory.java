/*
 * Supplies an OutputArticlesApi by passing a ComposeClew and an MtsBooksDeepLinkController to
 * ArticleCardModule.provideOutputApi. get resolves both providers and calls the static
 * provideOutputApi, which turns a null module result into a NullPointerException.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.OutputArticlesApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;

public final class ArticleCardModule_ProvideOutputApiFactory implements Factory<OutputArticlesApi> {
  private final ArticleCardModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider;

  public ArticleCardModule_ProvideOutputApiFactory(ArticleCardModule module,
      Provider<ComposeClew> clewProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.mtsBooksDeepLinkControllerProvider = mtsBooksDeepLinkControllerProvider;
  }

  @Override
  public OutputArticlesApi get() {
    // Nothing is cached: each call resolves both providers and calls the module again.
    return provideOutputApi(module, clewProvider.get(), mtsBooksDeepLinkControllerProvider.get());
  }

  public static ArticleCardModule_ProvideOutputApiFactory create(ArticleCardModule module,
      Provider<ComposeClew> clewProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider) {
    return new ArticleCardModule_ProvideOutputApiFactory(module, clewProvider, mtsBooksDeepLinkControllerProvider);
  }

  public static OutputArticlesApi provideOutputApi(ArticleCardModule instance,
      ComposeClew composeClew, MtsBooksDeepLinkController mtsBooksDeepLinkController) {
    // The static form lets code that already holds both values skip the providers while keeping
    // the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputApi(composeClew, mtsBooksDeepLinkController));
  }
}
