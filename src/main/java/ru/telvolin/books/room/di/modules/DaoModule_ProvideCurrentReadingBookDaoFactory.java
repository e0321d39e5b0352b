/*
 * Supplies CurrentReadingBookDao to Dagger injection by passing the AppDatabase from dbProvider to
 * DaoModule.provideCurrentReadingBookDao.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao;

public final class DaoModule_ProvideCurrentReadingBookDaoFactory implements Factory<CurrentReadingBookDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideCurrentReadingBookDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CurrentReadingBookDao get() {
    // Pulls the database from the provider every time and delegates. Instance sharing depends on
    // the provider and module rather than on this factory.
    return provideCurrentReadingBookDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideCurrentReadingBookDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideCurrentReadingBookDaoFactory(module, dbProvider);
  }

  public static CurrentReadingBookDao provideCurrentReadingBookDao(DaoModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentReadingBookDao(db));
  }
}
