/*
 * Keeps only a static helper. It passes an AnalyticsMediaTimerProvider to
 * CoreModule.provideMediaTimerManagers and null-checks the AnalyticsMediaTimerProviderContainer it
 * returns. The class is abstract and has no get or create, so it is not itself used as a factory
 * object.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsMediaTimerProvider;

public abstract class CoreModule_ProvideMediaTimerManagersFactory implements Factory<AnalyticsMediaTimerProviderContainer> {
  public static AnalyticsMediaTimerProviderContainer provideMediaTimerManagers(CoreModule instance,
      AnalyticsMediaTimerProvider analyticsMediaTimerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaTimerManagers(analyticsMediaTimerProvider));
  }
}
