/*
 * Supplies an AnalyticsArticleApi by gathering content and media analytic event objects, the
 * MtsBooksDeepLinkController and an Android Context from their providers. It hands them to
 * ArticleCardModule.provideAnalyticsArticleApi. get resolves the four providers and calls the
 * static provideAnalyticsArticleApi, which rejects a null result. create is a static route to the
 * constructor with the same arguments.
 */
package ru.telvolin.books.droid.di.module.card;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.AnalyticsArticleApi;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents;

public final class ArticleCardModule_ProvideAnalyticsArticleApiFactory implements Factory<AnalyticsArticleApi> {
  /**
   * The module whose provideAnalyticsArticleApi builds each result; all get calls use this one
   * instance.
   */
  private final ArticleCardModule module;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<MediaAnalyticEvents> mediaAnalyticEventsProvider;

  private final Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider;

  /**
   * Whichever Context the graph binds is passed through unchanged to the module.
   */
  private final Provider<Context> contextProvider;

  public ArticleCardModule_ProvideAnalyticsArticleApiFactory(ArticleCardModule module,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<MediaAnalyticEvents> mediaAnalyticEventsProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.mediaAnalyticEventsProvider = mediaAnalyticEventsProvider;
    this.mtsBooksDeepLinkControllerProvider = mtsBooksDeepLinkControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsArticleApi get() {
    // This class keeps no instance between calls. Each call reads the four providers left to right
    // and invokes the module again.
    return provideAnalyticsArticleApi(module, contentAnalyticEventsProvider.get(), mediaAnalyticEventsProvider.get(), mtsBooksDeepLinkControllerProvider.get(), contextProvider.get());
  }

  public static ArticleCardModule_ProvideAnalyticsArticleApiFactory create(
      ArticleCardModule module,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<MediaAnalyticEvents> mediaAnalyticEventsProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider,
      Provider<Context> contextProvider) {
    return new ArticleCardModule_ProvideAnalyticsArticleApiFactory(module, contentAnalyticEventsProvider, mediaAnalyticEventsProvider, mtsBooksDeepLinkControllerProvider, contextProvider);
  }

  public static AnalyticsArticleApi provideAnalyticsArticleApi(ArticleCardModule instance,
      ContentAnalyticEvents contentAnalyticEvents, MediaAnalyticEvents mediaAnalyticEvents,
      MtsBooksDeepLinkController deepLinkController, Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller of
    // get.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsArticleApi(contentAnalyticEvents, mediaAnalyticEvents, deepLinkController, context));
  }
}
