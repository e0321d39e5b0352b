/*
 * Produces AppDebugSettings by resolving Prefs and passing them to
 * SettingsModule.provideAppDebugSettings. The Prefs provider is queried on every get call and
 * nothing is cached, so instance reuse depends on the provider and the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.AppDebugSettings;
import ru.telvolin.books.settings.Prefs;

public final class SettingsModule_ProvideAppDebugSettingsFactory
    implements Factory<AppDebugSettings> {
  private final SettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public SettingsModule_ProvideAppDebugSettingsFactory(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppDebugSettings get() {
    return provideAppDebugSettings(module, prefsProvider.get());
  }

  public static SettingsModule_ProvideAppDebugSettingsFactory create(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    return new SettingsModule_ProvideAppDebugSettingsFactory(module, prefsProvider);
  }

  public static AppDebugSettings provideAppDebugSettings(SettingsModule module, Prefs prefs) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppDebugSettings(prefs));
  }
}
