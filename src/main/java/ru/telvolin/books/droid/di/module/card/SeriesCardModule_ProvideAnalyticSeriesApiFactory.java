/*
 * Supplies an AnalyticSeriesApi by passing login and content analytic event sources to
 * SeriesCardModule.provideAnalyticSeriesApi. The factory holds the module and two providers. get()
 * resolves login events first, then content events, and forwards both through the static helper.
 * That helper calls the module and throws a NullPointerException on a null result.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.series.di.api.AnalyticSeriesApi;

public final class SeriesCardModule_ProvideAnalyticSeriesApiFactory implements Factory<AnalyticSeriesApi> {
  private final SeriesCardModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  public SeriesCardModule_ProvideAnalyticSeriesApiFactory(SeriesCardModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
  }

  @Override
  public AnalyticSeriesApi get() {
    // Each call reaches the module again; one shared AnalyticSeriesApi, if needed, has to come
    // from outside this class.
    return provideAnalyticSeriesApi(module, loginAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get());
  }

  public static SeriesCardModule_ProvideAnalyticSeriesApiFactory create(SeriesCardModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    return new SeriesCardModule_ProvideAnalyticSeriesApiFactory(module, loginAnalyticEventsProvider, contentAnalyticEventsProvider);
  }

  /**
   * The null check lives here, so both get() and direct callers get the same non-null guarantee.
   */
  public static AnalyticSeriesApi provideAnalyticSeriesApi(SeriesCardModule instance,
      LoginAnalyticEvents loginAnalyticEvents, ContentAnalyticEvents contentAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticSeriesApi(loginAnalyticEvents, contentAnalyticEvents));
  }
}
