/*
 * Produces an OutputSchoolApi from a SettingsDataProvider and a Clew by delegating to
 * SchoolModule.provideOutputSchoolApi. Each get call resolves both providers, settings first, and
 * then calls the static provideOutputSchoolApi. That static method can also be called directly
 * with ready instances.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolModule_ProvideOutputSchoolApiFactory implements Factory<OutputSchoolApi> {
  private final SchoolModule module;

  /**
   * Despite its name, this field is a Provider of SettingsDataProvider, not the data provider
   * itself; get unwraps it.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<Clew> clewProvider;

  public SchoolModule_ProvideOutputSchoolApiFactory(
      SchoolModule module,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<Clew> clewProvider) {
    this.module = module;
    this.settingsDataProvider = settingsDataProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputSchoolApi get() {
    return provideOutputSchoolApi(module, settingsDataProvider.get(), clewProvider.get());
  }

  public static SchoolModule_ProvideOutputSchoolApiFactory create(
      SchoolModule module,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<Clew> clewProvider) {
    return new SchoolModule_ProvideOutputSchoolApiFactory(
        module, settingsDataProvider, clewProvider);
  }

  public static OutputSchoolApi provideOutputSchoolApi(
      SchoolModule module, SettingsDataProvider settingsData, Clew clew) {
    // A null return from the module method raises NullPointerException rather than being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideOutputSchoolApi(settingsData, clew));
  }
}
