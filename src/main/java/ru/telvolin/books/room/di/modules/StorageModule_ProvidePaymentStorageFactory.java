/*
 * Delivers a PaymentStorage built over a PaymentDao, the same type DaoModule supplies through
 * provideSubscriptionsDao. get fetches the DAO from its provider each time and delegates to
 * StorageModule.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.settings.PaymentDao;
import ru.telvolin.books.room.storage.PaymentStorage;

public final class StorageModule_ProvidePaymentStorageFactory implements Factory<PaymentStorage> {
  private final StorageModule module;

  private final Provider<PaymentDao> daoProvider;

  public StorageModule_ProvidePaymentStorageFactory(StorageModule module, Provider<PaymentDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PaymentStorage get() {
    return providePaymentStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvidePaymentStorageFactory create(StorageModule module, Provider<PaymentDao> daoProvider) {
    return new StorageModule_ProvidePaymentStorageFactory(module, daoProvider);
  }

  /**
   * The module's result is checked, so a null PaymentStorage fails here with a
   * NullPointerException.
   */
  public static PaymentStorage providePaymentStorage(StorageModule instance, PaymentDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentStorage(dao));
  }
}
