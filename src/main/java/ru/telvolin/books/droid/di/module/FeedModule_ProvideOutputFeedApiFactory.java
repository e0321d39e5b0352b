/*
 * Supplies an OutputFeedApi by passing a ComposeClew, a SettingsDataProvider, an Octopus and an
 * AppUserSettings to FeedModule.provideOutputFeedApi. The four providers are stored at
 * construction and only resolved inside get(). The result then passes a non-null check before it
 * is returned.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.feed.di.api.OutputFeedApi;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.settings.AppUserSettings;

public final class FeedModule_ProvideOutputFeedApiFactory implements Factory<OutputFeedApi> {
  private final FeedModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  public FeedModule_ProvideOutputFeedApiFactory(FeedModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<Octopus> octopusProvider, Provider<AppUserSettings> appUserSettingsProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.octopusProvider = octopusProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
  }

  @Override
  public OutputFeedApi get() {
    // Resolves the four providers on every call, in the order clew, settings data, octopus, user
    // settings, and then hands them to the static method below; no value is cached between calls.
    return provideOutputFeedApi(module, clewProvider.get(), settingsDataProvider.get(), octopusProvider.get(), appUserSettingsProvider.get());
  }

  public static FeedModule_ProvideOutputFeedApiFactory create(FeedModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<Octopus> octopusProvider, Provider<AppUserSettings> appUserSettingsProvider) {
    return new FeedModule_ProvideOutputFeedApiFactory(module, clewProvider, settingsDataProvider, octopusProvider, appUserSettingsProvider);
  }

  public static OutputFeedApi provideOutputFeedApi(FeedModule instance, ComposeClew clew,
      SettingsDataProvider settingsDataProvider, Octopus octopus, AppUserSettings appUserSettings) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null,
    // instead of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputFeedApi(clew, settingsDataProvider, octopus, appUserSettings));
  }
}
