/*
 * Resolves a PurchasedContentDao for injection by calling DaoModule.providePurchasedContentDao
 * with the AppDatabase from its provider. Each get repeats both steps, because this factory stores
 * no result.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.books.PurchasedContentDao;

public final class DaoModule_ProvidePurchasedContentDaoFactory implements Factory<PurchasedContentDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvidePurchasedContentDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PurchasedContentDao get() {
    return providePurchasedContentDao(module, dbProvider.get());
  }

  public static DaoModule_ProvidePurchasedContentDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvidePurchasedContentDaoFactory(module, dbProvider);
  }

  /**
   * Static, so a caller holding a module and a database gets the same checked result without a
   * factory. A null from the module raises a NullPointerException.
   */
  public static PurchasedContentDao providePurchasedContentDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedContentDao(db));
  }
}
