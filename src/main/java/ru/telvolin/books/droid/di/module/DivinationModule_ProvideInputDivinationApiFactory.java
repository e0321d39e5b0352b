/*
 * Supplies an InputDivinationApi from DivinationModule by combining a DivinationRepository and a
 * SettingsDataProvider obtained through providers. The factory holds only the module and the two
 * providers, so each get() resolves both dependencies again and calls the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.divination.di.api.InputDivinationApi;
import ru.telvolin.books.droid.source.repository.DivinationRepository;

public final class DivinationModule_ProvideInputDivinationApiFactory implements Factory<InputDivinationApi> {
  private final DivinationModule module;

  private final Provider<DivinationRepository> divinationRepositoryProvider;

  /**
   * This is a Provider of SettingsDataProvider, not a SettingsDataProvider itself; the module
   * receives the value returned by its get().
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  public DivinationModule_ProvideInputDivinationApiFactory(DivinationModule module,
      Provider<DivinationRepository> divinationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    this.module = module;
    this.divinationRepositoryProvider = divinationRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public InputDivinationApi get() {
    // The repository is resolved before the settings source because Java evaluates arguments left
    // to right.
    return provideInputDivinationApi(module, divinationRepositoryProvider.get(), settingsDataProvider.get());
  }

  public static DivinationModule_ProvideInputDivinationApiFactory create(DivinationModule module,
      Provider<DivinationRepository> divinationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    return new DivinationModule_ProvideInputDivinationApiFactory(module, divinationRepositoryProvider, settingsDataProvider);
  }

  public static InputDivinationApi provideInputDivinationApi(DivinationModule instance,
      DivinationRepository divinationRepository, SettingsDataProvider settingsDataProvider) {
    // A null result from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideInputDivinationApi(divinationRepository, settingsDataProvider));
  }
}
