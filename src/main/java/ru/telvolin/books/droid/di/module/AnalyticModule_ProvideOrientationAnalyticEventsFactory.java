/*
 * Builds an OrientationAnalyticEvents by giving AnalyticModule.provideOrientationAnalyticEvents an
 * AppMetricaAgent and an MtsAnalyticsAgent. Through get(), both agents come from the providers
 * fixed at construction. Through the static method, they come from the caller. Every get() reruns
 * both providers and the module method, since no instance is kept here.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents;

public final class AnalyticModule_ProvideOrientationAnalyticEventsFactory implements Factory<OrientationAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideOrientationAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * The AppMetricaAgent provider is asked before the MtsAnalyticsAgent provider, following Java's
   * left-to-right argument order. An exception in either aborts before the module runs.
   */
  @Override
  public OrientationAnalyticEvents get() {
    return provideOrientationAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideOrientationAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideOrientationAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
   * always receive a non-null OrientationAnalyticEvents or an exception.
   */
  public static OrientationAnalyticEvents provideOrientationAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideOrientationAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
