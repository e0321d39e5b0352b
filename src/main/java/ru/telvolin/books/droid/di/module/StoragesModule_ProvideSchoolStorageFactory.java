/*
 * Produces a SchoolStorage by calling StoragesModule.provideSchoolStorage, which has no
 * dependencies, so the module instance is the only state kept.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.droid.source.mediastorage.SchoolStorage;

public final class StoragesModule_ProvideSchoolStorageFactory implements Factory<SchoolStorage> {
  private final StoragesModule module;

  public StoragesModule_ProvideSchoolStorageFactory(StoragesModule module) {
    this.module = module;
  }

  @Override
  public SchoolStorage get() {
    // Each get() builds through the module anew. The static helper rejects a null result with
    // NullPointerException, so callers never see null.
    return provideSchoolStorage(module);
  }

  public static StoragesModule_ProvideSchoolStorageFactory create(StoragesModule module) {
    return new StoragesModule_ProvideSchoolStorageFactory(module);
  }

  public static SchoolStorage provideSchoolStorage(StoragesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolStorage());
  }
}
