/*
 * Builds an AnalyticsOwnContentTimerProvider from an OwnAnalyticsTimerApi through CoreModule.
 * get() first pulls the API from its Provider, then passes it with the module to the static
 * provide method, which calls the module and rejects a null result. Its output type is the input
 * of CoreModule_ProvideOwnTimerManagersFactory, so the two can be chained.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsOwnContentTimerProvider;

public final class CoreModule_ProvideOwnAnalyticTimerManagerFactory implements Factory<AnalyticsOwnContentTimerProvider> {
  private final CoreModule module;

  /**
   * Resolved on each get() call, not at construction, so the API is looked up only when a timer
   * provider is requested.
   */
  private final Provider<OwnAnalyticsTimerApi> ownAnalyticsTimerApiProvider;

  public CoreModule_ProvideOwnAnalyticTimerManagerFactory(CoreModule module, Provider<OwnAnalyticsTimerApi> ownAnalyticsTimerApiProvider) {
    this.module = module;
    this.ownAnalyticsTimerApiProvider = ownAnalyticsTimerApiProvider;
  }

  @Override
  public AnalyticsOwnContentTimerProvider get() {
    return provideOwnAnalyticTimerManager(module, ownAnalyticsTimerApiProvider.get());
  }

  public static CoreModule_ProvideOwnAnalyticTimerManagerFactory create(CoreModule module, Provider<OwnAnalyticsTimerApi> ownAnalyticsTimerApiProvider) {
    return new CoreModule_ProvideOwnAnalyticTimerManagerFactory(module, ownAnalyticsTimerApiProvider);
  }

  public static AnalyticsOwnContentTimerProvider provideOwnAnalyticTimerManager(CoreModule instance,
      OwnAnalyticsTimerApi ownAnalyticsTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnAnalyticTimerManager(ownAnalyticsTimerApi));
  }
}
