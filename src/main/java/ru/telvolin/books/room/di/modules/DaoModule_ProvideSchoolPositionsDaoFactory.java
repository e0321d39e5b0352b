/*
 * Provides a SchoolPositionsDao by passing the AppDatabase from dbProvider into
 * DaoModule.provideSchoolPositionsDao. The module and provider are final and set once, so one
 * factory always delegates to the same module. Results are not memoized, so repeated get calls
 * make repeated module calls.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.position.SchoolPositionsDao;

public final class DaoModule_ProvideSchoolPositionsDaoFactory implements Factory<SchoolPositionsDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideSchoolPositionsDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SchoolPositionsDao get() {
    return provideSchoolPositionsDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideSchoolPositionsDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideSchoolPositionsDaoFactory(module, dbProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SchoolPositionsDao provideSchoolPositionsDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolPositionsDao(db));
  }
}
