/*
 * Supplies SessionAnalyticEvents from an AppMetricaAgent and an MtsAnalyticsAgent, which it
 * resolves through providers and passes to AnalyticModule.provideSessionAnalyticEvents. create and
 * the constructor only store references, so no agent is fetched until get runs, and the static
 * provideSessionAnalyticEvents rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents;

public final class AnalyticModule_ProvideSessionAnalyticEventsFactory implements Factory<SessionAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideSessionAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  @Override
  public SessionAnalyticEvents get() {
    // Both agents are fetched fresh from their providers on each call before the module method
    // runs, so any failure in a provider stops the module method from being called.
    return provideSessionAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideSessionAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideSessionAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null.
   */
  public static SessionAnalyticEvents provideSessionAnalyticEvents(AnalyticModule instance,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
