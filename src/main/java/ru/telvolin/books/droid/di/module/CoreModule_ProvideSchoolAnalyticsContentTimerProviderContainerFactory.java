/*
 * Produces a SchoolAnalyticsContentTimer.Factory from a
 * SchoolAnalyticsContentTimerProviderContainer. The method name mentions the container, but the
 * container is the input and the timer factory is the output. get() resolves the container, calls
 * the module method and throws a NullPointerException on a null result. This is the last step of
 * the school timer chain.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer;
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerProviderContainer;

public final class CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory implements Factory<SchoolAnalyticsContentTimer.Factory> {
  private final CoreModule module;

  /**
   * Holds the container binding, not a factory. The value is fetched again on each get().
   */
  private final Provider<SchoolAnalyticsContentTimerProviderContainer> containerFactoryProvider;

  public CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory(CoreModule module, Provider<SchoolAnalyticsContentTimerProviderContainer> containerFactoryProvider) {
    this.module = module;
    this.containerFactoryProvider = containerFactoryProvider;
  }

  @Override
  public SchoolAnalyticsContentTimer.Factory get() {
    return provideSchoolAnalyticsContentTimerProviderContainer(module, containerFactoryProvider.get());
  }

  public static CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory create(CoreModule module, Provider<SchoolAnalyticsContentTimerProviderContainer> containerFactoryProvider) {
    return new CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory(module, containerFactoryProvider);
  }

  /**
   * Static entry point for callers that already hold the container, with the same null check as
   * get().
   */
  public static SchoolAnalyticsContentTimer.Factory provideSchoolAnalyticsContentTimerProviderContainer(
      CoreModule instance, SchoolAnalyticsContentTimerProviderContainer containerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticsContentTimerProviderContainer(containerFactory));
  }
}
