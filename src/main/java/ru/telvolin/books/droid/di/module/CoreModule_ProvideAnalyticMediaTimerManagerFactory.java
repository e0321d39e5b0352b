/*
 * Wraps an AnalyticsMediaTimerApi into an AnalyticsMediaTimerProvider through
 * CoreModule.provideAnalyticMediaTimerManager. The API is resolved from its provider on each
 * get(), and a null module result is rejected.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsMediaTimerProvider;

/**
 * Instances are made through the public constructor, the only construction path this class offers.
 */
public final class CoreModule_ProvideAnalyticMediaTimerManagerFactory implements Factory<AnalyticsMediaTimerProvider> {
  private final CoreModule module;

  private final Provider<AnalyticsMediaTimerApi> analyticsMediaTimerApiProvider;

  public CoreModule_ProvideAnalyticMediaTimerManagerFactory(CoreModule module,
      Provider<AnalyticsMediaTimerApi> analyticsMediaTimerApiProvider) {
    this.module = module;
    this.analyticsMediaTimerApiProvider = analyticsMediaTimerApiProvider;
  }

  @Override
  public AnalyticsMediaTimerProvider get() {
    return provideAnalyticMediaTimerManager(module, analyticsMediaTimerApiProvider.get());
  }

  /**
   * The module argument is named instance here. It receives the call directly and can be any
   * CoreModule, not only the one held in the field.
   */
  public static AnalyticsMediaTimerProvider provideAnalyticMediaTimerManager(CoreModule instance,
      AnalyticsMediaTimerApi analyticsMediaTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticMediaTimerManager(analyticsMediaTimerApi));
  }
}
