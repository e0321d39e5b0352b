/*
 * Produces a UserBooksStorage from a UserBooksDao through StorageModule.provideUserBooksStorage,
 * fetching the DAO from daoProvider on each get. It shares its DAO type with the user book
 * positions storage factory.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.books.UserBooksDao;
import ru.telvolin.books.room.storage.UserBooksStorage;

public final class StorageModule_ProvideUserBooksStorageFactory implements Factory<UserBooksStorage> {
  private final StorageModule module;

  private final Provider<UserBooksDao> daoProvider;

  public StorageModule_ProvideUserBooksStorageFactory(StorageModule module, Provider<UserBooksDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public UserBooksStorage get() {
    return provideUserBooksStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideUserBooksStorageFactory create(StorageModule module, Provider<UserBooksDao> daoProvider) {
    return new StorageModule_ProvideUserBooksStorageFactory(module, daoProvider);
  }

  /**
   * The static helper throws NullPointerException when the module yields null, so injection never
   * receives a null storage.
   */
  public static UserBooksStorage provideUserBooksStorage(StorageModule instance, UserBooksDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserBooksStorage(dao));
  }
}
