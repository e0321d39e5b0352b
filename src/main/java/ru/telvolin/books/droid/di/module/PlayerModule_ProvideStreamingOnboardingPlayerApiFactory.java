/*
 * Builds a StreamingOnboardingPlayerApi by passing an AppUserSettings, looked up from its provider
 * on every get(), to PlayerModule.provideStreamingOnboardingPlayerApi. The static
 * provideStreamingOnboardingPlayerApi carries out that call and throws a NullPointerException if
 * the module returns null, so callers never see null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi;
import ru.telvolin.books.settings.AppUserSettings;

public final class PlayerModule_ProvideStreamingOnboardingPlayerApiFactory implements Factory<StreamingOnboardingPlayerApi> {
  private final PlayerModule module;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  public PlayerModule_ProvideStreamingOnboardingPlayerApiFactory(PlayerModule module,
      Provider<AppUserSettings> appUserSettingsProvider) {
    this.module = module;
    this.appUserSettingsProvider = appUserSettingsProvider;
  }

  @Override
  public StreamingOnboardingPlayerApi get() {
    // Building the factory does not touch the settings provider; it is read only here, once per
    // call.
    return provideStreamingOnboardingPlayerApi(module, appUserSettingsProvider.get());
  }

  public static PlayerModule_ProvideStreamingOnboardingPlayerApiFactory create(PlayerModule module,
      Provider<AppUserSettings> appUserSettingsProvider) {
    return new PlayerModule_ProvideStreamingOnboardingPlayerApiFactory(module, appUserSettingsProvider);
  }

  /**
   * Static form for a caller already holding an AppUserSettings.
   */
  public static StreamingOnboardingPlayerApi provideStreamingOnboardingPlayerApi(
      PlayerModule instance, AppUserSettings appUserSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamingOnboardingPlayerApi(appUserSettings));
  }
}
