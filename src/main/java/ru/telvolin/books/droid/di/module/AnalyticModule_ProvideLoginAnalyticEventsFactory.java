/*
 * Produces LoginAnalyticEvents from an AppMetrica agent and an MTS analytics agent using
 * AnalyticModule. The constructor records the module and two providers without calling them. get()
 * resolves AppMetrica, then MTS, and the static provide method calls the module and fails with
 * NullPointerException if it returns null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;

public final class AnalyticModule_ProvideLoginAnalyticEventsFactory implements Factory<LoginAnalyticEvents> {
    private final AnalyticModule module;
    /**
     * Unresolved until get(); whether it hands out the same AppMetrica agent seen by the content,
     * curtain or divination events depends on the provider passed in.
     */
    private final Provider<AppMetricaAgent> appMetricaAgentProvider;
    private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

    public AnalyticModule_ProvideLoginAnalyticEventsFactory(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        this.module = module;
        this.appMetricaAgentProvider = appMetricaAgentProvider;
        this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
    }

    @Override
    public LoginAnalyticEvents get() {
        // Repeats both lookups and the module call each time, keeping no result.
        return provideLoginAnalyticEvents(
                module,
                appMetricaAgentProvider.get(),
                mtsAnalyticsAgentProvider.get()
        );
    }

    public static AnalyticModule_ProvideLoginAnalyticEventsFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        return new AnalyticModule_ProvideLoginAnalyticEventsFactory(
                module,
                appMetricaAgentProvider,
                mtsAnalyticsAgentProvider
        );
    }

    /**
     * Static path for callers holding both agents, with the same null check as get().
     */
    public static LoginAnalyticEvents provideLoginAnalyticEvents(
            AnalyticModule instance,
            AppMetricaAgent appMetricaAgent,
            MtsAnalyticsAgent mtsAnalyticsAgent
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginAnalyticEvents(
                appMetricaAgent,
                mtsAnalyticsAgent
        ));
    }
}
