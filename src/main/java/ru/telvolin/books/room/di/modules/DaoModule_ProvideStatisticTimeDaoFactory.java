/*
 * Creates a StatisticTimeDao for the dependency graph from the AppDatabase its provider returns,
 * with DaoModule doing the actual construction. The factory adds only a non-null check on the
 * module's result.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.time.StatisticTimeDao;

public final class DaoModule_ProvideStatisticTimeDaoFactory implements Factory<StatisticTimeDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideStatisticTimeDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StatisticTimeDao get() {
    // Fetches the database afresh on each call. Any sharing of one database instance comes from
    // how dbProvider itself is scoped.
    return provideStatisticTimeDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideStatisticTimeDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideStatisticTimeDaoFactory(module, dbProvider);
  }

  public static StatisticTimeDao provideStatisticTimeDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticTimeDao(db));
  }
}
