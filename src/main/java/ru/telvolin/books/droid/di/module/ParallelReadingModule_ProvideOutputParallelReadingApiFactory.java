/*
 * Supplies the OutputParallelReadingApi by resolving a ComposeClew and handing it to
 * ParallelReadingModule.provideOutputParallelReadingApi. The static helper guards against a null
 * result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;

public final class ParallelReadingModule_ProvideOutputParallelReadingApiFactory implements Factory<OutputParallelReadingApi> {
  private final ParallelReadingModule module;

  private final Provider<ComposeClew> clewProvider;

  public ParallelReadingModule_ProvideOutputParallelReadingApiFactory(ParallelReadingModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputParallelReadingApi get() {
    // The clew is resolved on every call and passed straight through. This class keeps no instance
    // between calls.
    return provideOutputParallelReadingApi(module, clewProvider.get());
  }

  public static ParallelReadingModule_ProvideOutputParallelReadingApiFactory create(
      ParallelReadingModule module, Provider<ComposeClew> clewProvider) {
    return new ParallelReadingModule_ProvideOutputParallelReadingApiFactory(module, clewProvider);
  }

  public static OutputParallelReadingApi provideOutputParallelReadingApi(ParallelReadingModule instance,
      ComposeClew clew) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputParallelReadingApi(clew));
  }
}
