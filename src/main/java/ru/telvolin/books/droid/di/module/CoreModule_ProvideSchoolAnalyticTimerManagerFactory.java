package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi;
import ru.telvolin.books.core.manager.timer.provider.SchoolAnalyticsContentTimerProvider;

public final class CoreModule_ProvideSchoolAnalyticTimerManagerFactory implements Factory<SchoolAnalyticsContentTimerProvider> {
  /**
   * The school analytics timer API arrives resolved; a null provider from the module throws
   * NullPointerException.
   */
  public static SchoolAnalyticsContentTimerProvider provideSchoolAnalyticTimerManager(
      CoreModule instance, SchoolAnalyticsContentTimerApi schoolAnalyticsContentTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticTimerManager(schoolAnalyticsContentTimerApi));
  }
}
