package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsOwnContentTimerProvider;

public final class CoreModule_ProvideOwnAnalyticTimerManagerFactory implements Factory<AnalyticsOwnContentTimerProvider> {
  /**
   * The timer API arrives already resolved; a null result from the module throws
   * NullPointerException instead of being returned.
   */
  public static AnalyticsOwnContentTimerProvider provideOwnAnalyticTimerManager(CoreModule instance,
      OwnAnalyticsTimerApi ownAnalyticsTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnAnalyticTimerManager(ownAnalyticsTimerApi));
  }
}
