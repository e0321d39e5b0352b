/*
 * Builds a CurrentBookStorage from two DAOs, one for the current reading book and one for the
 * current school book. Both are handed to StorageModule.provideCurrentBookStorage. The factory
 * keeps a separate provider for each DAO, and get asks both of them on every call before building
 * the storage.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao;
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao;
import ru.telvolin.books.room.storage.CurrentBookStorage;

public final class StorageModule_ProvideCurrentBookStorageFactory implements Factory<CurrentBookStorage> {
  private final StorageModule module;

  private final Provider<CurrentReadingBookDao> bookDaoProvider;

  private final Provider<CurrentReadingSchoolBookDao> schoolBookDaoProvider;

  public StorageModule_ProvideCurrentBookStorageFactory(StorageModule module, Provider<CurrentReadingBookDao> bookDaoProvider, Provider<CurrentReadingSchoolBookDao> schoolBookDaoProvider) {
    this.module = module;
    this.bookDaoProvider = bookDaoProvider;
    this.schoolBookDaoProvider = schoolBookDaoProvider;
  }

  @Override
  public CurrentBookStorage get() {
    // Java evaluates arguments left to right, so bookDaoProvider is queried before
    // schoolBookDaoProvider. If the first throws, the second is never asked.
    return provideCurrentBookStorage(module, bookDaoProvider.get(), schoolBookDaoProvider.get());
  }

  public static StorageModule_ProvideCurrentBookStorageFactory create(StorageModule module, Provider<CurrentReadingBookDao> bookDaoProvider, Provider<CurrentReadingSchoolBookDao> schoolBookDaoProvider) {
    return new StorageModule_ProvideCurrentBookStorageFactory(module, bookDaoProvider, schoolBookDaoProvider);
  }

  /**
   * The argument order matches the module method's parameters. A null storage from that method
   * raises a NullPointerException.
   */
  public static CurrentBookStorage provideCurrentBookStorage(StorageModule instance, CurrentReadingBookDao bookDao, CurrentReadingSchoolBookDao schoolBookDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentBookStorage(bookDao, schoolBookDao));
  }
}
