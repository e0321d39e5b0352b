/*
 * Supplies an OutputFavoriteApi from five collaborators: a ComposeClew, a SettingsDataProvider, a
 * FiltersCommonShareData, a ContentAccessManager and a PlayerServiceStateManager. The constructor
 * or create captures the module together with one provider per collaborator. get() resolves the
 * providers in that order and delegates to the static provideOutputFavoriteApi, which calls
 * FavoriteModule.provideOutputFavoriteApi and rejects null. Nothing is cached between get() calls,
 * so each one reaches the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class FavoriteModule_ProvideOutputFavoriteApiFactory implements Factory<OutputFavoriteApi> {
  private final FavoriteModule module;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Holds the Provider, not a SettingsDataProvider; get() on it returns the SettingsDataProvider
   * value.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  /**
   * Yields the FiltersCommonShareData that the module receives under the name searchFilters.
   */
  private final Provider<FiltersCommonShareData> searchFiltersProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  public FavoriteModule_ProvideOutputFavoriteApiFactory(FavoriteModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<FiltersCommonShareData> searchFiltersProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    // Plain assignments; no provider is invoked or null-checked at construction.
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.searchFiltersProvider = searchFiltersProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
  }

  @Override
  public OutputFavoriteApi get() {
    // Resolution order is clew, settings, filters, access manager, then player state manager; a
    // throwing provider stops the call before the module runs.
    return provideOutputFavoriteApi(module, clewProvider.get(), settingsDataProvider.get(), searchFiltersProvider.get(), contentAccessManagerProvider.get(), playerServiceStateManagerProvider.get());
  }

  public static FavoriteModule_ProvideOutputFavoriteApiFactory create(FavoriteModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<FiltersCommonShareData> searchFiltersProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    return new FavoriteModule_ProvideOutputFavoriteApiFactory(module, clewProvider, settingsDataProvider, searchFiltersProvider, contentAccessManagerProvider, playerServiceStateManagerProvider);
  }

  /**
   * Callable directly with ready values; a null from the module ends in NullPointerException from
   * checkNotNullFromProvides.
   */
  public static OutputFavoriteApi provideOutputFavoriteApi(FavoriteModule instance,
      ComposeClew clew, SettingsDataProvider settingsDataProvider,
      FiltersCommonShareData searchFilters, ContentAccessManager contentAccessManager,
      PlayerServiceStateManager playerServiceStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutputFavoriteApi(clew, settingsDataProvider, searchFilters, contentAccessManager, playerServiceStateManager));
  }
}
