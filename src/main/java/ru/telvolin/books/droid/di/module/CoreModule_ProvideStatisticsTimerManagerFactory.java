/*
 * Supplies a StatisticsTimerProvider that CoreModule creates from a StatisticsTimerApi. get()
 * resolves the API, passes it with the module to the static method and checks the result for null.
 * The result type is the first input of CoreModule_ProvideTimerManagersFactory, alongside the
 * analytics and payment-partner timer providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.StatisticsTimerApi;
import ru.telvolin.books.core.manager.timer.provider.StatisticsTimerProvider;

public final class CoreModule_ProvideStatisticsTimerManagerFactory implements Factory<StatisticsTimerProvider> {
  private final CoreModule module;

  /**
   * Fetched on each get() rather than at construction, so the constructor never calls it.
   */
  private final Provider<StatisticsTimerApi> statisticsTimerApiProvider;

  public CoreModule_ProvideStatisticsTimerManagerFactory(CoreModule module,
      Provider<StatisticsTimerApi> statisticsTimerApiProvider) {
    this.module = module;
    this.statisticsTimerApiProvider = statisticsTimerApiProvider;
  }

  @Override
  public StatisticsTimerProvider get() {
    return provideStatisticsTimerManager(module, statisticsTimerApiProvider.get());
  }

  public static CoreModule_ProvideStatisticsTimerManagerFactory create(CoreModule module,
      Provider<StatisticsTimerApi> statisticsTimerApiProvider) {
    return new CoreModule_ProvideStatisticsTimerManagerFactory(module, statisticsTimerApiProvider);
  }

  public static StatisticsTimerProvider provideStatisticsTimerManager(CoreModule instance,
      StatisticsTimerApi statisticsTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsTimerManager(statisticsTimerApi));
  }
}
