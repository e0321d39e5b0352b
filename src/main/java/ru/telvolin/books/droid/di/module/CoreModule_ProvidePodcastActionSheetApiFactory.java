/*
 * Builds a PodcastActionSheetApi through CoreModule from eight dependencies. get() resolves six of
 * them to values at call time but passes the BookWishService and ContentReadService Providers
 * through unresolved. The module can therefore fetch those two later, more than once, or not at
 * all. Java evaluates arguments left to right, so the clew, download manager, scope, content sheet
 * API, auth proxy and offline proxy are obtained in that order. The module result is checked for
 * null before it is returned.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.player.service.PlayerDownloadManager;

public final class CoreModule_ProvidePodcastActionSheetApiFactory implements Factory<PodcastActionSheetApi> {
  private final CoreModule module;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Kept as a Provider and handed over as one, not as a value. This factory never calls get() on
   * it, so it never creates a BookWishService itself.
   */
  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * Likewise forwarded as a Provider, so when a ContentReadService is created is left to the
   * module method.
   */
  private final Provider<ContentReadService> contentReadServiceProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<ContentActionSheetApi> contentActionSheetApiProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  public CoreModule_ProvidePodcastActionSheetApiFactory(CoreModule module,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<ContentActionSheetApi> contentActionSheetApiProvider,
      Provider<AuthProxy> authProxyProvider, Provider<OfflineContentProxy> offlineContentProxyProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.appScopeProvider = appScopeProvider;
    this.contentActionSheetApiProvider = contentActionSheetApiProvider;
    this.authProxyProvider = authProxyProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
  }

  @Override
  public PodcastActionSheetApi get() {
    // If any resolving Provider throws, the module method is not reached, and values already
    // fetched for this call are dropped.
    return providePodcastActionSheetApi(module, clewProvider.get(), bookWishServiceProvider, contentReadServiceProvider, playerDownloadManagerProvider.get(), appScopeProvider.get(), contentActionSheetApiProvider.get(), authProxyProvider.get(), offlineContentProxyProvider.get());
  }

  /**
   * Takes only Providers, so nothing is resolved until the first get().
   */
  public static CoreModule_ProvidePodcastActionSheetApiFactory create(CoreModule module,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<ContentActionSheetApi> contentActionSheetApiProvider,
      Provider<AuthProxy> authProxyProvider, Provider<OfflineContentProxy> offlineContentProxyProvider) {
    return new CoreModule_ProvidePodcastActionSheetApiFactory(module, clewProvider, bookWishServiceProvider, contentReadServiceProvider, playerDownloadManagerProvider, appScopeProvider, contentActionSheetApiProvider, authProxyProvider, offlineContentProxyProvider);
  }

  /**
   * The two Provider parameters go to the module untouched, and the other six are passed as given.
   * A null result from the module becomes a NullPointerException.
   */
  public static PodcastActionSheetApi providePodcastActionSheetApi(CoreModule instance,
      ComposeClew clew, Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      PlayerDownloadManager playerDownloadManager, AppCoroutineScope appScope,
      ContentActionSheetApi contentActionSheetApi, AuthProxy authProxy,
      OfflineContentProxy offlineContentProxy) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastActionSheetApi(clew, bookWishServiceProvider, contentReadServiceProvider, playerDownloadManager, appScope, contentActionSheetApi, authProxy, offlineContentProxy));
  }
}
