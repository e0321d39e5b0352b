/*
 * Supplies a PurchasedContentStorage by taking a PurchasedContentDao from daoProvider and passing
 * it to StorageModule. That DAO type is what DaoModule_ProvidePurchasedContentDaoFactory yields,
 * giving a path from AppDatabase through the DAO to this storage. A null storage from the module
 * stops with a NullPointerException.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.books.PurchasedContentDao;
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage;

public final class StorageModule_ProvidePurchasedContentStorageFactory implements Factory<PurchasedContentStorage> {
  private final StorageModule module;

  private final Provider<PurchasedContentDao> daoProvider;

  public StorageModule_ProvidePurchasedContentStorageFactory(StorageModule module, Provider<PurchasedContentDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PurchasedContentStorage get() {
    // Nothing is cached, so repeated calls each go through the module again. They get a shared
    // object only if the module itself returns one.
    return providePurchasedContentStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvidePurchasedContentStorageFactory create(StorageModule module, Provider<PurchasedContentDao> daoProvider) {
    return new StorageModule_ProvidePurchasedContentStorageFactory(module, daoProvider);
  }

  public static PurchasedContentStorage providePurchasedContentStorage(StorageModule instance, PurchasedContentDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedContentStorage(dao));
  }
}
