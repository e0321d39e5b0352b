/*
 * Builds the player's PlayerOutputApi by delegating to PlayerModule.providesPlayerOutputApi. Its
 * inputs are a NotificationRepository, a SettingsDataProvider, AppCommonSettings and a
 * ComposeClew. Construction only stores the providers; get() resolves all four in parameter order
 * and passes them through the static helper, which rejects a null result from the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.settings.AppCommonSettings;

public final class PlayerModule_ProvidesPlayerOutputApiFactory implements Factory<PlayerOutputApi> {
  /**
   * Module whose providesPlayerOutputApi produces each result.
   */
  private final PlayerModule module;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Named without a Provider suffix, though it holds a Provider of SettingsDataProvider.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<ComposeClew> clewProvider;

  public PlayerModule_ProvidesPlayerOutputApiFactory(PlayerModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public PlayerOutputApi get() {
    // Queries the four providers anew on every call; no result is kept here.
    return providesPlayerOutputApi(module, notificationRepositoryProvider.get(), settingsDataProvider.get(), appCommonSettingsProvider.get(), clewProvider.get());
  }

  public static PlayerModule_ProvidesPlayerOutputApiFactory create(PlayerModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<ComposeClew> clewProvider) {
    return new PlayerModule_ProvidesPlayerOutputApiFactory(module, notificationRepositoryProvider, settingsDataProvider, appCommonSettingsProvider, clewProvider);
  }

  public static PlayerOutputApi providesPlayerOutputApi(PlayerModule instance,
      NotificationRepository notificationRepository, SettingsDataProvider settingsDataProvider,
      AppCommonSettings appCommonSettings, ComposeClew clew) {
    // A null from the module becomes a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerOutputApi(notificationRepository, settingsDataProvider, appCommonSettings, clew));
  }
}
