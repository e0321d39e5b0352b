package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.provider.SchoolAnalyticsContentTimerProvider;

public final class CoreModule_ProvideSchoolAnalyticTimerManagersFactory implements Factory<SchoolAnalyticsContentTimerProviderContainer> {
  /**
   * The module places the single school analytics timer provider into a container; a null
   * container throws NullPointerException.
   */
  public static SchoolAnalyticsContentTimerProviderContainer provideSchoolAnalyticTimerManagers(
      CoreModule instance, SchoolAnalyticsContentTimerProvider schoolAnalyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticTimerManagers(schoolAnalyticsManager));
  }
}
