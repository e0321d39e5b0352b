/*
 * Produces AppCommonSettings by resolving Prefs and passing them to
 * SettingsModule.provideAppCommonSettings. The Prefs provider is queried on every get call and
 * nothing is cached, so instance reuse depends on the provider and the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.Prefs;

public final class SettingsModule_ProvideAppCommonSettingsFactory
    implements Factory<AppCommonSettings> {
  private final SettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public SettingsModule_ProvideAppCommonSettingsFactory(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppCommonSettings get() {
    return provideAppCommonSettings(module, prefsProvider.get());
  }

  public static SettingsModule_ProvideAppCommonSettingsFactory create(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    return new SettingsModule_ProvideAppCommonSettingsFactory(module, prefsProvider);
  }

  public static AppCommonSettings provideAppCommonSettings(SettingsModule module, Prefs prefs) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppCommonSettings(prefs));
  }
}
