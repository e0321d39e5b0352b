/*
 * Builds an AppsFlyerAnalyticAgent from the obligatory params and an AuthProxy via AnalyticModule.
 * The params provider is resolved on every get(). The AuthProxy provider is instead wrapped in a
 * Lazy, so its value is only produced when the agent asks for it.
 */
package ru.telvolin.books.droid.di.module;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;

public final class AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory implements Factory<AppsFlyerAnalyticAgent> {
    private final AnalyticModule module;
    private final Provider<ObligatoryParamsProvider> paramsProvider;
    private final Provider<AuthProxy> authProxyProvider;

    public AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory(
            AnalyticModule module,
            javax.inject.Provider<ObligatoryParamsProvider> paramsProvider,
            javax.inject.Provider<AuthProxy> authProxyProvider
    ) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.authProxyProvider = authProxyProvider;
    }

    @Override
    public AppsFlyerAnalyticAgent get() {
        return provideAppsFlyerAnalyticAgent(
                module,
                paramsProvider.get(),
                dagger.internal.DoubleCheck.lazy(authProxyProvider)
        );
    }

    public static AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory create(
            AnalyticModule module,
            javax.inject.Provider<ObligatoryParamsProvider> paramsProvider,
            javax.inject.Provider<AuthProxy> authProxyProvider
    ) {
        return new AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory(
                module,
                paramsProvider,
                authProxyProvider
        );
    }

    /**
     * Takes the Lazy unresolved and passes it through untouched; a null module result throws
     * NullPointerException.
     */
    public static AppsFlyerAnalyticAgent provideAppsFlyerAnalyticAgent(
            AnalyticModule instance,
            ObligatoryParamsProvider paramsProvider,
            Lazy<AuthProxy> authProxy
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerAnalyticAgent(
                paramsProvider,
                authProxy
        ));
    }
}
