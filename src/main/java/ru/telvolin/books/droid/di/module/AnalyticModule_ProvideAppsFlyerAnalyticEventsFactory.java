/*
 * Wraps an AppsFlyerAnalyticAgent into AppsFlyerAnalyticEvents through AnalyticModule: get()
 * fetches the agent from its provider and hands it to the static provide method, which calls the
 * module and rejects null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;

public final class AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory implements Factory<AppsFlyerAnalyticEvents> {
    private final AnalyticModule module;
    /**
     * Not read until get(), so this factory can be created before the agent's own factory has
     * anything to supply.
     */
    private final Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider;

    public AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory(
            AnalyticModule module,
            javax.inject.Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider
    ) {
        this.module = module;
        this.appsFlyerAnalyticAgentProvider = appsFlyerAnalyticAgentProvider;
    }

    @Override
    public AppsFlyerAnalyticEvents get() {
        // Each call asks the provider again; whether the events object shares an agent with other
        // callers depends on that provider, not on this class.
        return provideAppsFlyerAnalyticEvents(
                module,
                appsFlyerAnalyticAgentProvider.get()
        );
    }

    public static AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider
    ) {
        return new AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory(
                module,
                appsFlyerAnalyticAgentProvider
        );
    }

    public static AppsFlyerAnalyticEvents provideAppsFlyerAnalyticEvents(
            AnalyticModule instance,
            AppsFlyerAnalyticAgent appsFlyerAnalyticAgent
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerAnalyticEvents(
                appsFlyerAnalyticAgent
        ));
    }
}
