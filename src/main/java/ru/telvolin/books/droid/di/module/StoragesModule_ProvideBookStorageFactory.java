/*
 * Supplies BookStorage to the Dagger graph by calling StoragesModule.provideBookStorage. It needs
 * no other dependency and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.droid.source.mediastorage.BookStorage;

public final class StoragesModule_ProvideBookStorageFactory implements Factory<BookStorage> {
  private final StoragesModule module;

  public StoragesModule_ProvideBookStorageFactory(StoragesModule module) {
    this.module = module;
  }

  @Override
  public BookStorage get() {
    // Calls the module on every request, so whether storages are shared depends on what the module
    // returns.
    return provideBookStorage(module);
  }

  public static StoragesModule_ProvideBookStorageFactory create(StoragesModule module) {
    return new StoragesModule_ProvideBookStorageFactory(module);
  }

  public static BookStorage provideBookStorage(StoragesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookStorage());
  }
}
