package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsOwnContentTimerProvider;

public final class CoreModule_ProvideOwnTimerManagersFactory implements Factory<OwnTimerProviderContainer> {
  /**
   * The module wraps the analytics timer provider into a container; a null container throws
   * NullPointerException.
   */
  public static OwnTimerProviderContainer provideOwnTimerManagers(CoreModule instance,
      AnalyticsOwnContentTimerProvider analyticsOwnContentTimerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnTimerManagers(analyticsOwnContentTimerProvider));
  }
}
