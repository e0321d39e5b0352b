/*
 * Supplies OfflineContentDao to Dagger injection by calling DaoModule.provideAppMultiCardDao with
 * the AppDatabase taken from dbProvider.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.offline.app.OfflineContentDao;

public final class DaoModule_ProvideAppMultiCardDaoFactory implements Factory<OfflineContentDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideAppMultiCardDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OfflineContentDao get() {
    // Takes the database from the provider on every call. Whether callers share one DAO depends on
    // the provider and the module, not on this class.
    return provideAppMultiCardDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideAppMultiCardDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideAppMultiCardDaoFactory(module, dbProvider);
  }

  public static OfflineContentDao provideAppMultiCardDao(DaoModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMultiCardDao(db));
  }
}
