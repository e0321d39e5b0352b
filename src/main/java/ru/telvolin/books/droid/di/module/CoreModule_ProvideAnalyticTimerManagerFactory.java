/*
 * Produces an AnalyticsContentTimerProvider from an AnalyticsContentTimerApi through
 * CoreModule.provideAnalyticTimerManager. The factory holds the module and one provider. get()
 * resolves the API and calls the static provide method, which throws a NullPointerException if the
 * module returns null. create() is shorthand for the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsContentTimerProvider;

public final class CoreModule_ProvideAnalyticTimerManagerFactory implements Factory<AnalyticsContentTimerProvider> {
  private final CoreModule module;

  private final Provider<AnalyticsContentTimerApi> analyticsContentTimerApiProvider;

  public CoreModule_ProvideAnalyticTimerManagerFactory(CoreModule module,
      Provider<AnalyticsContentTimerApi> analyticsContentTimerApiProvider) {
    this.module = module;
    this.analyticsContentTimerApiProvider = analyticsContentTimerApiProvider;
  }

  /**
   * The API provider is asked on every call, and whatever the module returns is passed back
   * without caching.
   */
  @Override
  public AnalyticsContentTimerProvider get() {
    return provideAnalyticTimerManager(module, analyticsContentTimerApiProvider.get());
  }

  public static CoreModule_ProvideAnalyticTimerManagerFactory create(CoreModule module,
      Provider<AnalyticsContentTimerApi> analyticsContentTimerApiProvider) {
    return new CoreModule_ProvideAnalyticTimerManagerFactory(module, analyticsContentTimerApiProvider);
  }

  /**
   * Can be called with an existing API instance to skip the provider, keeping the same null check.
   */
  public static AnalyticsContentTimerProvider provideAnalyticTimerManager(CoreModule module,
      AnalyticsContentTimerApi analyticsContentTimerApi) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticTimerManager(analyticsContentTimerApi));
  }
}
