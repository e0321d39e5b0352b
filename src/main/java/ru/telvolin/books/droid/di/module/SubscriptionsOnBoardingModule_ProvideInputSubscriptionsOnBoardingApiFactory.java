/*
 * Provides an InputSubscriptionsOnBoardingApi built by SubscriptionsOnBoardingModule from
 * AppUserSettings. The settings are taken from a provider when get() runs, then routed through the
 * public static helper shared with callers that hold no factory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi;

public final class SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory implements Factory<InputSubscriptionsOnBoardingApi> {
  private final SubscriptionsOnBoardingModule module;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  public SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory(
      SubscriptionsOnBoardingModule module, Provider<AppUserSettings> appUserSettingsProvider) {
    this.module = module;
    this.appUserSettingsProvider = appUserSettingsProvider;
  }

  @Override
  public InputSubscriptionsOnBoardingApi get() {
    // Reads the settings provider on each call, so every returned API is built from the value the
    // provider gives at that moment.
    return provideInputSubscriptionsOnBoardingApi(module, appUserSettingsProvider.get());
  }

  public static SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory create(
      SubscriptionsOnBoardingModule module, Provider<AppUserSettings> appUserSettingsProvider) {
    return new SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory(module, appUserSettingsProvider);
  }

  public static InputSubscriptionsOnBoardingApi provideInputSubscriptionsOnBoardingApi(
      SubscriptionsOnBoardingModule instance, AppUserSettings appUserSettings) {
    // A null from the module causes NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInputSubscriptionsOnBoardingApi(appUserSettings));
  }
}
