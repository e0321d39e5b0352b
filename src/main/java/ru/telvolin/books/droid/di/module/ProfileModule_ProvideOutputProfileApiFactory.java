/*
 * Supplies an OutputProfileApi from four inputs (a ComposeClew, a SettingsDataProvider,
 * AppRatingSettings and a Context) through ProfileModule.provideOutputProfileApi. get resolves
 * each stored provider, then calls the static provideOutputProfileApi, which forbids a null
 * result. Each get call builds a fresh result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.profile.di.api.OutputProfileApi;
import ru.telvolin.books.settings.AppRatingSettings;

public final class ProfileModule_ProvideOutputProfileApiFactory implements Factory<OutputProfileApi> {
  private final ProfileModule module;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Holds a Provider despite lacking the Provider suffix; get calls get() on it.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<AppRatingSettings> appRatingSettingsProvider;

  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideOutputProfileApiFactory(ProfileModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<AppRatingSettings> appRatingSettingsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.appRatingSettingsProvider = appRatingSettingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OutputProfileApi get() {
    // Providers are queried left to right (clew, settings, rating settings, context) before the
    // module method runs.
    return provideOutputProfileApi(module, clewProvider.get(), settingsDataProvider.get(), appRatingSettingsProvider.get(), contextProvider.get());
  }

  public static ProfileModule_ProvideOutputProfileApiFactory create(ProfileModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<AppRatingSettings> appRatingSettingsProvider, Provider<Context> contextProvider) {
    return new ProfileModule_ProvideOutputProfileApiFactory(module, clewProvider, settingsDataProvider, appRatingSettingsProvider, contextProvider);
  }

  public static OutputProfileApi provideOutputProfileApi(ProfileModule instance,
      ComposeClew clew, SettingsDataProvider settingsDataProvider,
      AppRatingSettings appRatingSettings, Context context) {
    // A null from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputProfileApi(clew, settingsDataProvider, appRatingSettings, context));
  }
}
