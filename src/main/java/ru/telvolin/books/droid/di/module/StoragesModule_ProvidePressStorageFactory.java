/*
 * Obtains a PressStorage from StoragesModule.providePressStorage. That method takes no arguments,
 * so the factory holds only the module and needs no providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.droid.source.mediastorage.PressStorage;

public final class StoragesModule_ProvidePressStorageFactory implements Factory<PressStorage> {
  private final StoragesModule module;

  public StoragesModule_ProvidePressStorageFactory(StoragesModule module) {
    this.module = module;
  }

  @Override
  public PressStorage get() {
    // The module method is called again on every get(). No instance is kept here, and a null
    // return is turned into NullPointerException by the static helper.
    return providePressStorage(module);
  }

  public static StoragesModule_ProvidePressStorageFactory create(StoragesModule module) {
    return new StoragesModule_ProvidePressStorageFactory(module);
  }

  public static PressStorage providePressStorage(StoragesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePressStorage());
  }
}
