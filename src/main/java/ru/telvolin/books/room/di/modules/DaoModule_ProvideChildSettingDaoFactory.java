/*
 * Supplies ChildSettingsDao to Dagger injection by handing the AppDatabase from dbProvider to
 * DaoModule.provideChildSettingDao.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.settings.ChildSettingsDao;

public final class DaoModule_ProvideChildSettingDaoFactory implements Factory<ChildSettingsDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideChildSettingDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChildSettingsDao get() {
    // Each call fetches the database from the provider and delegates, so any reuse of instances
    // comes from the provider or module.
    return provideChildSettingDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideChildSettingDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideChildSettingDaoFactory(module, dbProvider);
  }

  public static ChildSettingsDao provideChildSettingDao(DaoModule instance, AppDatabase db) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChildSettingDao(db));
  }
}
