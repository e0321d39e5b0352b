/*
 * Builds the StatisticsTimerApi from an AuthProxy and a StatisticsTimeRepository. get() resolves
 * both providers and passes them to StatisticsTimerModule.provideStatisticTimerApi, then
 * null-checks the result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.StatisticsTimerApi;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.timer.StatisticsTimeRepository;

public final class StatisticsTimerModule_ProvideStatisticTimerApiFactory implements Factory<StatisticsTimerApi> {
  private final StatisticsTimerModule module;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<StatisticsTimeRepository> statisticsTimeRepositoryProvider;

  public StatisticsTimerModule_ProvideStatisticTimerApiFactory(StatisticsTimerModule module,
      Provider<AuthProxy> authProxyProvider,
      Provider<StatisticsTimeRepository> statisticsTimeRepositoryProvider) {
    this.module = module;
    this.authProxyProvider = authProxyProvider;
    this.statisticsTimeRepositoryProvider = statisticsTimeRepositoryProvider;
  }

  @Override
  public StatisticsTimerApi get() {
    // AuthProxy is fetched before the repository, in argument order. Both lookups and the module
    // call repeat on each get(), so this factory never keeps a timer API.
    return provideStatisticTimerApi(module, authProxyProvider.get(), statisticsTimeRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. Neither provider is called until get().
   */
  public static StatisticsTimerModule_ProvideStatisticTimerApiFactory create(
      StatisticsTimerModule module, Provider<AuthProxy> authProxyProvider,
      Provider<StatisticsTimeRepository> statisticsTimeRepositoryProvider) {
    return new StatisticsTimerModule_ProvideStatisticTimerApiFactory(module, authProxyProvider, statisticsTimeRepositoryProvider);
  }

  public static StatisticsTimerApi provideStatisticTimerApi(StatisticsTimerModule instance,
      AuthProxy authProxy, StatisticsTimeRepository statisticsTimeRepository) {
    // Direct entry for callers that already hold both dependencies. A null from the module still
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticTimerApi(authProxy, statisticsTimeRepository));
  }
}
