/*
 * Builds a SchoolPositionStorage around a SchoolPositionsDao, the type
 * DaoModule_ProvideSchoolPositionsDaoFactory produces from the AppDatabase. Each get fetches the
 * DAO anew and asks StorageModule for the storage, retaining nothing between calls.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.position.SchoolPositionsDao;
import ru.telvolin.books.room.storage.SchoolPositionStorage;

public final class StorageModule_ProvideSchoolPositionsStorageFactory implements Factory<SchoolPositionStorage> {
  private final StorageModule module;

  private final Provider<SchoolPositionsDao> daoProvider;

  public StorageModule_ProvideSchoolPositionsStorageFactory(StorageModule module, Provider<SchoolPositionsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public SchoolPositionStorage get() {
    return provideSchoolPositionsStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideSchoolPositionsStorageFactory create(StorageModule module, Provider<SchoolPositionsDao> daoProvider) {
    return new StorageModule_ProvideSchoolPositionsStorageFactory(module, daoProvider);
  }

  /**
   * Returns the module's result only when it is non-null, and otherwise throws
   * NullPointerException.
   */
  public static SchoolPositionStorage provideSchoolPositionsStorage(StorageModule instance, SchoolPositionsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolPositionsStorage(dao));
  }
}
