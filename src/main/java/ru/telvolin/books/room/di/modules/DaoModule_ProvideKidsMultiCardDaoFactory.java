/*
 * Builds a KidsOfflineContentDao on demand. get fetches an AppDatabase from its provider and
 * passes it, with the stored DaoModule, to the static provideKidsMultiCardDao. No instance is kept
 * between calls, so any reuse depends on how the provider or its caller scopes the binding.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao;

public final class DaoModule_ProvideKidsMultiCardDaoFactory implements Factory<KidsOfflineContentDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideKidsMultiCardDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public KidsOfflineContentDao get() {
    return provideKidsMultiCardDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideKidsMultiCardDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideKidsMultiCardDaoFactory(module, dbProvider);
  }

  /**
   * Can be called without a factory instance. The Preconditions check turns a null from the module
   * into a NullPointerException.
   */
  public static KidsOfflineContentDao provideKidsMultiCardDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideKidsMultiCardDao(db));
  }
}
