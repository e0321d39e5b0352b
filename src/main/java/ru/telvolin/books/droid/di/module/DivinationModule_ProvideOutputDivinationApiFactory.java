/*
 * Supplies an OutputDivinationApi by giving DivinationModule.provideOutputDivinationApi a
 * ComposeClew taken from a provider, and refuses a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.divination.di.api.OutputDivinationApi;

public final class DivinationModule_ProvideOutputDivinationApiFactory implements Factory<OutputDivinationApi> {
  private final DivinationModule module;

  private final Provider<ComposeClew> clewProvider;

  public DivinationModule_ProvideOutputDivinationApiFactory(DivinationModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputDivinationApi get() {
    // The clew is requested from its provider at each call, and the factory keeps no instance, so
    // repeated get() calls reach the module every time.
    return provideOutputDivinationApi(module, clewProvider.get());
  }

  public static DivinationModule_ProvideOutputDivinationApiFactory create(DivinationModule module,
      Provider<ComposeClew> clewProvider) {
    return new DivinationModule_ProvideOutputDivinationApiFactory(module, clewProvider);
  }

  public static OutputDivinationApi provideOutputDivinationApi(DivinationModule instance,
      ComposeClew clew) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputDivinationApi(clew));
  }
}
