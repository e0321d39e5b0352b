/*
 * Builds a PdfPositionsStorage from a PositionsDao through StorageModule, sharing the DAO type
 * with the audio and epub position storage factories. get obtains the DAO at call time, so the
 * storage wraps whatever instance daoProvider returns at that moment.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.position.PositionsDao;
import ru.telvolin.books.room.storage.PdfPositionsStorage;

public final class StorageModule_ProvidePdfPositionsStorageFactory implements Factory<PdfPositionsStorage> {
  private final StorageModule module;

  private final Provider<PositionsDao> daoProvider;

  public StorageModule_ProvidePdfPositionsStorageFactory(StorageModule module, Provider<PositionsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PdfPositionsStorage get() {
    return providePdfPositionsStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvidePdfPositionsStorageFactory create(StorageModule module, Provider<PositionsDao> daoProvider) {
    return new StorageModule_ProvidePdfPositionsStorageFactory(module, daoProvider);
  }

  /**
   * Fails with a NullPointerException when the module returns null.
   */
  public static PdfPositionsStorage providePdfPositionsStorage(StorageModule instance, PositionsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfPositionsStorage(dao));
  }
}
