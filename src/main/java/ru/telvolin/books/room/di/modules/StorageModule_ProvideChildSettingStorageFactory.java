/*
 * Supplies a ChildSettingsStorage that StorageModule builds from the ChildSettingsDao daoProvider
 * returns on demand. The factory stores its module and provider once and repeats the
 * fetch-then-build sequence on every get.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.settings.ChildSettingsDao;
import ru.telvolin.books.room.storage.ChildSettingsStorage;

public final class StorageModule_ProvideChildSettingStorageFactory implements Factory<ChildSettingsStorage> {
  private final StorageModule module;

  private final Provider<ChildSettingsDao> daoProvider;

  public StorageModule_ProvideChildSettingStorageFactory(StorageModule module, Provider<ChildSettingsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ChildSettingsStorage get() {
    return provideChildSettingStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideChildSettingStorageFactory create(StorageModule module, Provider<ChildSettingsDao> daoProvider) {
    return new StorageModule_ProvideChildSettingStorageFactory(module, daoProvider);
  }

  /**
   * Static entry point that takes ready dependencies. A null from provideChildSettingStorage
   * becomes a NullPointerException rather than a null injection.
   */
  public static ChildSettingsStorage provideChildSettingStorage(StorageModule instance, ChildSettingsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideChildSettingStorage(dao));
  }
}
