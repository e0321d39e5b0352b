/*
 * Supplies an InputProfileApi, the widest input set of the profile factories, built from
 * twenty-three dependencies: repositories, proxies, settings, a download manager, six media
 * storages, a coroutine scope and an Android Context. The module and the providers are stored
 * unresolved when the factory is built. Each get call resolves every provider once and hands the
 * values, in parameter order, to the static provideInputProfileApi. That method calls
 * ProfileModule.provideInputProfileApi and turns a null result into an exception. No instance is
 * held between calls, so two get calls run the module method twice.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.droid.source.mediastorage.PressStorage;
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage;
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.ProfileRepository;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppRatingSettings;

public final class ProfileModule_ProvideInputProfileApiFactory implements Factory<InputProfileApi> {
  /**
   * Module whose provideInputProfileApi does the actual construction; the factory only gathers its
   * arguments.
   */
  private final ProfileModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<CoinsRepository> coinsRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<IdTokenRepository> idTokenRepositoryProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  /**
   * Unlike its neighbours this field name has no Provider suffix, but it still holds a Provider;
   * get must call get() on it to obtain the SettingsDataProvider value.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<AppRatingSettings> appRatingSettingsProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdultRepository> adultRepositoryProvider;

  private final Provider<OwnStorage> ownStorageProvider;

  private final Provider<PressStorage> pressStorageProvider;

  private final Provider<BookStorage> bookStorageProvider;

  private final Provider<SummaryStorage> summaryStorageProvider;

  private final Provider<SchoolStorage> schoolStorageProvider;

  private final Provider<ComicsStorage> comicsStorageProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Provider of the AppCoroutineScope, resolved on each get call like the others and passed on as
   * the appScope argument.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * The parameter order here must match create, get and provideInputProfileApi, since every call
   * site passes the providers by position.
   */
  public ProfileModule_ProvideInputProfileApiFactory(ProfileModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<CoinsRepository> coinsRepositoryProvider, Provider<AuthProxy> authProxyProvider,
      Provider<IdTokenRepository> idTokenRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AppRatingSettings> appRatingSettingsProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<Context> contextProvider, Provider<AdultRepository> adultRepositoryProvider,
      Provider<OwnStorage> ownStorageProvider, Provider<PressStorage> pressStorageProvider,
      Provider<BookStorage> bookStorageProvider, Provider<SummaryStorage> summaryStorageProvider,
      Provider<SchoolStorage> schoolStorageProvider,
      Provider<ComicsStorage> comicsStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Only references are stored; none of the twenty-three dependencies is built until get runs,
    // so creating this factory costs nothing beyond the assignments.
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.coinsRepositoryProvider = coinsRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
    this.idTokenRepositoryProvider = idTokenRepositoryProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.appRatingSettingsProvider = appRatingSettingsProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.adultRepositoryProvider = adultRepositoryProvider;
    this.ownStorageProvider = ownStorageProvider;
    this.pressStorageProvider = pressStorageProvider;
    this.bookStorageProvider = bookStorageProvider;
    this.summaryStorageProvider = summaryStorageProvider;
    this.schoolStorageProvider = schoolStorageProvider;
    this.comicsStorageProvider = comicsStorageProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public InputProfileApi get() {
    // Every provider is queried on every call, left to right from profileRepository to
    // subscriptionRepository. A provider that throws stops the rest from being queried and keeps
    // the module method from running. Whether a provider hands back a shared or a new instance is
    // decided by that provider, not here.
    return provideInputProfileApi(module, profileRepositoryProvider.get(), paymentUseCaseProvider.get(), offlineContentProxyProvider.get(), coinsRepositoryProvider.get(), authProxyProvider.get(), idTokenRepositoryProvider.get(), appCommonSettingsProvider.get(), settingsDataProvider.get(), playerDownloadManagerProvider.get(), appRatingSettingsProvider.get(), purchasedContentRepositoryProvider.get(), contextProvider.get(), adultRepositoryProvider.get(), ownStorageProvider.get(), pressStorageProvider.get(), bookStorageProvider.get(), summaryStorageProvider.get(), schoolStorageProvider.get(), comicsStorageProvider.get(), notificationRepositoryProvider.get(), appScopeProvider.get(), schoolRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Static twin of the constructor that takes the same twenty-three providers in the same order
   * and returns a new factory wrapping them.
   */
  public static ProfileModule_ProvideInputProfileApiFactory create(ProfileModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<CoinsRepository> coinsRepositoryProvider, Provider<AuthProxy> authProxyProvider,
      Provider<IdTokenRepository> idTokenRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AppRatingSettings> appRatingSettingsProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<Context> contextProvider, Provider<AdultRepository> adultRepositoryProvider,
      Provider<OwnStorage> ownStorageProvider, Provider<PressStorage> pressStorageProvider,
      Provider<BookStorage> bookStorageProvider, Provider<SummaryStorage> summaryStorageProvider,
      Provider<SchoolStorage> schoolStorageProvider,
      Provider<ComicsStorage> comicsStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ProfileModule_ProvideInputProfileApiFactory(module, profileRepositoryProvider, paymentUseCaseProvider, offlineContentProxyProvider, coinsRepositoryProvider, authProxyProvider, idTokenRepositoryProvider, appCommonSettingsProvider, settingsDataProvider, playerDownloadManagerProvider, appRatingSettingsProvider, purchasedContentRepositoryProvider, contextProvider, adultRepositoryProvider, ownStorageProvider, pressStorageProvider, bookStorageProvider, summaryStorageProvider, schoolStorageProvider, comicsStorageProvider, notificationRepositoryProvider, appScopeProvider, schoolRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the InputProfileApi directly,
   * bypassing the Provider layer; get uses this same path, so any change to the arguments applies
   * to both.
   */
  public static InputProfileApi provideInputProfileApi(ProfileModule instance,
      ProfileRepository profileRepository, PaymentUseCase paymentUseCase,
      OfflineContentProxy offlineContentProxy, CoinsRepository coinsRepository,
      AuthProxy authProxy, IdTokenRepository idTokenRepository,
      AppCommonSettings appCommonSettings, SettingsDataProvider settingsDataProvider,
      PlayerDownloadManager playerDownloadManager, AppRatingSettings appRatingSettings,
      PurchasedContentRepository purchasedContentRepository, Context context,
      AdultRepository adultRepository, OwnStorage ownStorage, PressStorage pressStorage,
      BookStorage bookStorage, SummaryStorage summaryStorage, SchoolStorage schoolStorage,
      ComicsStorage comicsStorage, NotificationRepository notificationRepository,
      AppCoroutineScope appScope, SchoolRepository schoolRepository,
      SubscriptionRepository subscriptionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise the value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideInputProfileApi(profileRepository, paymentUseCase, offlineContentProxy, coinsRepository, authProxy, idTokenRepository, appCommonSettings, settingsDataProvider, playerDownloadManager, appRatingSettings, purchasedContentRepository, context, adultRepository, ownStorage, pressStorage, bookStorage, summaryStorage, schoolStorage, comicsStorage, notificationRepository, appScope, schoolRepository, subscriptionRepository));
  }
}
