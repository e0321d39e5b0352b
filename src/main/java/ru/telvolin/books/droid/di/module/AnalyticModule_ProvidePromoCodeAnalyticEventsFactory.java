/*
 * Builds a PromoCodeAnalyticEvents from an AppMetricaAgent and an MtsAnalyticsAgent via
 * AnalyticModule.providePromoCodeAnalyticEvents. get() obtains both agents from its stored
 * providers. The static method serves callers that already hold them. Since this factory caches
 * nothing, each get() re-resolves both agents and calls the module once more.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeAnalyticEvents;

public final class AnalyticModule_ProvidePromoCodeAnalyticEventsFactory implements Factory<PromoCodeAnalyticEvents> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvidePromoCodeAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  /**
   * The AppMetricaAgent provider is evaluated before the MtsAnalyticsAgent provider. A failure in
   * either stops the call before any PromoCodeAnalyticEvents is made.
   */
  @Override
  public PromoCodeAnalyticEvents get() {
    return providePromoCodeAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvidePromoCodeAnalyticEventsFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvidePromoCodeAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * When the module returns null, checkNotNullFromProvides throws NullPointerException, so the
   * result handed back is never null.
   */
  public static PromoCodeAnalyticEvents providePromoCodeAnalyticEvents(AnalyticModule module,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(module.providePromoCodeAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
