/*
 * Yields a PaymentDao via DaoModule.provideSubscriptionsDao, using the AppDatabase dbProvider
 * supplies when get is invoked. The factory stores just the module and the provider and keeps no
 * produced value.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.settings.PaymentDao;

public final class DaoModule_ProvideSubscriptionsDaoFactory implements Factory<PaymentDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public DaoModule_ProvideSubscriptionsDaoFactory(DaoModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PaymentDao get() {
    return provideSubscriptionsDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideSubscriptionsDaoFactory create(DaoModule module, Provider<AppDatabase> dbProvider) {
    return new DaoModule_ProvideSubscriptionsDaoFactory(module, dbProvider);
  }

  /**
   * A null PaymentDao from the module is reported here as a NullPointerException, before it can
   * reach any injection site.
   */
  public static PaymentDao provideSubscriptionsDao(DaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsDao(db));
  }
}
