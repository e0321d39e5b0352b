/*
 * Supplies an EpubBookmarksStorage by passing the EpubBookmarksDao from daoProvider to
 * StorageModule. That DAO type is what DaoModule_ProvideEpubBookMarksDaoFactory yields from an
 * AppDatabase. When both are bound in one graph, this storage links through that factory to the
 * database.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao;
import ru.telvolin.books.room.storage.bookmarks.EpubBookmarksStorage;

public final class StorageModule_ProvideEpubBookmarksStorageFactory implements Factory<EpubBookmarksStorage> {
  private final StorageModule module;

  private final Provider<EpubBookmarksDao> daoProvider;

  public StorageModule_ProvideEpubBookmarksStorageFactory(StorageModule module, Provider<EpubBookmarksDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public EpubBookmarksStorage get() {
    return provideEpubBookmarksStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideEpubBookmarksStorageFactory create(StorageModule module, Provider<EpubBookmarksDao> daoProvider) {
    return new StorageModule_ProvideEpubBookmarksStorageFactory(module, daoProvider);
  }

  /**
   * Returns the module's storage only after confirming it is non-null, and otherwise throws
   * NullPointerException.
   */
  public static EpubBookmarksStorage provideEpubBookmarksStorage(StorageModule instance, EpubBookmarksDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpubBookmarksStorage(dao));
  }
}
