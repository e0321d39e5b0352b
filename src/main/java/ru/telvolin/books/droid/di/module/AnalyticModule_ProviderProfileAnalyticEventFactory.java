/*
 * Supplies ProfileAnalyticEvent by passing an AppMetricaAgent and an MtsAnalyticsAgent, taken from
 * providers, to AnalyticModule.providerProfileAnalyticEvent. get resolves both agents on each call
 * and delegates to the static providerProfileAnalyticEvent, which returns the module's result only
 * after checking that it is not null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.profile.ProfileAnalyticEvent;

public final class AnalyticModule_ProviderProfileAnalyticEventFactory implements Factory<ProfileAnalyticEvent> {
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProviderProfileAnalyticEventFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  @Override
  public ProfileAnalyticEvent get() {
    // The method is called providerProfileAnalyticEvent, spelled with "provider", in the module
    // and here alike; renaming one side without the other breaks this call.
    return providerProfileAnalyticEvent(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProviderProfileAnalyticEventFactory create(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProviderProfileAnalyticEventFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * can rely on a value that is not null.
   */
  public static ProfileAnalyticEvent providerProfileAnalyticEvent(AnalyticModule instance,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(instance.providerProfileAnalyticEvent(appMetricaAgent, mtsAnalyticsAgent));
  }
}
