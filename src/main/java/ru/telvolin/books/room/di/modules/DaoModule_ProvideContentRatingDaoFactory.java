/*
 * Supplies ContentRatingDao to Dagger injection by calling DaoModule.provideContentRatingDao with
 * the AppDatabase from dbProvider.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.books.ContentRatingDao;

public final class DaoModule_ProvideContentRatingDaoFactory implements Factory<ContentRatingDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideContentRatingDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentRatingDao get() {
    // Resolves the database through the provider on each call and passes it to the static method
    // below.
    return provideContentRatingDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideContentRatingDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideContentRatingDaoFactory(module, dbProvider);
  }

  public static ContentRatingDao provideContentRatingDao(DaoModule instance, AppDatabase db) {
    // A null returned by the module is not injected; checkNotNullFromProvides throws
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideContentRatingDao(db));
  }
}
