/*
 * Supplies OutputCompilationApi by passing a ComposeClew, a SettingsDataProvider and an Octopus to
 * CompilationModule.provideOutputCompilationApi. get() resolves the three providers in that order
 * and delegates to the static provide method. That method throws a NullPointerException if the
 * module returns null. The module object is shared by every call, and the factory adds no caching
 * of its own.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compilation.di.api.OutputCompilationApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.octopus.Octopus;

public final class CompilationModule_ProvideOutputCompilationApiFactory implements Factory<OutputCompilationApi> {
  private final CompilationModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<Octopus> octopusProvider;

  public CompilationModule_ProvideOutputCompilationApiFactory(CompilationModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider, Provider<Octopus> octopusProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.octopusProvider = octopusProvider;
  }

  /**
   * Each invocation makes three provider lookups and one module call. A provider that throws stops
   * the later ones from being asked.
   */
  @Override
  public OutputCompilationApi get() {
    return provideOutputCompilationApi(module, clewProvider.get(), settingsDataProvider.get(), octopusProvider.get());
  }

  public static CompilationModule_ProvideOutputCompilationApiFactory create(
      CompilationModule module, Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider, Provider<Octopus> octopusProvider) {
    return new CompilationModule_ProvideOutputCompilationApiFactory(module, clewProvider, settingsDataProvider, octopusProvider);
  }

  /**
   * clewProvider and octopusProvider here are resolved objects, forwarded in the positions the
   * module method expects.
   */
  public static OutputCompilationApi provideOutputCompilationApi(CompilationModule module,
      ComposeClew clewProvider, SettingsDataProvider settingsDataProvider, Octopus octopusProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideOutputCompilationApi(clewProvider, settingsDataProvider, octopusProvider));
  }
}
