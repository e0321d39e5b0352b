/*
 * Builds a ReaderAnalyticEvents through AnalyticModule.provideReaderAnalyticEvents from an
 * AppMetricaAgent and an MtsAnalyticsAgent. get() resolves both through the providers given at
 * construction. The static method accepts already-built agents. The factory keeps no instance, so
 * each get() repeats both lookups and the module call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;

public final class AnalyticModule_ProvideReaderAnalyticEventsFactory implements Factory<ReaderAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideReaderAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * The AppMetricaAgent provider runs first and the MtsAnalyticsAgent provider second, per Java's
   * left-to-right evaluation. A throw from either prevents the module call.
   */
  @Override
  public ReaderAnalyticEvents get() {
    return provideReaderAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideReaderAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideReaderAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * A null from the module is rejected by checkNotNullFromProvides with a NullPointerException
   * instead of being returned.
   */
  public static ReaderAnalyticEvents provideReaderAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideReaderAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
