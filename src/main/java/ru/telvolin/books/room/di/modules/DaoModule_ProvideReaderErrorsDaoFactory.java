/*
 * Supplies a ReaderErrorsDao. get asks dbProvider for the AppDatabase and then delegates
 * construction to the DaoModule passed in at creation. The static helper checks the result for
 * null before returning it.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.reader.ReaderErrorsDao;

public final class DaoModule_ProvideReaderErrorsDaoFactory implements Factory<ReaderErrorsDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideReaderErrorsDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ReaderErrorsDao get() {
    // A failure inside dbProvider.get propagates out of this call before the module method runs.
    return provideReaderErrorsDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideReaderErrorsDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideReaderErrorsDaoFactory(module, dbProvider);
  }

  public static ReaderErrorsDao provideReaderErrorsDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderErrorsDao(db));
  }
}
