/*
 * Supplies a WishQuoteStorage to the dependency graph by passing a WishQuoteDao from its provider
 * to StorageModule.provideWishQuoteStorage. The DAO is resolved only when get() is called. The
 * static provideWishQuoteStorage lets a caller that already holds the module and a DAO skip the
 * factory.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.favorite.WishQuoteDao;
import ru.telvolin.books.room.storage.WishQuoteStorage;

public final class StorageModule_ProvideWishQuoteStorageFactory implements Factory<WishQuoteStorage> {
  private final StorageModule module;

  private final Provider<WishQuoteDao> daoWishProvider;

  public StorageModule_ProvideWishQuoteStorageFactory(StorageModule module, Provider<WishQuoteDao> daoWishProvider) {
    this.module = module;
    this.daoWishProvider = daoWishProvider;
  }

  @Override
  public WishQuoteStorage get() {
    // Nothing is cached here: each get() fetches a DAO and calls the module method again.
    return provideWishQuoteStorage(module, daoWishProvider.get());
  }

  public static StorageModule_ProvideWishQuoteStorageFactory create(StorageModule module, Provider<WishQuoteDao> daoWishProvider) {
    return new StorageModule_ProvideWishQuoteStorageFactory(module, daoWishProvider);
  }

  public static WishQuoteStorage provideWishQuoteStorage(StorageModule instance, WishQuoteDao daoWish) {
    // Throws NullPointerException if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideWishQuoteStorage(daoWish));
  }
}
