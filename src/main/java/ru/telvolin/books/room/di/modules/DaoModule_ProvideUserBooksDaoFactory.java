/*
 * Delivers a UserBooksDao by having DaoModule build it from the AppDatabase taken from dbProvider.
 * Both get and the static provideUserBooksDao end in the same null check.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.books.UserBooksDao;

public final class DaoModule_ProvideUserBooksDaoFactory implements Factory<UserBooksDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideUserBooksDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserBooksDao get() {
    return provideUserBooksDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideUserBooksDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideUserBooksDaoFactory(module, dbProvider);
  }

  /**
   * instance must be non-null, since its method is called directly. A null return becomes a
   * NullPointerException.
   */
  public static UserBooksDao provideUserBooksDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserBooksDao(db));
  }
}
