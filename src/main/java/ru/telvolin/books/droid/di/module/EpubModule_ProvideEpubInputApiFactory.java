/*
 * Supplies an EpubInputApi by collecting twenty-two dependencies and passing them to
 * EpubModule.provideEpubInputApi. They include an Android Context, a player service state manager,
 * the ComposeClew, an AppCoroutineScope, proxies for auth, the current book, offline content and
 * EPUB positions, own storage, several repositories, download and payment use cases, common and
 * EPUB style settings, an Octopus and a remote config API. The factory holds the module and one
 * provider per dependency, and nothing is resolved until get() runs. get() resolves every provider
 * and delegates to the static provideEpubInputApi, which can also be called with values already in
 * hand; a null module result ends in NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository;
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.repository.WebReaderRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.EpubStylesSettings;

public final class EpubModule_ProvideEpubInputApiFactory implements Factory<EpubInputApi> {
  private final EpubModule module;

  /**
   * The Context comes first in every argument list here, so it is the first provider resolved when
   * get() runs.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provides the PlayerServiceStateManager that becomes the second module argument.
   */
  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  /**
   * ComposeClew is also the only input of the output curtain and output divination factories; here
   * it is the third of twenty-two arguments.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Provides the AuthProxy, the fourth module argument, resolved fresh on each get().
   */
  private final Provider<AuthProxy> authProxyProvider;

  /**
   * The same AppCoroutineScope type also feeds the EPUB analytics factory; here it is the fifth
   * argument.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  /**
   * Provides the DownloadUseCase, which sits between the current-book and offline-content proxies
   * in the argument order.
   */
  private final Provider<DownloadUseCase> downloadUseCaseProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<OwnStorage> ownStorageProvider;

  /**
   * The plural field name holds a provider of a single EpubPositionProxy, which reaches the module
   * as positionsProxy.
   */
  private final Provider<EpubPositionProxy> positionsProxyProvider;

  /**
   * AppCommonSettings is also the input of CurtainModule_ProvideInputCurtainApiFactory; here it is
   * the eleventh module argument.
   */
  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<ReaderErrorsRepository> readerErrorsRepositoryProvider;

  /**
   * Provides the Octopus instance passed as the thirteenth module argument.
   */
  private final Provider<Octopus> octopusProvider;

  private final Provider<WebReaderRepository> webReaderRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Provides the PaymentUseCase, passed right after the SubscriptionRepository.
   */
  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * This is a Provider of SettingsDataProvider; the module receives the result of its get(), not
   * the provider itself.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  /**
   * Kept separate from settingsDataProvider because the module takes both a SettingsDataProvider
   * and a SettingsRepository, as adjacent arguments eighteen and nineteen.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ParallelReadingRepository> parallelReadingRepositoryProvider;

  /**
   * EpubStylesSettings is shared in type with the EPUB analytics factory, so both EPUB APIs draw
   * style settings from the same binding.
   */
  private final Provider<EpubStylesSettings> epubStylesSettingsProvider;

  /**
   * The remote config API is the last parameter and so the last provider resolved in get().
   */
  private final Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider;

  /**
   * Stores the module and all twenty-two providers without calling any of them, so constructing
   * the factory never creates any of the reader's dependencies.
   */
  public EpubModule_ProvideEpubInputApiFactory(EpubModule module,
      Provider<Context> contextProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<ComposeClew> clewProvider, Provider<AuthProxy> authProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<DownloadUseCase> downloadUseCaseProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<OwnStorage> ownStorageProvider,
      Provider<EpubPositionProxy> positionsProxyProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<ReaderErrorsRepository> readerErrorsRepositoryProvider,
      Provider<Octopus> octopusProvider,
      Provider<WebReaderRepository> webReaderRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ParallelReadingRepository> parallelReadingRepositoryProvider,
      Provider<EpubStylesSettings> epubStylesSettingsProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.clewProvider = clewProvider;
    this.authProxyProvider = authProxyProvider;
    this.appScopeProvider = appScopeProvider;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.downloadUseCaseProvider = downloadUseCaseProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.ownStorageProvider = ownStorageProvider;
    this.positionsProxyProvider = positionsProxyProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.readerErrorsRepositoryProvider = readerErrorsRepositoryProvider;
    this.octopusProvider = octopusProvider;
    this.webReaderRepositoryProvider = webReaderRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.parallelReadingRepositoryProvider = parallelReadingRepositoryProvider;
    this.epubStylesSettingsProvider = epubStylesSettingsProvider;
    this.waterBaseRemoteConfigApiProvider = waterBaseRemoteConfigApiProvider;
  }

  @Override
  public EpubInputApi get() {
    // Resolves the twenty-two providers left to right in parameter order, so the Context is
    // obtained first and the remote config API last. An exception from any provider stops the
    // chain before the later providers and the module method run. Because nothing is cached here,
    // each call repeats every lookup and asks the module for a new result.
    return provideEpubInputApi(module, contextProvider.get(), playerServiceStateManagerProvider.get(), clewProvider.get(), authProxyProvider.get(), appScopeProvider.get(), currentBookProxyProvider.get(), downloadUseCaseProvider.get(), offlineContentProxyProvider.get(), ownStorageProvider.get(), positionsProxyProvider.get(), appCommonSettingsProvider.get(), readerErrorsRepositoryProvider.get(), octopusProvider.get(), webReaderRepositoryProvider.get(), subscriptionRepositoryProvider.get(), paymentUseCaseProvider.get(), notificationRepositoryProvider.get(), settingsDataProvider.get(), settingsRepositoryProvider.get(), parallelReadingRepositoryProvider.get(), epubStylesSettingsProvider.get(), waterBaseRemoteConfigApiProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps them; it resolves
   * nothing.
   */
  public static EpubModule_ProvideEpubInputApiFactory create(EpubModule module,
      Provider<Context> contextProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<ComposeClew> clewProvider, Provider<AuthProxy> authProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<DownloadUseCase> downloadUseCaseProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<OwnStorage> ownStorageProvider,
      Provider<EpubPositionProxy> positionsProxyProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<ReaderErrorsRepository> readerErrorsRepositoryProvider,
      Provider<Octopus> octopusProvider,
      Provider<WebReaderRepository> webReaderRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ParallelReadingRepository> parallelReadingRepositoryProvider,
      Provider<EpubStylesSettings> epubStylesSettingsProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    return new EpubModule_ProvideEpubInputApiFactory(module, contextProvider, playerServiceStateManagerProvider, clewProvider, authProxyProvider, appScopeProvider, currentBookProxyProvider, downloadUseCaseProvider, offlineContentProxyProvider, ownStorageProvider, positionsProxyProvider, appCommonSettingsProvider, readerErrorsRepositoryProvider, octopusProvider, webReaderRepositoryProvider, subscriptionRepositoryProvider, paymentUseCaseProvider, notificationRepositoryProvider, settingsDataProvider, settingsRepositoryProvider, parallelReadingRepositoryProvider, epubStylesSettingsProvider, waterBaseRemoteConfigApiProvider);
  }

  /**
   * Shared by get() and by callers that already hold all dependencies; it adds nothing beyond
   * delegating to the module and checking for null.
   */
  public static EpubInputApi provideEpubInputApi(EpubModule instance, Context context,
      PlayerServiceStateManager playerServiceStateManager, ComposeClew clew, AuthProxy authProxy,
      AppCoroutineScope appScope, CurrentBookProxy currentBookProxy,
      DownloadUseCase downloadUseCase, OfflineContentProxy offlineContentProxy, OwnStorage ownStorage,
      EpubPositionProxy positionsProxy, AppCommonSettings appCommonSettings,
      ReaderErrorsRepository readerErrorsRepository, Octopus octopus,
      WebReaderRepository webReaderRepository, SubscriptionRepository subscriptionRepository,
      PaymentUseCase paymentUseCase, NotificationRepository notificationRepository,
      SettingsDataProvider settingsDataProvider, SettingsRepository settingsRepository,
      ParallelReadingRepository parallelReadingRepository, EpubStylesSettings epubStylesSettings,
      WaterBaseRemoteConfigApi waterBaseRemoteConfigApi) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so users of
    // EpubInputApi see the failure here rather than as a null later.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubInputApi(context, playerServiceStateManager, clew, authProxy, appScope, currentBookProxy, downloadUseCase, offlineContentProxy, ownStorage, positionsProxy, appCommonSettings, readerErrorsRepository, octopus, webReaderRepository, subscriptionRepository, paymentUseCase, notificationRepository, settingsDataProvider, settingsRepository, parallelReadingRepository, epubStylesSettings, waterBaseRemoteConfigApi));
  }
}
