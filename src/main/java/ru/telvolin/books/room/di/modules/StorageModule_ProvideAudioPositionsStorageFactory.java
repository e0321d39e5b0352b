/*
 * Builds an AudioPositionStorage from a PositionsDao, delegating construction to StorageModule.
 * The epub and pdf position storage factories in this package take the same PositionsDao type, so
 * all three draw on the same DAO type.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.dao.position.PositionsDao;
import ru.telvolin.books.room.storage.AudioPositionStorage;

public final class StorageModule_ProvideAudioPositionsStorageFactory implements Factory<AudioPositionStorage> {
  private final StorageModule module;

  private final Provider<PositionsDao> daoProvider;

  public StorageModule_ProvideAudioPositionsStorageFactory(StorageModule module, Provider<PositionsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AudioPositionStorage get() {
    return provideAudioPositionsStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideAudioPositionsStorageFactory create(StorageModule module, Provider<PositionsDao> daoProvider) {
    return new StorageModule_ProvideAudioPositionsStorageFactory(module, daoProvider);
  }

  /**
   * The module result is checked for null, and a null storage raises a NullPointerException.
   */
  public static AudioPositionStorage provideAudioPositionsStorage(StorageModule instance, PositionsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPositionsStorage(dao));
  }
}
