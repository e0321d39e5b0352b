/*
 * Supplies a StatisticsTimeStorage to the dependency graph by handing a StatisticTimeDao from its
 * provider to StorageModule.providesStatisticTimeStorage. The DAO is looked up only when get() is
 * called. The static method lets a caller that already has both the module and a DAO build the
 * storage directly.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.time.StatisticTimeDao;
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage;

public final class StorageModule_ProvidesStatisticTimeStorageFactory implements Factory<StatisticsTimeStorage> {
  private final StorageModule module;

  private final Provider<StatisticTimeDao> daoProvider;

  public StorageModule_ProvidesStatisticTimeStorageFactory(StorageModule module, Provider<StatisticTimeDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public StatisticsTimeStorage get() {
    // No instance is kept: every get() asks the provider for a DAO and calls the module method
    // again.
    return providesStatisticTimeStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvidesStatisticTimeStorageFactory create(StorageModule module, Provider<StatisticTimeDao> daoProvider) {
    return new StorageModule_ProvidesStatisticTimeStorageFactory(module, daoProvider);
  }

  public static StatisticsTimeStorage providesStatisticTimeStorage(StorageModule instance, StatisticTimeDao dao) {
    // A null result from the module method becomes a NullPointerException here rather than a null
    // storage.
    return Preconditions.checkNotNullFromProvides(instance.providesStatisticTimeStorage(dao));
  }
}
