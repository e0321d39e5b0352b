/*
 * Supplies WaterBaseConfigEvents by passing an AppMetricaAgent and an MtsAnalyticsAgent, taken
 * from their providers, to AnalyticModule.provideWaterBaseConfigAnalyticEvent. Construction only
 * records references, and each get resolves both agents and delegates to the static method of the
 * same name, which checks that the module returned a value other than null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.remote.WaterBaseConfigEvents;

public final class AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory implements Factory<WaterBaseConfigEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  @Override
  public WaterBaseConfigEvents get() {
    // The static helper here is provideWaterBaseConfigAnalyticEvent, while the type it returns is
    // WaterBaseConfigEvents; both providers are queried on every call, with no caching.
    return provideWaterBaseConfigAnalyticEvent(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory create(
      AnalyticModule module, Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * When the module method returns null, checkNotNullFromProvides throws a NullPointerException,
   * so a null never reaches the caller.
   */
  public static WaterBaseConfigEvents provideWaterBaseConfigAnalyticEvent(AnalyticModule instance,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideWaterBaseConfigAnalyticEvent(appMetricaAgent, mtsAnalyticsAgent));
  }
}
