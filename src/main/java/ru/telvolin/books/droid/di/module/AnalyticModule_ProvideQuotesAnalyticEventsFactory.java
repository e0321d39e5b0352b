/*
 * Builds a QuotesAnalyticsEvents by handing an AppMetricaAgent and an MtsAnalyticsAgent to
 * AnalyticModule.provideQuotesAnalyticEvents. get() takes both agents from the providers held in
 * fields. The static method takes instances directly. No result is cached, so each get()
 * re-queries both providers and invokes the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents;

public final class AnalyticModule_ProvideQuotesAnalyticEventsFactory implements Factory<QuotesAnalyticsEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideQuotesAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * Following Java's left-to-right argument order, the AppMetricaAgent is fetched before the
   * MtsAnalyticsAgent. An exception from either means the module is not called.
   */
  @Override
  public QuotesAnalyticsEvents get() {
    return provideQuotesAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideQuotesAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideQuotesAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides converts a null module result into a NullPointerException, so callers
   * get a non-null value or an exception.
   */
  public static QuotesAnalyticsEvents provideQuotesAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideQuotesAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
