/*
 * Builds a PlayerAnalyticEvents by passing an AppMetricaAgent and an MtsAnalyticsAgent to
 * AnalyticModule.providePlayerAnalyticEvents. With get(), the agents come from the two providers
 * stored at construction. With the static method, the caller supplies them. No instance is kept,
 * so every get() reaches both providers and the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents;

public final class AnalyticModule_ProvidePlayerAnalyticEventsFactory implements Factory<PlayerAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvidePlayerAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * Java's left-to-right evaluation asks the AppMetricaAgent provider first and the
   * MtsAnalyticsAgent provider second. An exception from either skips the module call.
   */
  @Override
  public PlayerAnalyticEvents get() {
    return providePlayerAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvidePlayerAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvidePlayerAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * A null from the module triggers a NullPointerException in checkNotNullFromProvides, so null
   * never flows out of this method.
   */
  public static PlayerAnalyticEvents providePlayerAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
