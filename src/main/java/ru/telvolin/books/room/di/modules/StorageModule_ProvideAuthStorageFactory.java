/*
 * Resolves an AuthStorage by taking an AuthDao from daoProvider and passing it to
 * StorageModule.provideAuthStorage. It then checks the result for null. Nothing is cached here.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.settings.AuthDao;
import ru.telvolin.books.room.storage.AuthStorage;

public final class StorageModule_ProvideAuthStorageFactory implements Factory<AuthStorage> {
  private final StorageModule module;

  private final Provider<AuthDao> daoProvider;

  public StorageModule_ProvideAuthStorageFactory(StorageModule module, Provider<AuthDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AuthStorage get() {
    // The DAO is requested only when storage is needed, so constructing the factory never touches
    // daoProvider.
    return provideAuthStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideAuthStorageFactory create(StorageModule module, Provider<AuthDao> daoProvider) {
    return new StorageModule_ProvideAuthStorageFactory(module, daoProvider);
  }

  public static AuthStorage provideAuthStorage(StorageModule instance, AuthDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStorage(dao));
  }
}
