/*
 * Supplies an EpubBookmarksDao by asking the DaoModule to build one from an AppDatabase, which it
 * pulls from the injected provider on each request. Nothing is cached here, so every get call
 * reaches both the database provider and the module method again.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao;

public final class DaoModule_ProvideEpubBookMarksDaoFactory implements Factory<EpubBookmarksDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideEpubBookMarksDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EpubBookmarksDao get() {
    return provideEpubBookMarksDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideEpubBookMarksDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideEpubBookMarksDaoFactory(module, dbProvider);
  }

  /**
   * Rejects a null result from the module method with a NullPointerException instead of passing
   * null on to the injection site.
   */
  public static EpubBookmarksDao provideEpubBookMarksDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpubBookMarksDao(db));
  }
}
