/*
 * Supplies ComicsStorage to the Dagger graph by calling StoragesModule.provideComicsStorage. It
 * needs no other dependency and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.droid.source.mediastorage.ComicsStorage;

public final class StoragesModule_ProvideComicsStorageFactory implements Factory<ComicsStorage> {
  private final StoragesModule module;

  public StoragesModule_ProvideComicsStorageFactory(StoragesModule module) {
    this.module = module;
  }

  @Override
  public ComicsStorage get() {
    // Calls the module on every request. A null return surfaces as a NullPointerException from the
    // static method below.
    return provideComicsStorage(module);
  }

  public static StoragesModule_ProvideComicsStorageFactory create(StoragesModule module) {
    return new StoragesModule_ProvideComicsStorageFactory(module);
  }

  public static ComicsStorage provideComicsStorage(StoragesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicsStorage());
  }
}
