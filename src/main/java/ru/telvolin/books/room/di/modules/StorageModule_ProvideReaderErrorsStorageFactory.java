/*
 * Produces a ReaderErrorsStorage from the ReaderErrorsDao daoProvider returns, with
 * StorageModule.provideReaderErrorsStorage doing the construction. Both fields are final and set
 * once in the constructor, which create simply calls.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.reader.ReaderErrorsDao;
import ru.telvolin.books.room.storage.ReaderErrorsStorage;

public final class StorageModule_ProvideReaderErrorsStorageFactory implements Factory<ReaderErrorsStorage> {
  private final StorageModule module;

  private final Provider<ReaderErrorsDao> daoProvider;

  public StorageModule_ProvideReaderErrorsStorageFactory(StorageModule module, Provider<ReaderErrorsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ReaderErrorsStorage get() {
    // The DAO is fetched before the module runs, so a failing provider ends the call early.
    return provideReaderErrorsStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideReaderErrorsStorageFactory create(StorageModule module, Provider<ReaderErrorsDao> daoProvider) {
    return new StorageModule_ProvideReaderErrorsStorageFactory(module, daoProvider);
  }

  /**
   * Rejects a null result with a NullPointerException.
   */
  public static ReaderErrorsStorage provideReaderErrorsStorage(StorageModule instance, ReaderErrorsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderErrorsStorage(dao));
  }
}
