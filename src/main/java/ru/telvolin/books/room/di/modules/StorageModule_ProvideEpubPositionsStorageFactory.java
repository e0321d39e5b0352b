/*
 * Creates an EpubPositionsStorage from a PositionsDao using
 * StorageModule.provideEpubPositionsStorage. It uses the same DAO type as the audio and pdf
 * position storage factories. Like them, it fetches the DAO fresh on each get and caches nothing.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.position.PositionsDao;
import ru.telvolin.books.room.storage.EpubPositionsStorage;

public final class StorageModule_ProvideEpubPositionsStorageFactory implements Factory<EpubPositionsStorage> {
  private final StorageModule module;

  private final Provider<PositionsDao> daoProvider;

  public StorageModule_ProvideEpubPositionsStorageFactory(StorageModule module, Provider<PositionsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public EpubPositionsStorage get() {
    return provideEpubPositionsStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideEpubPositionsStorageFactory create(StorageModule module, Provider<PositionsDao> daoProvider) {
    return new StorageModule_ProvideEpubPositionsStorageFactory(module, daoProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException.
   */
  public static EpubPositionsStorage provideEpubPositionsStorage(StorageModule instance, PositionsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpubPositionsStorage(dao));
  }
}
