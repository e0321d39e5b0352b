/*
 * Wraps an AnalyticsOwnContentTimerProvider into an OwnTimerProviderContainer through CoreModule.
 * get() resolves the analytics provider, then calls the module, so the input comes from whatever
 * binding supplies that type, such as CoreModule_ProvideOwnAnalyticTimerManagerFactory. The result
 * in turn feeds CoreModule_ProvideOwnContentTimerFactoryFactory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsOwnContentTimerProvider;

public final class CoreModule_ProvideOwnTimerManagersFactory implements Factory<OwnTimerProviderContainer> {
  private final CoreModule module;

  /**
   * Held as a Provider rather than a value, so constructing this factory never asks for the
   * analytics provider. It is fetched on each get().
   */
  private final Provider<AnalyticsOwnContentTimerProvider> analyticsOwnContentTimerProviderProvider;

  public CoreModule_ProvideOwnTimerManagersFactory(CoreModule module, Provider<AnalyticsOwnContentTimerProvider> analyticsOwnContentTimerProviderProvider) {
    this.module = module;
    this.analyticsOwnContentTimerProviderProvider = analyticsOwnContentTimerProviderProvider;
  }

  @Override
  public OwnTimerProviderContainer get() {
    return provideOwnTimerManagers(module, analyticsOwnContentTimerProviderProvider.get());
  }

  public static CoreModule_ProvideOwnTimerManagersFactory create(CoreModule module, Provider<AnalyticsOwnContentTimerProvider> analyticsOwnContentTimerProviderProvider) {
    return new CoreModule_ProvideOwnTimerManagersFactory(module, analyticsOwnContentTimerProviderProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null.
   */
  public static OwnTimerProviderContainer provideOwnTimerManagers(CoreModule instance,
      AnalyticsOwnContentTimerProvider analyticsOwnContentTimerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnTimerManagers(analyticsOwnContentTimerProvider));
  }
}
