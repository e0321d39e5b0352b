/*
 * Hands out a PositionsDao that DaoModule builds from the AppDatabase dbProvider yields at call
 * time. The create method and the constructor are equivalent: both only store the module and the
 * provider for later get calls.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.position.PositionsDao;

public final class DaoModule_ProvidePositionsDaoFactory implements Factory<PositionsDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvidePositionsDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PositionsDao get() {
    // The database is requested only here, so constructing the factory never calls dbProvider.
    return providePositionsDao(module, dbProvider.get());
  }

  public static DaoModule_ProvidePositionsDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvidePositionsDaoFactory(module, dbProvider);
  }

  public static PositionsDao providePositionsDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providePositionsDao(db));
  }
}
