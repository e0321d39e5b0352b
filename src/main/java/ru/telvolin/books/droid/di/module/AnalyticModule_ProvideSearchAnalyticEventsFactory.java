/*
 * Supplies SearchAnalyticEvents by passing an AppMetricaAgent and an MtsAnalyticsAgent from their
 * providers to AnalyticModule.provideSearchAnalyticEvents. get resolves both agents and hands them
 * to the static provideSearchAnalyticEvents, which returns the module's result once it has checked
 * that the result is not null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents;

public final class AnalyticModule_ProvideSearchAnalyticEventsFactory implements Factory<SearchAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideSearchAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  @Override
  public SearchAnalyticEvents get() {
    // The two providers are queried left to right on every call, and the module method runs again
    // each time, because this class keeps no cached result.
    return provideSearchAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideSearchAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideSearchAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException
   * instead of passing null on to the caller.
   */
  public static SearchAnalyticEvents provideSearchAnalyticEvents(AnalyticModule instance,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
