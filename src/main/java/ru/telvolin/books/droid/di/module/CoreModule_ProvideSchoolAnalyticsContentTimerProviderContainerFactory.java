package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer;
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerProviderContainer;

public final class CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory implements Factory<SchoolAnalyticsContentTimer.Factory> {
  /**
   * Despite the method name, this returns a timer Factory built from the container; a null result
   * throws NullPointerException.
   */
  public static SchoolAnalyticsContentTimer.Factory provideSchoolAnalyticsContentTimerProviderContainer(
      CoreModule instance, SchoolAnalyticsContentTimerProviderContainer containerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticsContentTimerProviderContainer(containerFactory));
  }
}
