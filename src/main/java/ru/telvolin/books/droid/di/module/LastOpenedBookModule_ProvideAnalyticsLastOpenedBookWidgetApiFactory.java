/*
 * Provides the analytics-facing AnalyticsLastOpenedBookWidgetApi for the last-opened-book widget.
 * It takes a ContentAnalyticEvents from its provider and hands it to
 * LastOpenedBookModule.provideAnalyticsLastOpenedBookWidgetApi. create and the constructor only
 * store references; nothing is resolved until get() or the static method runs.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;

public final class LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory implements Factory<AnalyticsLastOpenedBookWidgetApi> {
  private final LastOpenedBookModule module;

  /**
   * Not queried at construction, only inside get(), so building the factory does not depend on the
   * analytics events being ready yet.
   */
  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  public LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory(
      LastOpenedBookModule module,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    this.module = module;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
  }

  /**
   * Each call fetches ContentAnalyticEvents from its provider and asks the module for a fresh API
   * object.
   */
  @Override
  public AnalyticsLastOpenedBookWidgetApi get() {
    return provideAnalyticsLastOpenedBookWidgetApi(module, contentAnalyticEventsProvider.get());
  }

  public static LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory create(
      LastOpenedBookModule module,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    return new LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory(module, contentAnalyticEventsProvider);
  }

  public static AnalyticsLastOpenedBookWidgetApi provideAnalyticsLastOpenedBookWidgetApi(
      LastOpenedBookModule instance, ContentAnalyticEvents contentAnalyticEvents) {
    // Rejects a null result from the module with a NullPointerException, so callers may treat the
    // returned API as non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLastOpenedBookWidgetApi(contentAnalyticEvents));
  }
}
