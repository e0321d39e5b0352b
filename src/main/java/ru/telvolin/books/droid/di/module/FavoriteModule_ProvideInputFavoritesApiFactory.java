/*
 * Supplies an InputFavoritesApi by handing eighteen collaborators to
 * FavoriteModule.provideInputFavoritesApi: proxies for auth, wished quotes, books, collections and
 * authors, reading and offline content, repositories for counters, school, favorite statistics,
 * purchases and notifications, plus access, storage, settings, download and player-download
 * services. Control runs through the constructor or create, which only record the module and the
 * eighteen providers. get() then resolves each provider once per call and forwards the values to
 * the static provideInputFavoritesApi, which invokes the module and refuses a null result. The
 * constructor, create, get and the static method all use the same argument order, and it has to
 * stay aligned when a dependency is added or removed.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;
import ru.telvolin.books.droid.source.repository.ClientStatisticsFavoriteRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.droid.source.repository.UserCountersRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.service.PlayerDownloadManager;

public final class FavoriteModule_ProvideInputFavoritesApiFactory implements Factory<InputFavoritesApi> {
  /**
   * The module whose provideInputFavoritesApi builds the result; it is called afresh on every
   * get().
   */
  private final FavoriteModule module;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<WishQuoteProxy> wishQuoteProxyProvider;

  private final Provider<WishBooksProxy> wishBooksProxyProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<WishCollectionProxy> wishCollectionProxyProvider;

  /**
   * Yields a WishAuthorProxy, which get() passes to the module in the wishAuthorsProxy position.
   */
  private final Provider<WishAuthorProxy> wishAuthorsProxyProvider;

  /**
   * Yields a ContentReadProxy, which the module receives as readContentProxy.
   */
  private final Provider<ContentReadProxy> readContentProxyProvider;

  private final Provider<UserCountersRepository> userCountersRepositoryProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<ClientStatisticsFavoriteRepository> clientStatisticsFavoriteRepositoryProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<OwnStorage> ownStorageProvider;

  /**
   * Unlike what its name suggests, this field is the Provider itself; calling get() on it returns
   * the SettingsDataProvider instance passed to the module.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<DownloadUseCase> downloadUsecaseProvider;

  /**
   * Last dependency in every parameter list; a dependency appended after it must be added to the
   * constructor, create, get and the static method alike.
   */
  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  /**
   * Only stores the references; no provider is called here, so building the factory creates none
   * of the eighteen dependencies and checks none of them for null.
   */
  public FavoriteModule_ProvideInputFavoritesApiFactory(FavoriteModule module,
      Provider<AuthProxy> authProxyProvider, Provider<WishQuoteProxy> wishQuoteProxyProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider, Provider<Octopus> octopusProvider,
      Provider<WishCollectionProxy> wishCollectionProxyProvider,
      Provider<WishAuthorProxy> wishAuthorsProxyProvider,
      Provider<ContentReadProxy> readContentProxyProvider,
      Provider<UserCountersRepository> userCountersRepositoryProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<ClientStatisticsFavoriteRepository> clientStatisticsFavoriteRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<OwnStorage> ownStorageProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DownloadUseCase> downloadUsecaseProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider) {
    // Each field is final, so the set of providers is fixed for the life of the factory.
    this.module = module;
    this.authProxyProvider = authProxyProvider;
    this.wishQuoteProxyProvider = wishQuoteProxyProvider;
    this.wishBooksProxyProvider = wishBooksProxyProvider;
    this.octopusProvider = octopusProvider;
    this.wishCollectionProxyProvider = wishCollectionProxyProvider;
    this.wishAuthorsProxyProvider = wishAuthorsProxyProvider;
    this.readContentProxyProvider = readContentProxyProvider;
    this.userCountersRepositoryProvider = userCountersRepositoryProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.clientStatisticsFavoriteRepositoryProvider = clientStatisticsFavoriteRepositoryProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.ownStorageProvider = ownStorageProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.downloadUsecaseProvider = downloadUsecaseProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
  }

  @Override
  public InputFavoritesApi get() {
    // Each get() calls all eighteen providers once, left to right in parameter order, and then the
    // module once. Whether a provider returns a shared or a new instance depends on that provider,
    // not on this factory. If any provider throws, the providers after it are not called and the
    // module is not reached.
    return provideInputFavoritesApi(module, authProxyProvider.get(), wishQuoteProxyProvider.get(), wishBooksProxyProvider.get(), octopusProvider.get(), wishCollectionProxyProvider.get(), wishAuthorsProxyProvider.get(), readContentProxyProvider.get(), userCountersRepositoryProvider.get(), offlineContentProxyProvider.get(), schoolRepositoryProvider.get(), clientStatisticsFavoriteRepositoryProvider.get(), purchasedContentRepositoryProvider.get(), contentAccessManagerProvider.get(), ownStorageProvider.get(), settingsDataProvider.get(), notificationRepositoryProvider.get(), downloadUsecaseProvider.get(), playerDownloadManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter list; it does nothing
   * beyond calling new.
   */
  public static FavoriteModule_ProvideInputFavoritesApiFactory create(FavoriteModule module,
      Provider<AuthProxy> authProxyProvider, Provider<WishQuoteProxy> wishQuoteProxyProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider, Provider<Octopus> octopusProvider,
      Provider<WishCollectionProxy> wishCollectionProxyProvider,
      Provider<WishAuthorProxy> wishAuthorsProxyProvider,
      Provider<ContentReadProxy> readContentProxyProvider,
      Provider<UserCountersRepository> userCountersRepositoryProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<ClientStatisticsFavoriteRepository> clientStatisticsFavoriteRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<OwnStorage> ownStorageProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DownloadUseCase> downloadUsecaseProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider) {
    return new FavoriteModule_ProvideInputFavoritesApiFactory(module, authProxyProvider, wishQuoteProxyProvider, wishBooksProxyProvider, octopusProvider, wishCollectionProxyProvider, wishAuthorsProxyProvider, readContentProxyProvider, userCountersRepositoryProvider, offlineContentProxyProvider, schoolRepositoryProvider, clientStatisticsFavoriteRepositoryProvider, purchasedContentRepositoryProvider, contentAccessManagerProvider, ownStorageProvider, settingsDataProvider, notificationRepositoryProvider, downloadUsecaseProvider, playerDownloadManagerProvider);
  }

  /**
   * Lets a caller that already holds the eighteen values build the API without going through
   * providers.
   */
  public static InputFavoritesApi provideInputFavoritesApi(FavoriteModule instance,
      AuthProxy authProxy, WishQuoteProxy wishQuoteProxy, WishBooksProxy wishBooksProxy,
      Octopus octopus, WishCollectionProxy wishCollectionProxy, WishAuthorProxy wishAuthorsProxy,
      ContentReadProxy readContentProxy, UserCountersRepository userCountersRepository,
      OfflineContentProxy offlineContentProxy, SchoolRepository schoolRepository,
      ClientStatisticsFavoriteRepository clientStatisticsFavoriteRepository,
      PurchasedContentRepository purchasedContentRepository,
      ContentAccessManager contentAccessManager, OwnStorage ownStorage,
      SettingsDataProvider settingsDataProvider, NotificationRepository notificationRepository,
      DownloadUseCase downloadUsecase, PlayerDownloadManager playerDownloadManager) {
    // A null returned by the module makes checkNotNullFromProvides throw NullPointerException, so
    // the failure surfaces here rather than later in a consumer of InputFavoritesApi.
    return Preconditions.checkNotNullFromProvides(instance.provideInputFavoritesApi(authProxy, wishQuoteProxy, wishBooksProxy, octopus, wishCollectionProxy, wishAuthorsProxy, readContentProxy, userCountersRepository, offlineContentProxy, schoolRepository, clientStatisticsFavoriteRepository, purchasedContentRepository, contentAccessManager, ownStorage, settingsDataProvider, notificationRepository, downloadUsecase, playerDownloadManager));
  }
}
