/*
 * Wraps a SchoolAnalyticsContentTimerProvider into a SchoolAnalyticsContentTimerProviderContainer
 * through CoreModule. The provider is fetched from schoolAnalyticsManagerProvider at each get(),
 * so the container is built from whatever that binding returns at that moment. Nothing is stored
 * between calls. The result is the input that
 * CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory expects.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.provider.SchoolAnalyticsContentTimerProvider;

public final class CoreModule_ProvideSchoolAnalyticTimerManagersFactory implements Factory<SchoolAnalyticsContentTimerProviderContainer> {
  private final CoreModule module;

  /**
   * Supplies a SchoolAnalyticsContentTimerProvider, the type produced by
   * CoreModule_ProvideSchoolAnalyticTimerManagerFactory.
   */
  private final Provider<SchoolAnalyticsContentTimerProvider> schoolAnalyticsManagerProvider;

  public CoreModule_ProvideSchoolAnalyticTimerManagersFactory(CoreModule module, Provider<SchoolAnalyticsContentTimerProvider> schoolAnalyticsManagerProvider) {
    this.module = module;
    this.schoolAnalyticsManagerProvider = schoolAnalyticsManagerProvider;
  }

  @Override
  public SchoolAnalyticsContentTimerProviderContainer get() {
    return provideSchoolAnalyticTimerManagers(module, schoolAnalyticsManagerProvider.get());
  }

  public static CoreModule_ProvideSchoolAnalyticTimerManagersFactory create(CoreModule module, Provider<SchoolAnalyticsContentTimerProvider> schoolAnalyticsManagerProvider) {
    return new CoreModule_ProvideSchoolAnalyticTimerManagersFactory(module, schoolAnalyticsManagerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static SchoolAnalyticsContentTimerProviderContainer provideSchoolAnalyticTimerManagers(
      CoreModule instance, SchoolAnalyticsContentTimerProvider schoolAnalyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticTimerManagers(schoolAnalyticsManager));
  }
}
