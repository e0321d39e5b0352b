/*
 * Returns a SummaryStorage from StoragesModule.provideSummaryStorage. It shares the shape of the
 * press and school factories: no providers, only the module reference.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.droid.source.mediastorage.SummaryStorage;

public final class StoragesModule_ProvideSummaryStorageFactory implements Factory<SummaryStorage> {
  private final StoragesModule module;

  public StoragesModule_ProvideSummaryStorageFactory(StoragesModule module) {
    this.module = module;
  }

  @Override
  public SummaryStorage get() {
    // Nothing is cached between calls. Every get() asks the module again, and a null answer raises
    // NullPointerException inside the static helper.
    return provideSummaryStorage(module);
  }

  public static StoragesModule_ProvideSummaryStorageFactory create(StoragesModule module) {
    return new StoragesModule_ProvideSummaryStorageFactory(module);
  }

  public static SummaryStorage provideSummaryStorage(StoragesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSummaryStorage());
  }
}
