/*
 * Creates CurtainAnalyticEvents from an AppMetrica agent and an MTS analytics agent via
 * AnalyticModule. The providers are kept as given and read only inside get(). get() resolves the
 * AppMetrica agent before the MTS one and passes both to the static provide method, which calls
 * the module and converts a null return into a NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainAnalyticEvents;

public final class AnalyticModule_ProvideCurtainAnalyticEventsFactory implements Factory<CurtainAnalyticEvents> {
    /**
     * The same module object serves every get(), so any fields it holds are shared by all calls.
     */
    private final AnalyticModule module;
    private final Provider<AppMetricaAgent> appMetricaAgentProvider;
    private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

    public AnalyticModule_ProvideCurtainAnalyticEventsFactory(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        this.module = module;
        this.appMetricaAgentProvider = appMetricaAgentProvider;
        this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
    }

    @Override
    public CurtainAnalyticEvents get() {
        // Builds afresh on every call with nothing cached here; repeat calls may yield distinct
        // objects if the module creates new ones.
        return provideCurtainAnalyticEvents(
                module,
                appMetricaAgentProvider.get(),
                mtsAnalyticsAgentProvider.get()
        );
    }

    public static AnalyticModule_ProvideCurtainAnalyticEventsFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        return new AnalyticModule_ProvideCurtainAnalyticEventsFactory(
                module,
                appMetricaAgentProvider,
                mtsAnalyticsAgentProvider
        );
    }

    /**
     * Works without a factory instance, keeping the same null check.
     */
    public static CurtainAnalyticEvents provideCurtainAnalyticEvents(
            AnalyticModule instance,
            AppMetricaAgent appMetricaAgent,
            MtsAnalyticsAgent mtsAnalyticsAgent
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCurtainAnalyticEvents(
                appMetricaAgent,
                mtsAnalyticsAgent
        ));
    }
}
