/*
 * Supplies a UserBookPositionsStorage that StorageModule builds from a UserBooksDao. The user
 * books storage factory takes the same DAO type, so both storages draw on what the UserBooksDao
 * binding provides.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.books.UserBooksDao;
import ru.telvolin.books.room.storage.UserBookPositionsStorage;

public final class StorageModule_ProvideUserBookPositionsStorageFactory implements Factory<UserBookPositionsStorage> {
  private final StorageModule module;

  private final Provider<UserBooksDao> daoProvider;

  public StorageModule_ProvideUserBookPositionsStorageFactory(StorageModule module, Provider<UserBooksDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public UserBookPositionsStorage get() {
    // No memo is kept, so each call builds through the module again.
    return provideUserBookPositionsStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideUserBookPositionsStorageFactory create(StorageModule module, Provider<UserBooksDao> daoProvider) {
    return new StorageModule_ProvideUserBookPositionsStorageFactory(module, daoProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException.
   */
  public static UserBookPositionsStorage provideUserBookPositionsStorage(StorageModule instance, UserBooksDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserBookPositionsStorage(dao));
  }
}
