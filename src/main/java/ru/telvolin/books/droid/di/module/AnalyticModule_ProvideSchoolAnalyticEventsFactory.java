/*
 * Builds a SchoolAnalyticEvents by passing an AppMetricaAgent and an MtsAnalyticsAgent to
 * AnalyticModule.provideSchoolAnalyticEvents. get() draws both agents from the stored providers.
 * The static method works with instances the caller already has. Nothing is cached, so each get()
 * asks both providers and the module afresh.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents;

public final class AnalyticModule_ProvideSchoolAnalyticEventsFactory implements Factory<SchoolAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideSchoolAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * The AppMetricaAgent is resolved before the MtsAnalyticsAgent, because Java evaluates arguments
   * left to right. An exception from either ends the call before the module runs.
   */
  @Override
  public SchoolAnalyticEvents get() {
    return provideSchoolAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideSchoolAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideSchoolAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so no null
   * SchoolAnalyticEvents is ever returned.
   */
  public static SchoolAnalyticEvents provideSchoolAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideSchoolAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
