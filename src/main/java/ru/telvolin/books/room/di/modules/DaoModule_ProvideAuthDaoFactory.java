/*
 * Supplies AuthDao to Dagger injection by passing the AppDatabase from dbProvider to
 * DaoModule.provideAuthDao.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.settings.AuthDao;

public final class DaoModule_ProvideAuthDaoFactory implements Factory<AuthDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideAuthDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthDao get() {
    // Asks the provider for the database anew each time and delegates to the static method below.
    return provideAuthDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideAuthDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideAuthDaoFactory(module, dbProvider);
  }

  public static AuthDao provideAuthDao(DaoModule instance, AppDatabase db) {
    // Rejects a null from the module by throwing NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDao(db));
  }
}
