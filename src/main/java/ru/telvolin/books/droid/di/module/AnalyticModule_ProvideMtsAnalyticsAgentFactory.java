/*
 * Builds the MtsAnalyticsAgent from an ObligatoryParamsProvider, a FirebaseAnalyticAgent and an
 * AppsFlyerAnalyticAgent through AnalyticModule.provideMtsAnalyticsAgent. The result is the type
 * that all eight event factories in this package take as their second dependency. get() resolves
 * all three inputs from providers on each call and keeps nothing between calls. The static method
 * lets a caller that already holds the three instances skip the providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;

public final class AnalyticModule_ProvideMtsAnalyticsAgentFactory implements Factory<MtsAnalyticsAgent> {
  private final AnalyticModule module;

  /**
   * Yields the parameter source that AnalyticModule_ProvideObligatoryParamsProviderFactory builds,
   * when the graph binds it to that factory.
   */
  private final Provider<ObligatoryParamsProvider> paramsProvider;

  private final Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider;

  private final Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider;

  public AnalyticModule_ProvideMtsAnalyticsAgentFactory(AnalyticModule module,
      Provider<ObligatoryParamsProvider> paramsProvider,
      Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider,
      Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.firebaseAnalyticAgentProvider = firebaseAnalyticAgentProvider;
    this.appsFlyerAnalyticAgentProvider = appsFlyerAnalyticAgentProvider;
  }

  /**
   * The providers are queried in argument order: params, then Firebase, then AppsFlyer. A failure
   * in an earlier provider means the later ones are never asked.
   */
  @Override
  public MtsAnalyticsAgent get() {
    return provideMtsAnalyticsAgent(module, paramsProvider.get(), firebaseAnalyticAgentProvider.get(), appsFlyerAnalyticAgentProvider.get());
  }

  public static AnalyticModule_ProvideMtsAnalyticsAgentFactory create(AnalyticModule module,
      Provider<ObligatoryParamsProvider> paramsProvider,
      Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider,
      Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider) {
    return new AnalyticModule_ProvideMtsAnalyticsAgentFactory(module, paramsProvider, firebaseAnalyticAgentProvider, appsFlyerAnalyticAgentProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException in checkNotNullFromProvides
   * instead of being handed on as a null agent.
   */
  public static MtsAnalyticsAgent provideMtsAnalyticsAgent(AnalyticModule module,
      ObligatoryParamsProvider paramsProvider, FirebaseAnalyticAgent firebaseAnalyticAgent,
      AppsFlyerAnalyticAgent appsFlyerAnalyticAgent) {
    return Preconditions.checkNotNullFromProvides(module.provideMtsAnalyticsAgent(paramsProvider, firebaseAnalyticAgent, appsFlyerAnalyticAgent));
  }
}
