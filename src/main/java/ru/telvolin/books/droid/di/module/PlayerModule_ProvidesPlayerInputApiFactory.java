/*
 * Assembles the player's PlayerInputApi from eighteen dependencies and passes them to
 * PlayerModule.providesPlayerInputApi. The dependencies span repositories, proxies, use cases,
 * settings objects, a coroutine scope and PlayerDownloadManager. The constructor and create only
 * record the module and the eighteen providers; no dependency is resolved until get() runs. get()
 * asks each provider for its value once, in the fixed order of the module method's parameters. The
 * static providesPlayerInputApi forwards those values and throws if the module returns null. The
 * factory keeps no result, so any sharing of a PlayerInputApi instance comes from the module or
 * from whatever wraps this factory.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.PodcastProxy;
import ru.telvolin.books.droid.source.repository.ContentFilesRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.NotificationUseCase;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.books.settings.PlayerStyleSettings;

public final class PlayerModule_ProvidesPlayerInputApiFactory implements Factory<PlayerInputApi> {
  /**
   * Module instance that owns providesPlayerInputApi; every get() delegates to it.
   */
  private final PlayerModule module;

  /**
   * Context provider, the first one resolved on each get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ContentFilesRepository> contentFilesRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<PlayerStyleSettings> playerStyleSettingsProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  /**
   * Provider of the AppCoroutineScope passed to the module alongside the repositories and
   * settings.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name, yet it still holds a
   * Provider. The static method reuses the same name for the resolved SettingsDataProvider value.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PodcastProxy> podcastProxyProvider;

  /**
   * Last dependency in the chain, so an exception from it comes only after the seventeen earlier
   * providers have already been queried.
   */
  private final Provider<AudioPositionProxy> audioPositionProxyProvider;

  /**
   * Only assigns fields. Every provider has a distinct type argument, so a misplaced argument
   * fails to compile rather than silently wiring the wrong dependency.
   */
  public PlayerModule_ProvidesPlayerInputApiFactory(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<ContentFilesRepository> contentFilesRepositoryProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider, Provider<Octopus> octopusProvider,
      Provider<PlayerStyleSettings> playerStyleSettingsProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PodcastProxy> podcastProxyProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentFilesRepositoryProvider = contentFilesRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.octopusProvider = octopusProvider;
    this.playerStyleSettingsProvider = playerStyleSettingsProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.appScopeProvider = appScopeProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.podcastProxyProvider = podcastProxyProvider;
    this.audioPositionProxyProvider = audioPositionProxyProvider;
  }

  @Override
  public PlayerInputApi get() {
    // Resolves all eighteen providers on each call. If one throws, the later ones are never
    // queried and the module method is not called.
    return providesPlayerInputApi(module, contextProvider.get(), contentFilesRepositoryProvider.get(), authProxyProvider.get(), offlineContentProxyProvider.get(), currentBookProxyProvider.get(), notificationUseCaseProvider.get(), octopusProvider.get(), playerStyleSettingsProvider.get(), appCommonSettingsProvider.get(), appUserSettingsProvider.get(), appScopeProvider.get(), subscriptionRepositoryProvider.get(), paymentUseCaseProvider.get(), playerDownloadManagerProvider.get(), settingsDataProvider.get(), settingsRepositoryProvider.get(), podcastProxyProvider.get(), audioPositionProxyProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory over the same module and
   * eighteen providers.
   */
  public static PlayerModule_ProvidesPlayerInputApiFactory create(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<ContentFilesRepository> contentFilesRepositoryProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider, Provider<Octopus> octopusProvider,
      Provider<PlayerStyleSettings> playerStyleSettingsProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PodcastProxy> podcastProxyProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider) {
    return new PlayerModule_ProvidesPlayerInputApiFactory(module, contextProvider, contentFilesRepositoryProvider, authProxyProvider, offlineContentProxyProvider, currentBookProxyProvider, notificationUseCaseProvider, octopusProvider, playerStyleSettingsProvider, appCommonSettingsProvider, appUserSettingsProvider, appScopeProvider, subscriptionRepositoryProvider, paymentUseCaseProvider, playerDownloadManagerProvider, settingsDataProvider, settingsRepositoryProvider, podcastProxyProvider, audioPositionProxyProvider);
  }

  /**
   * Lets a caller that already holds the eighteen resolved values build the api without going
   * through providers.
   */
  public static PlayerInputApi providesPlayerInputApi(PlayerModule instance, Context context,
      ContentFilesRepository contentFilesRepository, AuthProxy authProxy,
      OfflineContentProxy offlineContentProxy, CurrentBookProxy currentBookProxy,
      NotificationUseCase notificationUseCase, Octopus octopus,
      PlayerStyleSettings playerStyleSettings, AppCommonSettings appCommonSettings,
      AppUserSettings appUserSettings, AppCoroutineScope appScope,
      SubscriptionRepository subscriptionRepository, PaymentUseCase paymentUseCase,
      PlayerDownloadManager playerDownloadManager, SettingsDataProvider settingsDataProvider,
      SettingsRepository settingsRepository, PodcastProxy podcastProxy,
      AudioPositionProxy audioPositionProxy) {
    // Turns a null from the module into a NullPointerException, so a PlayerInputApi returned from
    // here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerInputApi(context, contentFilesRepository, authProxy, offlineContentProxy, currentBookProxy, notificationUseCase, octopus, playerStyleSettings, appCommonSettings, appUserSettings, appScope, subscriptionRepository, paymentUseCase, playerDownloadManager, settingsDataProvider, settingsRepository, podcastProxy, audioPositionProxy));
  }
}
