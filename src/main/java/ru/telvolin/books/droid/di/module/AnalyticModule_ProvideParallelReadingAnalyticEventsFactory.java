/*
 * Builds a ParallelReadingAnalyticsEvents through
 * AnalyticModule.provideParallelReadingAnalyticEvents from an AppMetricaAgent and an
 * MtsAnalyticsAgent. get() resolves the two agents from stored providers. The static method
 * accepts ready instances. The factory holds no result, so two get() calls run the module twice
 * and may yield different objects, unless the module returns the same one.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents;

public final class AnalyticModule_ProvideParallelReadingAnalyticEventsFactory implements Factory<ParallelReadingAnalyticsEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideParallelReadingAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * Arguments are evaluated left to right: AppMetricaAgent first, then MtsAnalyticsAgent. If the
   * first provider throws, the second is never asked.
   */
  @Override
  public ParallelReadingAnalyticsEvents get() {
    return provideParallelReadingAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideParallelReadingAnalyticEventsFactory create(
      AnalyticModule module, Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideParallelReadingAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException rather than
   * returning null.
   */
  public static ParallelReadingAnalyticsEvents provideParallelReadingAnalyticEvents(
      AnalyticModule module, AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideParallelReadingAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
