/*
 * Supplies CurrentReadingSchoolBookDao to Dagger injection by calling
 * DaoModule.provideCurrentReadingSchoolBookDao with the AppDatabase obtained from dbProvider.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao;

public final class DaoModule_ProvideCurrentReadingSchoolBookDaoFactory implements Factory<CurrentReadingSchoolBookDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideCurrentReadingSchoolBookDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CurrentReadingSchoolBookDao get() {
    // Obtains the database from the provider on each call and forwards it with the module to the
    // static method below.
    return provideCurrentReadingSchoolBookDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideCurrentReadingSchoolBookDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideCurrentReadingSchoolBookDaoFactory(module, dbProvider);
  }

  public static CurrentReadingSchoolBookDao provideCurrentReadingSchoolBookDao(DaoModule instance, AppDatabase db) {
    // A null from the module method causes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentReadingSchoolBookDao(db));
  }
}
