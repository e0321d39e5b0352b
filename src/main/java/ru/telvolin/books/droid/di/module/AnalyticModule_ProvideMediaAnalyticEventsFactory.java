/*
 * Builds a MediaAnalyticEvents by passing an AppMetricaAgent and an MtsAnalyticsAgent to
 * AnalyticModule.provideMediaAnalyticEvents. get() pulls both agents from the stored providers.
 * The static method takes agents that are already built. Nothing is cached, so each get() asks
 * both providers again and calls the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents;

public final class AnalyticModule_ProvideMediaAnalyticEventsFactory implements Factory<MediaAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideMediaAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * Java evaluates arguments left to right, so the AppMetricaAgent provider runs before the
   * MtsAnalyticsAgent provider. If either throws, the module method is never reached.
   */
  @Override
  public MediaAnalyticEvents get() {
    return provideMediaAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideMediaAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideMediaAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
   * MediaAnalyticEvents never reaches the caller.
   */
  public static MediaAnalyticEvents provideMediaAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
