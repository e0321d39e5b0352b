/*
 * Builds an AnalyticAgentsCreator by handing four analytics agents to AnalyticModule. The
 * constructor only stores the module and four providers. get() asks each provider for its agent in
 * parameter order, then passes all four to the static provide method, which calls the module and
 * rejects a null result. Nothing is cached here, so each get() repeats the whole chain.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.AnalyticAgentsCreator;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;

public final class AnalyticModule_ProvideAnalyticAgentsCreatorFactory implements Factory<AnalyticAgentsCreator> {
    /**
     * The same module object serves every get(); the module's own method decides what each call
     * returns.
     */
    private final AnalyticModule module;
    /**
     * Providers are only read in get(), so building this factory does not build any agent.
     */
    private final Provider<AppMetricaAgent> appMetricaAgentProvider;
    private final Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider;
    private final Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider;
    private final Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider;

    public AnalyticModule_ProvideAnalyticAgentsCreatorFactory(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider,
            javax.inject.Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        this.module = module;
        this.appMetricaAgentProvider = appMetricaAgentProvider;
        this.firebaseAnalyticAgentProvider = firebaseAnalyticAgentProvider;
        this.appsFlyerAnalyticAgentProvider = appsFlyerAnalyticAgentProvider;
        this.mtsAnalyticsAgentProvider = mtsAnalyticsAgentProvider;
    }

    @Override
    public AnalyticAgentsCreator get() {
        // Java evaluates the arguments left to right, so the AppMetrica agent is resolved first
        // and the MTS agent last; if any provider throws, the module is never called.
        return provideAnalyticAgentsCreator(
                module,
                appMetricaAgentProvider.get(),
                firebaseAnalyticAgentProvider.get(),
                appsFlyerAnalyticAgentProvider.get(),
                mtsAnalyticsAgentProvider.get()
        );
    }

    /**
     * Static entry point equal to calling the constructor with the same arguments.
     */
    public static AnalyticModule_ProvideAnalyticAgentsCreatorFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaAgent> appMetricaAgentProvider,
            javax.inject.Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider,
            javax.inject.Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
            javax.inject.Provider<MtsAnalyticsAgent> mtsAnalyticsAgentProvider
    ) {
        return new AnalyticModule_ProvideAnalyticAgentsCreatorFactory(
                module,
                appMetricaAgentProvider,
                firebaseAnalyticAgentProvider,
                appsFlyerAnalyticAgentProvider,
                mtsAnalyticsAgentProvider
        );
    }

    /**
     * Usable without a factory when the four agents are already at hand; Dagger's
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
     * never receive null.
     */
    public static AnalyticAgentsCreator provideAnalyticAgentsCreator(
            AnalyticModule instance,
            AppMetricaAgent appMetricaAgent,
            FirebaseAnalyticAgent firebaseAnalyticAgent,
            AppsFlyerAnalyticAgent appsFlyerAnalyticAgent,
            MtsAnalyticsAgent mtsAnalyticsAgent
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticAgentsCreator(
                appMetricaAgent,
                firebaseAnalyticAgent,
                appsFlyerAnalyticAgent,
                mtsAnalyticsAgent
        ));
    }
}
