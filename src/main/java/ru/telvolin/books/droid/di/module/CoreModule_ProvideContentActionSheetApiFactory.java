/*
 * Assembles a ContentActionSheetApi from eight inputs by calling
 * CoreModule.provideContentActionSheetApi. get() resolves six of them to instances: the
 * ComposeClew, the settings provider, the login analytics events, the common settings, the Octopus
 * and the app coroutine scope. BookWishService and ContentReadService are passed on as unresolved
 * Provider objects, so those two are built only when the returned api calls get() on them,
 * possibly more than once. The static provide method has the same split in its signature, so any
 * direct caller must also pass providers for those two.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.settings.AppCommonSettings;

public final class CoreModule_ProvideContentActionSheetApiFactory implements Factory<ContentActionSheetApi> {
  private final CoreModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  /**
   * Kept as a provider and forwarded unresolved. get() never calls it, so no BookWishService is
   * created while this factory builds the api.
   */
  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * Forwarded as is, like the wish service provider. The ContentReadService is constructed at
   * whatever point the module's api first asks for it.
   */
  private final Provider<ContentReadService> contentReadServiceProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public CoreModule_ProvideContentActionSheetApiFactory(CoreModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<Octopus> octopusProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.octopusProvider = octopusProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Resolves the six eager dependencies left to right in argument order. A failure in any of them
   * aborts the call before the module method runs. The two deferred services cannot fail at this
   * point, because they are not built yet.
   */
  @Override
  public ContentActionSheetApi get() {
    return provideContentActionSheetApi(module, clewProvider.get(), settingsDataProvider.get(), loginAnalyticEventsProvider.get(), bookWishServiceProvider, contentReadServiceProvider, appCommonSettingsProvider.get(), octopusProvider.get(), appScopeProvider.get());
  }

  public static CoreModule_ProvideContentActionSheetApiFactory create(CoreModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<Octopus> octopusProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new CoreModule_ProvideContentActionSheetApiFactory(module, clewProvider, settingsDataProvider, loginAnalyticEventsProvider, bookWishServiceProvider, contentReadServiceProvider, appCommonSettingsProvider, octopusProvider, appScopeProvider);
  }

  public static ContentActionSheetApi provideContentActionSheetApi(CoreModule instance,
      ComposeClew clew, SettingsDataProvider settingsDataProvider,
      LoginAnalyticEvents loginAnalyticEvents, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      AppCommonSettings appCommonSettings, Octopus octopus, AppCoroutineScope appScope) {
    // Rejects a null module result with NullPointerException, so every caller receives a non-null
    // ContentActionSheetApi.
    return Preconditions.checkNotNullFromProvides(instance.provideContentActionSheetApi(clew, settingsDataProvider, loginAnalyticEvents, bookWishServiceProvider, contentReadServiceProvider, appCommonSettings, octopus, appScope));
  }
}
