/*
 * Produces AppRatingSettings by resolving Prefs and passing them to
 * SettingsModule.provideAppRatingSettings. The Prefs provider is queried on every get call and
 * nothing is cached, so instance reuse depends on the provider and the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.AppRatingSettings;
import ru.telvolin.books.settings.Prefs;

public final class SettingsModule_ProvideAppRatingSettingsFactory
    implements Factory<AppRatingSettings> {
  private final SettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public SettingsModule_ProvideAppRatingSettingsFactory(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppRatingSettings get() {
    return provideAppRatingSettings(module, prefsProvider.get());
  }

  public static SettingsModule_ProvideAppRatingSettingsFactory create(
      SettingsModule module, Provider<Prefs> prefsProvider) {
    return new SettingsModule_ProvideAppRatingSettingsFactory(module, prefsProvider);
  }

  public static AppRatingSettings provideAppRatingSettings(SettingsModule module, Prefs prefs) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppRatingSettings(prefs));
  }
}
