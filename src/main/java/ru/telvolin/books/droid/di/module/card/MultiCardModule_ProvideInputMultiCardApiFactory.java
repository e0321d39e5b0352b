/*
 * Supplies an InputMultiCardApi from thirteen collaborators, passed to
 * MultiCardModule.provideInputMultiCardApi. They are repositories for purchased content,
 * multi-cards, collections, search and adult content; the download use case; the auth,
 * offline-content and modal-dialog proxies; ContentAccessManager; PlayerDownloadManager;
 * AppCommonSettings; and Octopus. The constructor or create keeps the providers. get resolves all
 * of them on each call and hands the values to the static provideInputMultiCardApi, where a null
 * module result becomes a NullPointerException. Adding or removing a dependency means changing the
 * fields, constructor, create, get and the static method together, in the same order.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ModalDialogsProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.CollectionRepository;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.settings.AppCommonSettings;

public final class MultiCardModule_ProvideInputMultiCardApiFactory implements Factory<InputMultiCardApi> {
  /**
   * The module that builds each result; the same instance serves every get call.
   */
  private final MultiCardModule module;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<MultiCardRepository> multiCardsRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DownloadUseCase> downloadUsecaseProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<ModalDialogsProxy> modalDialogsProxyProvider;

  private final Provider<AdultRepository> adultRepositoryProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<Octopus> octopusProvider;

  /**
   * Thirteen providers plus the module. Each provider has a distinct Provider type, so passing one
   * in the wrong position fails to compile instead of silently wiring the wrong collaborator.
   */
  public MultiCardModule_ProvideInputMultiCardApiFactory(MultiCardModule module,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DownloadUseCase> downloadUsecaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<ModalDialogsProxy> modalDialogsProxyProvider,
      Provider<AdultRepository> adultRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<Octopus> octopusProvider) {
    this.module = module;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.multiCardsRepositoryProvider = multiCardsRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.downloadUsecaseProvider = downloadUsecaseProvider;
    this.authProxyProvider = authProxyProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.modalDialogsProxyProvider = modalDialogsProxyProvider;
    this.adultRepositoryProvider = adultRepositoryProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public InputMultiCardApi get() {
    // Each call performs thirteen provider lookups, left to right, before the module runs. The
    // cost of obtaining every collaborator is paid on every call unless the providers themselves
    // reuse instances.
    return provideInputMultiCardApi(module, purchasedContentRepositoryProvider.get(), multiCardsRepositoryProvider.get(), collectionRepositoryProvider.get(), searchRepositoryProvider.get(), downloadUsecaseProvider.get(), authProxyProvider.get(), contentAccessManagerProvider.get(), playerDownloadManagerProvider.get(), offlineContentProxyProvider.get(), modalDialogsProxyProvider.get(), adultRepositoryProvider.get(), appCommonSettingsProvider.get(), octopusProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters and order.
   */
  public static MultiCardModule_ProvideInputMultiCardApiFactory create(MultiCardModule module,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DownloadUseCase> downloadUsecaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<ModalDialogsProxy> modalDialogsProxyProvider,
      Provider<AdultRepository> adultRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<Octopus> octopusProvider) {
    return new MultiCardModule_ProvideInputMultiCardApiFactory(module, purchasedContentRepositoryProvider, multiCardsRepositoryProvider, collectionRepositoryProvider, searchRepositoryProvider, downloadUsecaseProvider, authProxyProvider, contentAccessManagerProvider, playerDownloadManagerProvider, offlineContentProxyProvider, modalDialogsProxyProvider, adultRepositoryProvider, appCommonSettingsProvider, octopusProvider);
  }

  /**
   * Lets callers that already hold all thirteen values build the API without provider lookups; the
   * argument order matches the module method.
   */
  public static InputMultiCardApi provideInputMultiCardApi(MultiCardModule instance,
      PurchasedContentRepository purchasedContentRepository,
      MultiCardRepository multiCardsRepository, CollectionRepository collectionRepository,
      SearchRepository searchRepository, DownloadUseCase downloadUsecase, AuthProxy authProxy,
      ContentAccessManager contentAccessManager, PlayerDownloadManager playerDownloadManager,
      OfflineContentProxy offlineContentProxy, ModalDialogsProxy modalDialogsProxy,
      AdultRepository adultRepository, AppCommonSettings appCommonSettings, Octopus octopus) {
    // A null return from the module triggers a NullPointerException here, rather than reaching the
    // caller of get.
    return Preconditions.checkNotNullFromProvides(instance.provideInputMultiCardApi(purchasedContentRepository, multiCardsRepository, collectionRepository, searchRepository, downloadUsecase, authProxy, contentAccessManager, playerDownloadManager, offlineContentProxy, modalDialogsProxy, adultRepository, appCommonSettings, octopus));
  }
}
