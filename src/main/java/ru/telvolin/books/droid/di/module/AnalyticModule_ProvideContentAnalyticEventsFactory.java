/*
 * Produces ContentAnalyticEvents by feeding an AppMetrica agent and an MTS analytics agent to
 * AnalyticModule. Construction only stores the module and both providers. get() resolves
 * AppMetrica first, then MTS, and the static provide method calls the module and throws
 * NullPointerException if it returns null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;

public final class AnalyticModule_ProvideContentAnalyticEventsFactory implements Factory<ContentAnalyticEvents> {
    private final AnalyticModule module;
    private final Provider<AppMetricaAgent> appMetricaAgentProvider;
    /**
     * Stored unresolved, like the AppMetrica provider, so the agents are created only when get()
     * runs.
     */
    private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

    public AnalyticModule_ProvideContentAnalyticEventsFactory(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        this.module = module;
        this.appMetricaAgentProvider = appMetricaAgentProvider;
        this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
    }

    @Override
    public ContentAnalyticEvents get() {
        // No result is kept: every call resolves both agents and invokes the module again, and an
        // exception from the first provider stops the second from being asked.
        return provideContentAnalyticEvents(
                module,
                appMetricaAgentProvider.get(),
                mtsAnalyticsAgentProvider.get()
        );
    }

    public static AnalyticModule_ProvideContentAnalyticEventsFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        return new AnalyticModule_ProvideContentAnalyticEventsFactory(
                module,
                appMetricaAgentProvider,
                mtsAnalyticsAgentProvider
        );
    }

    /**
     * Static form for callers that already hold both agents.
     */
    public static ContentAnalyticEvents provideContentAnalyticEvents(
            AnalyticModule instance,
            AppMetricaAgent appMetricaAgent,
            MtsAnalyticsAgent mtsAnalyticsAgent
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideContentAnalyticEvents(
                appMetricaAgent,
                mtsAnalyticsAgent
        ));
    }
}
