/*
 * Builds a SchoolAnalyticsContentTimerProvider from a SchoolAnalyticsContentTimerApi through
 * CoreModule. Its output is the input of CoreModule_ProvideSchoolAnalyticTimerManagersFactory,
 * whose container in turn feeds
 * CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory. get() resolves the API,
 * calls the module and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi;
import ru.telvolin.books.core.manager.timer.provider.SchoolAnalyticsContentTimerProvider;

public final class CoreModule_ProvideSchoolAnalyticTimerManagerFactory implements Factory<SchoolAnalyticsContentTimerProvider> {
  private final CoreModule module;

  /**
   * Resolved on each get(), so building this factory does not build the API.
   */
  private final Provider<SchoolAnalyticsContentTimerApi> schoolAnalyticsContentTimerApiProvider;

  public CoreModule_ProvideSchoolAnalyticTimerManagerFactory(CoreModule module, Provider<SchoolAnalyticsContentTimerApi> schoolAnalyticsContentTimerApiProvider) {
    this.module = module;
    this.schoolAnalyticsContentTimerApiProvider = schoolAnalyticsContentTimerApiProvider;
  }

  @Override
  public SchoolAnalyticsContentTimerProvider get() {
    return provideSchoolAnalyticTimerManager(module, schoolAnalyticsContentTimerApiProvider.get());
  }

  public static CoreModule_ProvideSchoolAnalyticTimerManagerFactory create(CoreModule module, Provider<SchoolAnalyticsContentTimerApi> schoolAnalyticsContentTimerApiProvider) {
    return new CoreModule_ProvideSchoolAnalyticTimerManagerFactory(module, schoolAnalyticsContentTimerApiProvider);
  }

  /**
   * Can be called directly with an API value. It behaves exactly like get() minus the Provider
   * lookup.
   */
  public static SchoolAnalyticsContentTimerProvider provideSchoolAnalyticTimerManager(
      CoreModule instance, SchoolAnalyticsContentTimerApi schoolAnalyticsContentTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticTimerManager(schoolAnalyticsContentTimerApi));
  }
}
