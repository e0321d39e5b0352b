/*
 * Builds the AnalyticsParallelReadingApi from parallel-reading analytics events and screen
 * analytic events. get resolves both providers and calls
 * ParallelReadingModule.provideAnalyticsParallelReadingApi through the static helper, which turns
 * a null result into a NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;

public final class ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory implements Factory<AnalyticsParallelReadingApi> {
  private final ParallelReadingModule module;

  private final Provider<ParallelReadingAnalyticsEvents> parallelReadingAnalyticEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticsEventsProvider;

  public ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory(
      ParallelReadingModule module,
      Provider<ParallelReadingAnalyticsEvents> parallelReadingAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticsEventsProvider) {
    this.module = module;
    this.parallelReadingAnalyticEventsProvider = parallelReadingAnalyticEventsProvider;
    this.screenAnalyticsEventsProvider = screenAnalyticsEventsProvider;
  }

  @Override
  public AnalyticsParallelReadingApi get() {
    // The parallel-reading events are resolved before the screen events because Java evaluates
    // arguments left to right. Both are fetched again on every call, so this factory holds no
    // instance between calls.
    return provideAnalyticsParallelReadingApi(module, parallelReadingAnalyticEventsProvider.get(), screenAnalyticsEventsProvider.get());
  }

  public static ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory create(
      ParallelReadingModule module,
      Provider<ParallelReadingAnalyticsEvents> parallelReadingAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticsEventsProvider) {
    // create only wraps the arguments, and no provider is called until get.
    return new ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory(module, parallelReadingAnalyticEventsProvider, screenAnalyticsEventsProvider);
  }

  public static AnalyticsParallelReadingApi provideAnalyticsParallelReadingApi(
      ParallelReadingModule instance, ParallelReadingAnalyticsEvents parallelReadingAnalyticsEvents,
      ScreenAnalyticEvents screenAnalyticEvents) {
    // Callers holding both event objects can call this directly without a factory. The module
    // alone decides whether the returned API is new or shared.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsParallelReadingApi(parallelReadingAnalyticsEvents, screenAnalyticEvents));
  }
}
