/*
 * Produces AppSettings by resolving Prefs and passing them to SettingsModule.provideAppSettings.
 * Each get call queries the Prefs provider again and keeps no result, so instance reuse depends on
 * the provider and the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.AppSettings;
import ru.telvolin.books.settings.Prefs;

public final class SettingsModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  private final SettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public SettingsModule_ProvideAppSettingsFactory(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module, prefsProvider.get());
  }

  public static SettingsModule_ProvideAppSettingsFactory create(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    return new SettingsModule_ProvideAppSettingsFactory(module, prefsProvider);
  }

  public static AppSettings provideAppSettings(SettingsModule module, Prefs prefs) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppSettings(prefs));
  }
}
