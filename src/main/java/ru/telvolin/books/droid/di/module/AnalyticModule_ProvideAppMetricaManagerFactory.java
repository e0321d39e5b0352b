/*
 * Supplies an AppMetricaManager from AnalyticModule with no other inputs: get() and the static
 * provide method both call the module's no-argument method and turn a null result into a
 * NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.metrics.agent.common.AppMetricaManager;

public final class AnalyticModule_ProvideAppMetricaManagerFactory implements Factory<AppMetricaManager> {
    private final AnalyticModule module;

    public AnalyticModule_ProvideAppMetricaManagerFactory(AnalyticModule module) {
        this.module = module;
    }

    @Override
    public AppMetricaManager get() {
        // Calls the module anew each time; nothing is cached here.
        return provideAppMetricaManager(module);
    }

    public static AnalyticModule_ProvideAppMetricaManagerFactory create(AnalyticModule module) {
        return new AnalyticModule_ProvideAppMetricaManagerFactory(module);
    }

    public static AppMetricaManager provideAppMetricaManager(AnalyticModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppMetricaManager());
    }
}
