/*
 * Turns an AppMetrica agent and an MTS analytics agent into DivinationAnalyticEvents through
 * AnalyticModule. get() pulls both agents from their providers in that order and delegates to the
 * static provide method, which calls the module and throws NullPointerException on a null result.
 * The factory holds no result between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.divination.DivinationAnalyticEvents;

public final class AnalyticModule_ProvideDivinationAnalyticEventsFactory implements Factory<DivinationAnalyticEvents> {
    private final AnalyticModule module;
    /**
     * Both agent providers stay unread until get(), so wiring this factory does not create either
     * agent.
     */
    private final Provider<AppMetricaAgent> appMetricaAgentProvider;
    private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

    public AnalyticModule_ProvideDivinationAnalyticEventsFactory(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        this.module = module;
        this.appMetricaAgentProvider = appMetricaAgentProvider;
        this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
    }

    @Override
    public DivinationAnalyticEvents get() {
        // A provider that throws ends the call before the module runs; a successful call always
        // re-invokes the module.
        return provideDivinationAnalyticEvents(
                module,
                appMetricaAgentProvider.get(),
                mtsAnalyticsAgentProvider.get()
        );
    }

    public static AnalyticModule_ProvideDivinationAnalyticEventsFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        return new AnalyticModule_ProvideDivinationAnalyticEventsFactory(
                module,
                appMetricaAgentProvider,
                mtsAnalyticsAgentProvider
        );
    }

    /**
     * Callable directly with agents already in hand, bypassing the providers but keeping the null
     * check.
     */
    public static DivinationAnalyticEvents provideDivinationAnalyticEvents(
            AnalyticModule instance,
            AppMetricaAgent appMetricaAgent,
            MtsAnalyticsAgent mtsAnalyticsAgent
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideDivinationAnalyticEvents(
                appMetricaAgent,
                mtsAnalyticsAgent
        ));
    }
}
