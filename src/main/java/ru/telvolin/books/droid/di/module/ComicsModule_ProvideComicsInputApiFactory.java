/*
 * Builds the ComicsReaderInputApi by resolving fourteen dependencies and passing them, with the
 * module, to ComicsModule.provideComicsInputApi. The dependencies cover auth, PDF position and
 * style settings, the current book, an app coroutine scope, notifications, player state, own
 * storage, payment and subscriptions, settings, and a WaterBaseRemoteConfigApi. The constructor
 * and create only store the providers. get resolves every one and routes the values through the
 * static provide method, which rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.settings.PdfStylesSettings;

public final class ComicsModule_ProvideComicsInputApiFactory implements Factory<ComicsReaderInputApi> {
  private final ComicsModule module;

  private final Provider<AuthProxy> authProxyProvider;

  /**
   * The field carries a plural name while the matching parameter of the provide method is
   * pdfPositionProxy; only the position in the argument list links them.
   */
  private final Provider<PdfPositionProxy> pdfPositionsProxyProvider;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  /**
   * Supplies the AppCoroutineScope that is handed to the module as appScope.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<OwnStorage> ownStorageProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<PdfStylesSettings> pdfStylesSettingsProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Despite its name, this field is itself a Provider, one that yields a SettingsDataProvider, so
   * get must call get on it like on any other field.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider;

  /**
   * The fifteen parameters must keep the exact order used by get and by the module method. Several
   * of them share no type constraint that would catch a mix-up between two providers of the same
   * type, although in this list every type is distinct.
   */
  public ComicsModule_ProvideComicsInputApiFactory(ComicsModule module,
      Provider<AuthProxy> authProxyProvider, Provider<PdfPositionProxy> pdfPositionsProxyProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<OwnStorage> ownStorageProvider, Provider<Octopus> octopusProvider,
      Provider<PdfStylesSettings> pdfStylesSettingsProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    this.module = module;
    this.authProxyProvider = authProxyProvider;
    this.pdfPositionsProxyProvider = pdfPositionsProxyProvider;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.appScopeProvider = appScopeProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.ownStorageProvider = ownStorageProvider;
    this.octopusProvider = octopusProvider;
    this.pdfStylesSettingsProvider = pdfStylesSettingsProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.waterBaseRemoteConfigApiProvider = waterBaseRemoteConfigApiProvider;
  }

  @Override
  public ComicsReaderInputApi get() {
    // Providers are resolved strictly left to right, from authProxy to the remote config API. If
    // any one throws, the later ones are not queried and the module is not called. Every get
    // repeats all fourteen lookups and keeps no result.
    return provideComicsInputApi(module, authProxyProvider.get(), pdfPositionsProxyProvider.get(), currentBookProxyProvider.get(), appScopeProvider.get(), notificationRepositoryProvider.get(), playerServiceStateManagerProvider.get(), ownStorageProvider.get(), octopusProvider.get(), pdfStylesSettingsProvider.get(), paymentUseCaseProvider.get(), subscriptionRepositoryProvider.get(), settingsDataProvider.get(), settingsRepositoryProvider.get(), waterBaseRemoteConfigApiProvider.get());
  }

  public static ComicsModule_ProvideComicsInputApiFactory create(ComicsModule module,
      Provider<AuthProxy> authProxyProvider, Provider<PdfPositionProxy> pdfPositionsProxyProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<OwnStorage> ownStorageProvider, Provider<Octopus> octopusProvider,
      Provider<PdfStylesSettings> pdfStylesSettingsProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    // Forwards to the constructor without validating anything. A null provider passed here shows
    // up only as a NullPointerException on the first get.
    return new ComicsModule_ProvideComicsInputApiFactory(module, authProxyProvider, pdfPositionsProxyProvider, currentBookProxyProvider, appScopeProvider, notificationRepositoryProvider, playerServiceStateManagerProvider, ownStorageProvider, octopusProvider, pdfStylesSettingsProvider, paymentUseCaseProvider, subscriptionRepositoryProvider, settingsDataProvider, settingsRepositoryProvider, waterBaseRemoteConfigApiProvider);
  }

  /**
   * A public static entry point that takes already resolved values, so it can build the API
   * without a factory instance. The argument order must match the module method exactly, because
   * all values are passed by position.
   */
  public static ComicsReaderInputApi provideComicsInputApi(ComicsModule module,
      AuthProxy authProxy, PdfPositionProxy pdfPositionProxy,
      CurrentBookProxy currentBookProxy, AppCoroutineScope appScope,
      NotificationRepository notificationRepository,
      PlayerServiceStateManager playerServiceStateManager, OwnStorage ownStorage,
      Octopus octopus, PdfStylesSettings pdfStylesSettings, PaymentUseCase paymentUseCase,
      SubscriptionRepository subscriptionRepository, SettingsDataProvider settingsDataProvider,
      SettingsRepository settingsRepository, WaterBaseRemoteConfigApi waterBaseRemoteConfigApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands a null ComicsReaderInputApi to the graph.
    return Preconditions.checkNotNullFromProvides(module.provideComicsInputApi(authProxy, pdfPositionProxy, currentBookProxy, appScope, notificationRepository, playerServiceStateManager, ownStorage, octopus, pdfStylesSettings, paymentUseCase, subscriptionRepository, settingsDataProvider, settingsRepository, waterBaseRemoteConfigApi));
  }
}
