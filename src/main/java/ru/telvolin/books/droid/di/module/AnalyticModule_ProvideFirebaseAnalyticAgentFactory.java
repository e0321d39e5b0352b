/*
 * Supplies a FirebaseAnalyticAgent built by AnalyticModule from an ObligatoryParamsProvider. get()
 * resolves the params provider and calls the static provide method, which rejects a null module
 * result with NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;

public final class AnalyticModule_ProvideFirebaseAnalyticAgentFactory implements Factory<FirebaseAnalyticAgent> {
    private final AnalyticModule module;
    /**
     * Read only inside get(), once per call, so the agent always receives whatever the provider
     * returns at that moment.
     */
    private final Provider<ObligatoryParamsProvider> paramsProvider;

    public AnalyticModule_ProvideFirebaseAnalyticAgentFactory(AnalyticModule module, javax.inject.Provider<ObligatoryParamsProvider> paramsProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public FirebaseAnalyticAgent get() {
        return provideFirebaseAnalyticAgent(module, paramsProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static AnalyticModule_ProvideFirebaseAnalyticAgentFactory create(AnalyticModule module, javax.inject.Provider<ObligatoryParamsProvider> paramsProvider) {
        return new AnalyticModule_ProvideFirebaseAnalyticAgentFactory(module, paramsProvider);
    }

    /**
     * Skips the provider when the params object is already available; the null guard still
     * applies.
     */
    public static FirebaseAnalyticAgent provideFirebaseAnalyticAgent(AnalyticModule instance, ObligatoryParamsProvider paramsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticAgent(paramsProvider));
    }
}
