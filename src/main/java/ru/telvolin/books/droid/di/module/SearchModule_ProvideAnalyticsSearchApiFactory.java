/*
 * Assembles an AnalyticsSearchApi from four analytics event sources: login, content, search and
 * screen. The constructor and create only store the module and the providers. Each get call
 * resolves all four providers and passes the values through the static provideAnalyticsSearchApi
 * to SearchModule.provideAnalyticsSearchApi. That static method also serves callers that already
 * hold the four event objects.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;

/**
 * As a Dagger Factory, it can stand in for a Provider<AnalyticsSearchApi>.
 */
public final class SearchModule_ProvideAnalyticsSearchApiFactory
    implements Factory<AnalyticsSearchApi> {
  private final SearchModule module;

  /**
   * The four providers are kept unresolved, so event objects are fetched only when get runs.
   */
  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<SearchAnalyticEvents> searchAnalyticEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticsEventsProvider;

  /**
   * Stores its arguments without checks, so a null provider is only detected when get dereferences
   * it.
   */
  public SearchModule_ProvideAnalyticsSearchApiFactory(
      SearchModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SearchAnalyticEvents> searchAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticsEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.searchAnalyticEventsProvider = searchAnalyticEventsProvider;
    this.screenAnalyticsEventsProvider = screenAnalyticsEventsProvider;
  }

  @Override
  public AnalyticsSearchApi get() {
    // The providers are queried left to right in the listed order, and an exception from any of
    // them stops the module method from running. The factory caches nothing, so whether repeated
    // calls see the same event objects depends entirely on the providers.
    return provideAnalyticsSearchApi(
        module,
        loginAnalyticEventsProvider.get(),
        contentAnalyticEventsProvider.get(),
        searchAnalyticEventsProvider.get(),
        screenAnalyticsEventsProvider.get());
  }

  public static SearchModule_ProvideAnalyticsSearchApiFactory create(
      SearchModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SearchAnalyticEvents> searchAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticsEventsProvider) {
    return new SearchModule_ProvideAnalyticsSearchApiFactory(
        module,
        loginAnalyticEventsProvider,
        contentAnalyticEventsProvider,
        searchAnalyticEventsProvider,
        screenAnalyticsEventsProvider);
  }

  /**
   * All four parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than silently wiring the wrong event source.
   */
  public static AnalyticsSearchApi provideAnalyticsSearchApi(
      SearchModule module,
      LoginAnalyticEvents loginAnalyticEvents,
      ContentAnalyticEvents contentAnalyticEvents,
      SearchAnalyticEvents searchAnalyticEvents,
      ScreenAnalyticEvents screenAnalyticEvents) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(
        module.provideAnalyticsSearchApi(
            loginAnalyticEvents, contentAnalyticEvents, searchAnalyticEvents, screenAnalyticEvents));
  }
}
