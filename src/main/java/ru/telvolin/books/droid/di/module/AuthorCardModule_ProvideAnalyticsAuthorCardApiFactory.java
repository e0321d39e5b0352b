/*
 * Creates an AnalyticsAuthorCardApi through AuthorCardModule from LoginAnalyticEvents,
 * ContentAnalyticEvents and Context. The module instance and three providers are fixed at
 * construction. get() resolves the login events, the content events and the Context in that order,
 * then the static method calls the module and rejects null. No result is retained, so repeated
 * get() calls reach the module each time.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;

public final class AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory implements Factory<AnalyticsAuthorCardApi> {
  /**
   * The factory is bound to this one AuthorCardModule instance, and every object it returns comes
   * from that module's method.
   */
  private final AuthorCardModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<Context> contextProvider;

  public AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory(AuthorCardModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsAuthorCardApi get() {
    return provideAnalyticsAuthorCardApi(module, loginAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get(), contextProvider.get());
  }

  public static AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory create(
      AuthorCardModule module, Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    return new AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory(module, loginAnalyticEventsProvider, contentAnalyticEventsProvider, contextProvider);
  }

  /**
   * Direct entry point for callers that already hold the three dependencies; a null from the
   * module becomes a NullPointerException.
   */
  public static AnalyticsAuthorCardApi provideAnalyticsAuthorCardApi(AuthorCardModule instance,
      LoginAnalyticEvents loginAnalyticEvents, ContentAnalyticEvents contentAnalyticEvents,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsAuthorCardApi(loginAnalyticEvents, contentAnalyticEvents, context));
  }
}
