/*
 * Supplies the AnalyticPublishersCardApi binding from PublishersCardModule, built from
 * LoginAnalyticEvents, ContentAnalyticEvents and an Android Context. get() resolves the three
 * providers in that order and passes the values, with the stored module, to
 * provideAnalyticsPublishersApi. Its checkNotNull turns a null module result into a
 * NullPointerException carrying the message shown. No result is stored, so repeated get() calls
 * reach the module each time.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;

public final class PublishersCardModule_ProvideAnalyticsPublishersApiFactory implements Factory<AnalyticPublishersCardApi> {
  private final PublishersCardModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  /**
   * Here the Context comes last, both in the fields and in the module call, while the proxy
   * factories put it first.
   */
  private final Provider<Context> contextProvider;

  public PublishersCardModule_ProvideAnalyticsPublishersApiFactory(PublishersCardModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticPublishersCardApi get() {
    // Login analytics are resolved before content analytics and the context. A provider that
    // throws stops the remaining ones and the module call.
    return provideAnalyticsPublishersApi(module, loginAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get(), contextProvider.get());
  }

  public static PublishersCardModule_ProvideAnalyticsPublishersApiFactory create(
      PublishersCardModule module, Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    return new PublishersCardModule_ProvideAnalyticsPublishersApiFactory(module, loginAnalyticEventsProvider, contentAnalyticEventsProvider, contextProvider);
  }

  /**
   * Static so the same construction and null check can run when all three values are already
   * resolved, without a factory instance.
   */
  public static AnalyticPublishersCardApi provideAnalyticsPublishersApi(PublishersCardModule instance,
      LoginAnalyticEvents loginAnalyticEvents, ContentAnalyticEvents contentAnalyticEvents,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAnalyticsPublishersApi(loginAnalyticEvents, contentAnalyticEvents, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
