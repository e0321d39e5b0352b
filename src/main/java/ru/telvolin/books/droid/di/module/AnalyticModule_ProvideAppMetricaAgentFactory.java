/*
 * Builds an AppMetricaAgent by passing a manager, an obligatory-params provider, the Firebase and
 * AppsFlyer agents and a player service state manager to AnalyticModule. The five providers are
 * stored at construction. On every get(), each provider is asked for a value in parameter order
 * before the module runs, and a null from the module becomes a NullPointerException. Because the
 * Firebase and AppsFlyer agents are inputs, resolving this agent also resolves those two. Another
 * factory that asks for them separately gets whatever their providers hand out, which are not
 * necessarily the same objects.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaManager;
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;
import ru.telvolin.books.player.service.PlayerServiceStateManager;

public final class AnalyticModule_ProvideAppMetricaAgentFactory implements Factory<AppMetricaAgent> {
    private final AnalyticModule module;
    private final Provider<AppMetricaManager> appMetricaManagerProvider;
    private final Provider<ObligatoryParamsProvider> paramsProvider;
    private final Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider;
    private final Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider;
    /**
     * Resolved on every get() like the other providers, so a failure here blocks creating the
     * agent.
     */
    private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

    public AnalyticModule_ProvideAppMetricaAgentFactory(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaManager> appMetricaManagerProvider,
            javax.inject.Provider<ObligatoryParamsProvider> paramsProvider,
            javax.inject.Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider,
            javax.inject.Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
            javax.inject.Provider<PlayerServiceStateManager> playerServiceStateManagerProvider
    ) {
        this.module = module;
        this.appMetricaManagerProvider = appMetricaManagerProvider;
        this.paramsProvider = paramsProvider;
        this.firebaseAnalyticAgentProvider = firebaseAnalyticAgentProvider;
        this.appsFlyerAnalyticAgentProvider = appsFlyerAnalyticAgentProvider;
        this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    }

    @Override
    public AppMetricaAgent get() {
        // No caching: each call fetches all five inputs again and rebuilds through the module, so
        // the identity of the result rests with the module method and any scoping wrapper around
        // this factory.
        return provideAppMetricaAgent(
                module,
                appMetricaManagerProvider.get(),
                paramsProvider.get(),
                firebaseAnalyticAgentProvider.get(),
                appsFlyerAnalyticAgentProvider.get(),
                playerServiceStateManagerProvider.get()
        );
    }

    /**
     * Same as calling the constructor; lets callers build the factory through a static method.
     */
    public static AnalyticModule_ProvideAppMetricaAgentFactory create(
            AnalyticModule module,
            javax.inject.Provider<AppMetricaManager> appMetricaManagerProvider,
            javax.inject.Provider<ObligatoryParamsProvider> paramsProvider,
            javax.inject.Provider<FirebaseAnalyticAgent> firebaseAnalyticAgentProvider,
            javax.inject.Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
            javax.inject.Provider<PlayerServiceStateManager> playerServiceStateManagerProvider
    ) {
        return new AnalyticModule_ProvideAppMetricaAgentFactory(
                module,
                appMetricaManagerProvider,
                paramsProvider,
                firebaseAnalyticAgentProvider,
                appsFlyerAnalyticAgentProvider,
                playerServiceStateManagerProvider
        );
    }

    /**
     * Passes the five unwrapped values to the module in the same order and guards against a null
     * return with Dagger's checkNotNullFromProvides.
     */
    public static AppMetricaAgent provideAppMetricaAgent(
            AnalyticModule instance,
            AppMetricaManager appMetricaManager,
            ObligatoryParamsProvider paramsProvider,
            FirebaseAnalyticAgent firebaseAnalyticAgent,
            AppsFlyerAnalyticAgent appsFlyerAnalyticAgent,
            PlayerServiceStateManager playerServiceStateManager
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppMetricaAgent(
                appMetricaManager,
                paramsProvider,
                firebaseAnalyticAgent,
                appsFlyerAnalyticAgent,
                playerServiceStateManager
        ));
    }
}
