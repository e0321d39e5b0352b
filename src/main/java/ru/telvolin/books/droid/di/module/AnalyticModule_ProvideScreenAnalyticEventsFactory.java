/*
 * Supplies ScreenAnalyticEvents by taking one AppMetricaAgent, one AppsFlyerAnalyticAgent and one
 * MtsAnalyticsAgent from their providers and passing them to
 * AnalyticModule.provideScreenAnalyticEvents. The constructor or create stores the module and the
 * three providers, get resolves the agents, and the static provideScreenAnalyticEvents does the
 * actual call and the null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;

public final class AnalyticModule_ProvideScreenAnalyticEventsFactory implements Factory<ScreenAnalyticEvents> {
  /**
   * Held by reference, so every get call goes through this same module object.
   */
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideScreenAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.appsFlyerAnalyticAgentProvider = appsFlyerAnalyticAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  @Override
  public ScreenAnalyticEvents get() {
    // Each call asks all three providers again, in parameter order, and calls the module method
    // again; nothing is cached here, so whether instances are reused depends on how the providers
    // are bound.
    return provideScreenAnalyticEvents(module, appMetricaAgentProvider.get(), appsFlyerAnalyticAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideScreenAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideScreenAnalyticEventsFactory(module, appMetricaAgentProvider, appsFlyerAnalyticAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * Usable directly by callers that already hold the agents; checkNotNullFromProvides throws a
   * NullPointerException when the module returns null.
   */
  public static ScreenAnalyticEvents provideScreenAnalyticEvents(AnalyticModule instance,
      AppMetricaAgent appMetricaAgent, AppsFlyerAnalyticAgent appsFlyerAnalyticAgent,
      MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenAnalyticEvents(appMetricaAgent, appsFlyerAnalyticAgent, mtsAnalyticsAgent));
  }
}
