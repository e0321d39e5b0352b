/*
 * Supplies an OfflineContentInfoStorage by wrapping an OfflineContentDao through
 * StorageModule.provideAppMultiCardStorage. The DAO is pulled from daoProvider on every get, so a
 * fresh module call happens each time unless the binding is cached elsewhere in the graph. The
 * static helper rejects a null result with a NullPointerException.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.offline.app.OfflineContentDao;
import ru.telvolin.books.room.storage.OfflineContentInfoStorage;

public final class StorageModule_ProvideAppMultiCardStorageFactory implements Factory<OfflineContentInfoStorage> {
  private final StorageModule module;

  private final Provider<OfflineContentDao> daoProvider;

  public StorageModule_ProvideAppMultiCardStorageFactory(StorageModule module, Provider<OfflineContentDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public OfflineContentInfoStorage get() {
    // Any failure in obtaining the DAO surfaces from this call before the module method runs.
    return provideAppMultiCardStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideAppMultiCardStorageFactory create(StorageModule module, Provider<OfflineContentDao> daoProvider) {
    return new StorageModule_ProvideAppMultiCardStorageFactory(module, daoProvider);
  }

  public static OfflineContentInfoStorage provideAppMultiCardStorage(StorageModule instance, OfflineContentDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppMultiCardStorage(dao));
  }
}
