/*
 * Produces a ContentRatingStorage over a ContentRatingDao. get obtains the DAO from its provider,
 * StorageModule turns it into the storage, and the static helper guards against a null result.
 * Each call repeats these steps, since no instance is retained.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.books.ContentRatingDao;
import ru.telvolin.books.room.storage.ContentRatingStorage;

public final class StorageModule_ProvideContentRatingStorageFactory implements Factory<ContentRatingStorage> {
  private final StorageModule module;

  private final Provider<ContentRatingDao> daoProvider;

  public StorageModule_ProvideContentRatingStorageFactory(StorageModule module, Provider<ContentRatingDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ContentRatingStorage get() {
    return provideContentRatingStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideContentRatingStorageFactory create(StorageModule module, Provider<ContentRatingDao> daoProvider) {
    return new StorageModule_ProvideContentRatingStorageFactory(module, daoProvider);
  }

  /**
   * instance must be non-null because its method is called directly. A null return becomes a
   * NullPointerException.
   */
  public static ContentRatingStorage provideContentRatingStorage(StorageModule instance, ContentRatingDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentRatingStorage(dao));
  }
}
