/*
 * Produces a WishQuoteDao through DaoModule.provideNoteBooksDao. It feeds that method the
 * AppDatabase obtained from the injected provider at the moment get is called. The factory holds
 * only the module and the provider, and both are fixed at construction.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.favorite.WishQuoteDao;

public final class DaoModule_ProvideNoteBooksDaoFactory implements Factory<WishQuoteDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideNoteBooksDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WishQuoteDao get() {
    return provideNoteBooksDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideNoteBooksDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideNoteBooksDaoFactory(module, dbProvider);
  }

  /**
   * A null return from the module method ends in a NullPointerException rather than a null
   * dependency.
   */
  public static WishQuoteDao provideNoteBooksDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoteBooksDao(db));
  }
}
