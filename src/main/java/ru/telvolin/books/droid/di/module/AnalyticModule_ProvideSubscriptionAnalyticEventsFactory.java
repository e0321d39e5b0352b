/*
 * Supplies SubscriptionAnalyticEvents by giving the agents from two providers, an AppMetricaAgent
 * and an MtsAnalyticsAgent, to AnalyticModule.provideSubscriptionAnalyticEvents. The factory
 * stores its module and providers when it is built; each get then resolves the agents and calls
 * the static provideSubscriptionAnalyticEvents, which enforces a result that is not null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;

public final class AnalyticModule_ProvideSubscriptionAnalyticEventsFactory implements Factory<SubscriptionAnalyticEvents> {
  /**
   * The same module object is used for every get call, so any state it holds is shared across
   * them.
   */
  private final AnalyticModule module;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

  public AnalyticModule_ProvideSubscriptionAnalyticEventsFactory(AnalyticModule module,
      Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    this.module = module;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
  }

  @Override
  public SubscriptionAnalyticEvents get() {
    // Agents are resolved in the order of the parameters on every call, and the module method is
    // invoked anew each time; this class caches nothing.
    return provideSubscriptionAnalyticEvents(module, appMetricaAgentProvider.get(), mtsAnalyticsAgentProvider.get());
  }

  public static AnalyticModule_ProvideSubscriptionAnalyticEventsFactory create(
      AnalyticModule module, Provider<AppMetricaAgent> appMetricaAgentProvider,
      Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider) {
    return new AnalyticModule_ProvideSubscriptionAnalyticEventsFactory(module, appMetricaAgentProvider, mtsAnalyticsAgentProvider);
  }

  /**
   * checkNotNullFromProvides makes a null returned by the module fail at once with a
   * NullPointerException.
   */
  public static SubscriptionAnalyticEvents provideSubscriptionAnalyticEvents(AnalyticModule instance,
      AppMetricaAgent appMetricaAgent, MtsAnalyticsAgent mtsAnalyticsAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionAnalyticEvents(appMetricaAgent, mtsAnalyticsAgent));
  }
}
