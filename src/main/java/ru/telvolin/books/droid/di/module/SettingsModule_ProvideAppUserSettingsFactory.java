/*
 * Produces AppUserSettings by resolving Prefs and passing them to
 * SettingsModule.provideAppUserSettings. Each get call queries the Prefs provider again and keeps
 * no result, so instance reuse depends on the provider and the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.books.settings.Prefs;

public final class SettingsModule_ProvideAppUserSettingsFactory
    implements Factory<AppUserSettings> {
  private final SettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public SettingsModule_ProvideAppUserSettingsFactory(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppUserSettings get() {
    return provideAppUserSettings(module, prefsProvider.get());
  }

  public static SettingsModule_ProvideAppUserSettingsFactory create(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    return new SettingsModule_ProvideAppUserSettingsFactory(module, prefsProvider);
  }

  public static AppUserSettings provideAppUserSettings(SettingsModule module, Prefs prefs) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppUserSettings(prefs));
  }
}
