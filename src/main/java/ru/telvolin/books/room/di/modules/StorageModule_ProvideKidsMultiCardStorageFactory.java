/*
 * Provides a KidsOfflineContentInfoStorage by handing the KidsOfflineContentDao from daoProvider
 * to StorageModule.provideKidsMultiCardStorage. That DAO type matches what
 * DaoModule_ProvideKidsMultiCardDaoFactory produces from an AppDatabase. The two factories can
 * therefore chain from database to DAO to storage.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao;
import ru.telvolin.books.room.storage.KidsOfflineContentInfoStorage;

public final class StorageModule_ProvideKidsMultiCardStorageFactory implements Factory<KidsOfflineContentInfoStorage> {
  private final StorageModule module;

  private final Provider<KidsOfflineContentDao> daoProvider;

  public StorageModule_ProvideKidsMultiCardStorageFactory(StorageModule module, Provider<KidsOfflineContentDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public KidsOfflineContentInfoStorage get() {
    return provideKidsMultiCardStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideKidsMultiCardStorageFactory create(StorageModule module, Provider<KidsOfflineContentDao> daoProvider) {
    return new StorageModule_ProvideKidsMultiCardStorageFactory(module, daoProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static KidsOfflineContentInfoStorage provideKidsMultiCardStorage(StorageModule instance, KidsOfflineContentDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideKidsMultiCardStorage(dao));
  }
}
