package ru.telvolin.books.droid.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.ContentAccessManagerApi;
import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.ImagePathApi;
import ru.telvolin.books.core.manager.ImagePathManager;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi;
import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsContentTimerProvider;
import ru.telvolin.books.core.manager.timer.provider.PaymentPartnersTimerProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.droid.di.module.AnalyticModule;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideAppMetricaAgentFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideAppMetricaManagerFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideContentAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideFirebaseAnalyticAgentFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideLoginAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideMtsAnalyticsAgentFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideObligatoryParamsProviderFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvidePlayerAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideReaderAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideScreenAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSubscriptionAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory;
import ru.telvolin.books.droid.di.module.AppModule;
import ru.telvolin.books.droid.di.module.AppModule_ProvideAppContextFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideChannelInfoListFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideNotificationChannelCreatorFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideProcessDelayerFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideRemoteLoggerFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule;
import ru.telvolin.books.droid.di.module.ChildModule;
import ru.telvolin.books.droid.di.module.CoinsModule;
import ru.telvolin.books.droid.di.module.ComicsModule;
import ru.telvolin.books.droid.di.module.CompilationModule;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAnalyticTimerManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAppScopeFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideBookAccessManagerApiFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideBookAccessManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideBookWishServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideContentActionSheetApiFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideContentReadServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideImageLoaderManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideImagePathApiFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideImagePathManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideNetworkCheckerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideNetworkExceptionProviderFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePaymentPartnersTimerManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePostalManagerCoroutineFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePresenterStoreFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideSettingsDataProviderFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideStatisticsTimerManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideTimerManagersFactory;
import ru.telvolin.books.droid.di.module.CurtainModule;
import ru.telvolin.books.droid.di.module.DivinationModule;
import ru.telvolin.books.droid.di.module.EpubModule;
import ru.telvolin.books.droid.di.module.FavoriteModule;
import ru.telvolin.books.droid.di.module.FeedModule;
import ru.telvolin.books.droid.di.module.FeedbackModule;
import ru.telvolin.books.droid.di.module.InteractorModule;
import ru.telvolin.books.droid.di.module.InteractorModule_ContentFilesInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideKidsInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvidePaymentInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvidePaymentPartnersInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvidePurchasedContentInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideStatisticsTimeInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_SettingsInteractorFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule;
import ru.telvolin.books.droid.di.module.LoginModule;
import ru.telvolin.books.droid.di.module.LoginModule_ProvideIdentityTokenRepositoryFactory;
import ru.telvolin.books.droid.di.module.NavigationModule;
import ru.telvolin.books.droid.di.module.NavigationModule_ProvideClewFactory;
import ru.telvolin.books.droid.di.module.NavigationModule_ProvideComposeClewFactory;
import ru.telvolin.books.droid.di.module.NetworkModule;
import ru.telvolin.books.droid.di.module.NetworkModule_ProvideNetworkClientFactory;
import ru.telvolin.books.droid.di.module.NetworkModule_ProvideNetworkSettingsFactory;
import ru.telvolin.books.droid.di.module.NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory;
import ru.telvolin.books.droid.di.module.OctopusModule;
import ru.telvolin.books.droid.di.module.OctopusModule_ProvideOctopusFactory;
import ru.telvolin.books.droid.di.module.OctopusModule_ProvideOctopusProviderFactory;
import ru.telvolin.books.droid.di.module.OfferModule;
import ru.telvolin.books.droid.di.module.OrientationModule;
import ru.telvolin.books.droid.di.module.ParallelReadingModule;
import ru.telvolin.books.droid.di.module.PaymentModule;
import ru.telvolin.books.droid.di.module.PaymentPartnersTimerModule;
import ru.telvolin.books.droid.di.module.PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule;
import ru.telvolin.books.droid.di.module.PdfViewerModule;
import ru.telvolin.books.droid.di.module.PlayerModule;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePlayerDataSourceProviderFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePlayerDownloadControllerFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePlayerServiceControllerFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidesPlayerAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidesPlayerInputApiFactory;
import ru.telvolin.books.droid.di.module.PollModule;
import ru.telvolin.books.droid.di.module.PremiumModule;
import ru.telvolin.books.droid.di.module.ProfileModule;
import ru.telvolin.books.droid.di.module.ProxyModule;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideAudioPositionProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideAuthProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideChildContentReadProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideChildWishBooksProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideContentReadProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideCurrentBookProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideEpubPositionProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideOfflineContentProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvidePdfPositionProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvidePodcastProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishBooksProxyFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule;
import ru.telvolin.books.droid.di.module.RemoteConfigModule;
import ru.telvolin.books.droid.di.module.RepositoryModule;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideCertificateManagerFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideClientOfferRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideContentFilesRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideIdTokenRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideKidsRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideNotificationRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvidePaymentPartnersRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvidePurchasedContentRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideSettingsRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideStatisticTimerRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideSubscriptionRepositoryFactory;
import ru.telvolin.books.droid.di.module.SchoolModule;
import ru.telvolin.books.droid.di.module.SearchModule;
import ru.telvolin.books.droid.di.module.SettingsModule;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppCommonSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppDebugSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppUserSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidePlayerStyleSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidePrefsFactory;
import ru.telvolin.books.droid.di.module.SplashModule;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule_ProvideStatisticTimerApiFactory;
import ru.telvolin.books.droid.di.module.StoragesModule;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideSchoolStorageFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule;
import ru.telvolin.books.droid.di.module.TopGenresModule;
import ru.telvolin.books.droid.di.module.UseCaseModule;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideNotificationUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvidePaymentUseCaseFactory;
import ru.telvolin.books.droid.di.module.WalletModule;
import ru.telvolin.books.droid.di.module.WorkerModule;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule;
import ru.telvolin.books.droid.di.module.card.MultiCardModule;
import ru.telvolin.books.droid.di.module.card.PodcastsModule;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule;
import ru.telvolin.books.droid.source.manager.ChannelInfo;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.ContentFilesRepository;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository;
import ru.telvolin.books.droid.source.repository.payment.PaymentPartnersRepository;
import ru.telvolin.books.droid.source.usecase.NotificationUseCase;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;
import ru.telvolin.books.interactors.ContentFilesInteractor;
import ru.telvolin.books.interactors.KidsInteractor;
import ru.telvolin.books.interactors.payment.PaymentInteractor;
import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor;
import ru.telvolin.books.login.IdentityTokenRepository;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaManager;
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.network.NetworkClient;
import ru.telvolin.books.network.NetworkSettings;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.room.di.RoomDependencies;
import ru.telvolin.books.room.storage.ChildSettingsStorage;
import ru.telvolin.books.room.storage.PaymentStorage;
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage;
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppDebugSettings;
import ru.telvolin.books.settings.AppSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.books.source.octopus.OctopusProvider;
import ru.telvolin.certificates.CertificateManager;
import ru.telvolin.clew.modo.Clew;

/**
 * Holds the application-wide object graph. Every binding is wired in AppComponentImpl.initialize,
 * and objects are built lazily on the first get() of their provider.
 */
public final class DaggerAppComponent {

  /**
   * Each binding lives in a Provider field. Providers wrapped in DoubleCheck give out one shared
   * instance for this component. The others run their module method again on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<Application> applicationProvider;

    private Provider<ContentFilesInteractor> contentFilesInteractorProvider;

    private Provider<ChildSettingsStorage> getChildSettingsStorageProvider;

    private Provider<PaymentStorage> getPaymentStorageProvider;

    private Provider<PurchasedContentStorage> getPurchasedContentStorageProvider;

    private Provider<StatisticsTimeStorage> getStatisticsTimeStorageProvider;

    private Provider<AnalyticsContentTimerApi> provideAnalyticContentTimerApiProvider;

    private Provider<AnalyticsContentTimerProvider> provideAnalyticTimerManagerProvider;

    private Provider<AppCommonSettings> provideAppCommonSettingsProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<AppDebugSettings> provideAppDebugSettingsProvider;

    private Provider<AppMetricaAgent> provideAppMetricaAgentProvider;

    private Provider<AppMetricaManager> provideAppMetricaManagerProvider;

    private Provider<AppCoroutineScope> provideAppScopeProvider;

    private Provider<AppSettings> provideAppSettingsProvider;

    private Provider<AppUserSettings> provideAppUserSettingsProvider;

    private Provider<AppsFlyerAnalyticAgent> provideAppsFlyerAnalyticAgentProvider;

    private Provider<AppsFlyerAnalyticEvents> provideAppsFlyerAnalyticEventsProvider;

    private Provider<AudioPositionProxy> provideAudioPositionProxyProvider;

    private Provider<AuthProxy> provideAuthProxyProvider;

    private Provider<ContentAccessManagerApi> provideBookAccessManagerApiProvider;

    private Provider<ContentAccessManager> provideBookAccessManagerProvider;

    private Provider<BookWishService> provideBookWishServiceProvider;

    private Provider<CertificateManager> provideCertificateManagerProvider;

    private Provider<List<ChannelInfo>> provideChannelInfoListProvider;

    private Provider<ChildContentReadProxy> provideChildContentReadProxyProvider;

    private Provider<ChildWishBooksProxy> provideChildWishBooksProxyProvider;

    private Provider<Clew> provideClewProvider;

    private Provider<ClientOfferRepository> provideClientOfferRepositoryProvider;

    private Provider<ComposeClew> provideComposeClewProvider;

    private Provider<ContentActionSheetApi> provideContentActionSheetApiProvider;

    private Provider<ContentAnalyticEvents> provideContentAnalyticEventsProvider;

    private Provider<ContentFilesRepository> provideContentFilesRepositoryProvider;

    private Provider<ContentReadProxy> provideContentReadProxyProvider;

    private Provider<ContentReadService> provideContentReadServiceProvider;

    private Provider<CurrentBookProxy> provideCurrentBookProxyProvider;

    private Provider<EpubPositionProxy> provideEpubPositionProxyProvider;

    private Provider<FirebaseAnalyticAgent> provideFirebaseAnalyticAgentProvider;

    private Provider<IdTokenRepository> provideIdTokenRepositoryProvider;

    private Provider<IdentityTokenRepository> provideIdentityTokenRepositoryProvider;

    private Provider<ImageLoaderManager> provideImageLoaderManagerProvider;

    private Provider<ImagePathApi> provideImagePathApiProvider;

    private Provider<ImagePathManager> provideImagePathManagerProvider;

    private Provider<KidsInteractor> provideKidsInteractorProvider;

    private Provider<KidsRepository> provideKidsRepositoryProvider;

    private Provider<LoginAnalyticEvents> provideLoginAnalyticEventsProvider;

    private Provider<MtsAnalyticsAgent> provideMtsAnalyticsAgentProvider;

    private Provider<NetworkChecker> provideNetworkCheckerProvider;

    private Provider<NetworkClient> provideNetworkClientProvider;

    private Provider<NetworkExceptionProvider> provideNetworkExceptionProvider;

    private Provider<NetworkSettings> provideNetworkSettingsProvider;

    private Provider<NotificationChannelCreator> provideNotificationChannelCreatorProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<NotificationUseCase> provideNotificationUseCaseProvider;

    private Provider<ObligatoryParamsProvider> provideObligatoryParamsProvider;

    private Provider<Octopus> provideOctopusProvider;

    /**
     * Holds the OctopusProvider binding. provideOctopusProvider holds the Octopus itself, which
     * OctopusModule builds from this one near the end of initialize.
     */
    private Provider<OctopusProvider> provideOctopusProvider2;

    private Provider<OfflineContentProxy> provideOfflineContentProxyProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<PaymentPartnersInteractor> providePaymentPartnersInteractorProvider;

    private Provider<PaymentPartnersRepository> providePaymentPartnersRepositoryProvider;

    private Provider<PaymentPartnersTimerApi> providePaymentPartnersTimerApiProvider;

    private Provider<PaymentPartnersTimerProvider> providePaymentPartnersTimerManagerProvider;

    /**
     * Wires every binding, and the order of assignments is the rule here. A factory's create(...)
     * reads the fields passed to it at that moment, so each field must be assigned above its first
     * use. Otherwise the factory keeps a null provider and fails only on its first get(). Nothing
     * in this method calls get(), so no object is built during wiring. Bindings needed before they
     * can be built start as DelegateFactory and are filled with setDelegate.
     */
    private void initialize(final AppModule appModuleParam, final PaymentModule paymentModuleParam,
        final AnalyticModule analyticModuleParam, final RepositoryModule repositoryModuleParam,
        final CoreModule coreModuleParam, final NavigationModule navigationModuleParam,
        final SearchModule searchModuleParam, final FavoriteModule favoriteModuleParam,
        final CurtainModule curtainModuleParam, final CompilationModule compilationModuleParam,
        final FeedModule feedModuleParam, final AuthorCardModule authorCardModuleParam,
        final PublishersCardModule publishersCardModuleParam,
        final InteractorModule interactorModuleParam, final MultiCardModule multiCardModuleParam,
        final ProfileModule profileModuleParam, final WorkerModule workerModuleParam,
        final SubscriptionModule subscriptionModuleParam,
        final SeriesCardModule seriesCardModuleParam, final CoinsModule coinsModuleParam,
        final PlayerModule playerModuleParam, final ChildModule childModuleParam,
        final SettingsModule settingsModuleParam, final NetworkModule networkModuleParam,
        final OctopusModule octopusModuleParam, final TopGenresModule topGenresModuleParam,
        final EpubModule epubModuleParam, final DivinationModule divinationModuleParam,
        final FeedbackModule feedbackModuleParam, final WalletModule walletModuleParam,
        final SplashModule splashModuleParam,
        final StatisticsTimerModule statisticsTimerModuleParam,
        final AnalyticTimerModule analyticTimerModuleParam,
        final PaymentPartnersTimerModule paymentPartnersTimerModuleParam,
        final LastOpenedBookModule lastOpenedBookModuleParam, final LoginModule loginModuleParam,
        final PdfReaderModule pdfReaderModuleParam, final PdfViewerModule pdfViewerModuleParam,
        final SchoolModule schoolModuleParam, final StoragesModule storagesModuleParam,
        final UseCaseModule useCaseModuleParam, final ArticleCardModule articleCardModuleParam,
        final PremiumModule premiumModuleParam, final PollModule pollModuleParam,
        final OrientationModule orientationModuleParam, final ComicsModule comicsModuleParam,
        final ParallelReadingModule parallelReadingModuleParam,
        final ProxyModule proxyModuleParam,
        final SubscriptionsOnBoardingModule subscriptionsOnBoardingModuleParam,
        final PodcastsModule podcastsModuleParam, final OfferModule offerModuleParam,
        final RemoteConfigModule remoteConfigModuleParam,
        final RoomDependencies roomDependenciesParam, final Application applicationParam) {
      // DoubleCheck runs the module method at most once, on the first get(), under a lock. Later
      // calls return the cached instance.
      this.providePostalManagerCoroutineProvider = DoubleCheck.provider(CoreModule_ProvidePostalManagerCoroutineFactory.create(coreModuleParam));
      this.provideAppScopeProvider = DoubleCheck.provider(CoreModule_ProvideAppScopeFactory.create(coreModuleParam));
      this.providePresenterStoreProvider = DoubleCheck.provider(CoreModule_ProvidePresenterStoreFactory.create(coreModuleParam));
      // The application context goes first because the network checker, header generator,
      // certificate manager and many later bindings take it.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
      this.provideNetworkCheckerProvider = DoubleCheck.provider(CoreModule_ProvideNetworkCheckerFactory.create(coreModuleParam, provideAppContextProvider, provideAppScopeProvider));
      this.providesDefaultHeaderMapGeneratorProvider = DoubleCheck.provider(NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory.create(networkModuleParam, provideAppContextProvider));
      this.provideCertificateManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideCertificateManagerFactory.create(repositoryModuleParam, provideAppContextProvider));
      // Header generator and certificate manager are scoped, so the network client shares them
      // with OctopusProvider, which also takes the header generator.
      this.provideNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModuleParam, provideAppContextProvider, providesDefaultHeaderMapGeneratorProvider, provideCertificateManagerProvider));
      // Delegate factories break dependency cycles; their delegates are set further below.
      this.provideOctopusProvider = new DelegateFactory<>();
      // Not wrapped in DoubleCheck, so every get() calls the module method again. Each consumer
      // that asks for the remote logger gets the result of its own call.
      this.provideRemoteLoggerProvider = AppModule_ProvideRemoteLoggerFactory.create(appModuleParam, provideAppContextProvider, provideAppScopeProvider);
      // Takes the Octopus delegate while it is still empty. This works only because create()
      // stores the provider without calling get(). It lies on the cycle Octopus, OctopusProvider,
      // network settings, settings repository, settings interactor, Octopus.
      this.settingsInteractorProvider = DoubleCheck.provider(InteractorModule_SettingsInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      // Settings data is built from Octopus, and Octopus reaches the settings repository through
      // network settings. So settings data starts empty and is filled only after Octopus is set.
      this.provideSettingsDataProvider = new DelegateFactory<>();
      // Unscoped, so each of the scoped settings objects below (debug, common, app, user) triggers
      // its own call to the module method when it is built.
      this.providePrefsProvider = SettingsModule_ProvidePrefsFactory.create(settingsModuleParam, provideAppContextProvider);
      this.provideAppDebugSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppDebugSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      // Receives two empty delegates: settings data directly and Octopus through the settings
      // interactor. Building it before both are set fails.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepositoryFactory.create(repositoryModuleParam, settingsInteractorProvider, provideAppScopeProvider, provideSettingsDataProvider, provideAppDebugSettingsProvider));
      this.provideNetworkSettingsProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkSettingsFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
      this.provideAppCommonSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppCommonSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      this.providePlayerDataSourceProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerDataSourceProviderFactory.create(playerModuleParam, provideAppContextProvider));
      this.contentFilesInteractorProvider = DoubleCheck.provider(InteractorModule_ContentFilesInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideContentFilesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContentFilesRepositoryFactory.create(repositoryModuleParam, contentFilesInteractorProvider));
      this.provideAppMetricaManagerProvider = DoubleCheck.provider(AnalyticModule_ProvideAppMetricaManagerFactory.create(analyticModuleParam));
      // Room-backed storages come from RoomDependencies through small wrapper providers. They are
      // not wrapped in DoubleCheck here, so whether consumers share one storage instance is up to
      // RoomDependencies.
      this.getPaymentStorageProvider = new GetPaymentStorageProvider(roomDependenciesParam);
      // AuthProxy needs ComposeClew and Clew, which need screen analytics, which need the
      // AppMetrica agent and obligatory params, which need AuthProxy again. So it starts as a
      // delegate.
      this.provideAuthProxyProvider = new DelegateFactory<>();
      this.provideAppSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      this.getChildSettingsStorageProvider = new GetChildSettingsStorageProvider(roomDependenciesParam);
      // Obligatory params take the empty auth proxy delegate. A get() on that delegate before its
      // setDelegate call throws IllegalStateException.
      this.provideObligatoryParamsProvider = DoubleCheck.provider(AnalyticModule_ProvideObligatoryParamsProviderFactory.create(analyticModuleParam, provideAppContextProvider, getPaymentStorageProvider, provideAuthProxyProvider, provideAppSettingsProvider, getChildSettingsStorageProvider, provideAppCommonSettingsProvider));
      this.provideFirebaseAnalyticAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideFirebaseAnalyticAgentFactory.create(analyticModuleParam, provideObligatoryParamsProvider));
      // The AppsFlyer agent is a second consumer of the empty auth proxy delegate.
      this.provideAppsFlyerAnalyticAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory.create(analyticModuleParam, provideObligatoryParamsProvider, provideAuthProxyProvider));
      this.providePlayerServiceControllerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerServiceControllerFactory.create(playerModuleParam, provideAppContextProvider));
      // The AppMetrica agent also pulls in the player service controller, so that controller must
      // be assigned above.
      this.provideAppMetricaAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideAppMetricaAgentFactory.create(analyticModuleParam, provideAppMetricaManagerProvider, provideObligatoryParamsProvider, provideFirebaseAnalyticAgentProvider, provideAppsFlyerAnalyticAgentProvider, providePlayerServiceControllerProvider));
      this.provideMtsAnalyticsAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideMtsAnalyticsAgentFactory.create(analyticModuleParam, provideObligatoryParamsProvider, provideFirebaseAnalyticAgentProvider, provideAppsFlyerAnalyticAgentProvider));
      this.provideScreenAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideScreenAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideAppsFlyerAnalyticAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideComposeClewProvider = DoubleCheck.provider(NavigationModule_ProvideComposeClewFactory.create(navigationModuleParam, provideScreenAnalyticEventsProvider));
      // InstanceFactory wraps the Application passed in and rejects null. A missing application
      // therefore fails here, during wiring, rather than on first use.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Clew is the one navigation binding that takes the supplied Application instead of a
      // module-built object.
      this.provideClewProvider = DoubleCheck.provider(NavigationModule_ProvideClewFactory.create(navigationModuleParam, applicationProvider, provideScreenAnalyticEventsProvider));
      this.provideAppsFlyerAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory.create(analyticModuleParam, provideAppsFlyerAnalyticAgentProvider));
      this.provideIdentityTokenRepositoryProvider = DoubleCheck.provider(LoginModule_ProvideIdentityTokenRepositoryFactory.create(loginModuleParam, provideAppContextProvider, provideRemoteLoggerProvider));
      this.provideAppUserSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppUserSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      this.provideLoginAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideLoginAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      // The ID token repository takes the auth proxy before the delegate is filled on the next
      // line.
      this.provideIdTokenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideIdTokenRepositoryFactory.create(repositoryModuleParam, provideAppContextProvider, provideAuthProxyProvider));
      // Closes the auth proxy cycle using almost every binding assigned since the delegate was
      // created. setDelegate may be called only once per DelegateFactory, and a second call throws
      // IllegalStateException.
      DelegateFactory.setDelegate(provideAuthProxyProvider, DoubleCheck.provider(ProxyModule_ProvideAuthProxyFactory.create(proxyModuleParam, provideAppScopeProvider, provideOctopusProvider, provideComposeClewProvider, provideClewProvider, provideAppsFlyerAnalyticEventsProvider, provideIdentityTokenRepositoryProvider, provideAppCommonSettingsProvider, provideAppUserSettingsProvider, provideLoginAnalyticEventsProvider, provideIdTokenRepositoryProvider)));
      // Cycle: offline content proxy, player download controller, player input API, offline
      // content proxy. The proxy stays a delegate until the controller exists.
      this.provideOfflineContentProxyProvider = new DelegateFactory<>();
      this.provideCurrentBookProxyProvider = DoubleCheck.provider(ProxyModule_ProvideCurrentBookProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      this.providePaymentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePaymentInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      // Unscoped: each consumer that asks for the process delayer gets a fresh result of the
      // module method.
      this.provideProcessDelayerProvider = AppModule_ProvideProcessDelayerFactory.create(appModuleParam, provideAppScopeProvider);
      this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscriptionRepositoryFactory.create(repositoryModuleParam, providePaymentInteractorProvider, getPaymentStorageProvider, provideProcessDelayerProvider, provideAppScopeProvider));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNotificationRepositoryFactory.create(repositoryModuleParam));
      this.provideNotificationUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNotificationUseCaseFactory.create(useCaseModuleParam, provideOctopusProvider, provideSubscriptionRepositoryProvider, provideNotificationRepositoryProvider));
      this.providePlayerStyleSettingsProvider = DoubleCheck.provider(SettingsModule_ProvidePlayerStyleSettingsFactory.create(settingsModuleParam, provideAppContextProvider));
      this.provideClientOfferRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideClientOfferRepositoryFactory.create(repositoryModuleParam, providePaymentInteractorProvider, provideAppScopeProvider));
      this.providePurchasedContentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePurchasedContentInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.getPurchasedContentStorageProvider = new GetPurchasedContentStorageProvider(roomDependenciesParam);
      this.providePurchasedContentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePurchasedContentRepositoryFactory.create(repositoryModuleParam, providePaymentInteractorProvider, providePurchasedContentInteractorProvider, getPurchasedContentStorageProvider, provideAuthProxyProvider));
      this.providePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePaymentUseCaseFactory.create(useCaseModuleParam, provideClientOfferRepositoryProvider, providePurchasedContentRepositoryProvider, provideSubscriptionRepositoryProvider));
      // The download controller takes the player input API, and the player input API takes the
      // download controller. The controller starts as a delegate to break that loop.
      this.providePlayerDownloadControllerProvider = new DelegateFactory<>();
      this.providePodcastProxyProvider = DoubleCheck.provider(ProxyModule_ProvidePodcastProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      this.provideAudioPositionProxyProvider = DoubleCheck.provider(ProxyModule_ProvideAudioPositionProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      // Receives three still-empty delegates: offline content proxy, download controller and
      // settings data. All three are filled further down this method, before any get() can happen.
      this.providesPlayerInputApiProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerInputApiFactory.create(playerModuleParam, provideAppContextProvider, provideContentFilesRepositoryProvider, provideAuthProxyProvider, provideOfflineContentProxyProvider, provideCurrentBookProxyProvider, provideNotificationUseCaseProvider, provideOctopusProvider, providePlayerStyleSettingsProvider, provideAppCommonSettingsProvider, provideAppUserSettingsProvider, provideAppScopeProvider, provideSubscriptionRepositoryProvider, providePaymentUseCaseProvider, providePlayerDownloadControllerProvider, provideSettingsDataProvider, provideSettingsRepositoryProvider, providePodcastProxyProvider, provideAudioPositionProxyProvider));
      this.providePlayerAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvidePlayerAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideContentAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideContentAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideSubscriptionAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSubscriptionAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.providesPlayerAnalyticsApiProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerAnalyticsApiFactory.create(playerModuleParam, provideLoginAnalyticEventsProvider, provideScreenAnalyticEventsProvider, providePlayerAnalyticEventsProvider, provideContentAnalyticEventsProvider, provideSubscriptionAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider, provideAppContextProvider, provideComposeClewProvider));
      // Closes the download controller cycle. DoubleCheck makes the player input API and every
      // later consumer share one controller.
      DelegateFactory.setDelegate(providePlayerDownloadControllerProvider, DoubleCheck.provider(PlayerModule_ProvidePlayerDownloadControllerFactory.create(playerModuleParam, provideAppContextProvider, providePlayerDataSourceProvider, providesPlayerInputApiProvider, providesPlayerAnalyticsApiProvider)));
      // The access manager API takes the settings data delegate before it is filled.
      this.provideBookAccessManagerApiProvider = DoubleCheck.provider(CoreModule_ProvideBookAccessManagerApiFactory.create(coreModuleParam, provideSettingsDataProvider, providePurchasedContentRepositoryProvider, providePaymentUseCaseProvider));
      this.provideBookAccessManagerProvider = DoubleCheck.provider(CoreModule_ProvideBookAccessManagerFactory.create(coreModuleParam, provideBookAccessManagerApiProvider));
      // School storage needs only its module, so its position only has to precede the offline
      // content proxy.
      this.provideSchoolStorageProvider = DoubleCheck.provider(StoragesModule_ProvideSchoolStorageFactory.create(storagesModuleParam));
      // Closes the offline content cycle. Neither this nor the previous setDelegate builds
      // anything, so their relative order is free. Both must be set before the first get().
      DelegateFactory.setDelegate(provideOfflineContentProxyProvider, DoubleCheck.provider(ProxyModule_ProvideOfflineContentProxyFactory.create(proxyModuleParam, provideOctopusProvider, provideAppScopeProvider, providePlayerDownloadControllerProvider, provideBookAccessManagerProvider, provideSchoolStorageProvider)));
      this.provideKidsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideKidsInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideChildWishBooksProxyProvider = DoubleCheck.provider(ProxyModule_ProvideChildWishBooksProxyFactory.create(proxyModuleParam, provideAppContextProvider, provideOctopusProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      this.provideChildContentReadProxyProvider = DoubleCheck.provider(ProxyModule_ProvideChildContentReadProxyFactory.create(proxyModuleParam, provideOctopusProvider, provideBookAccessManagerProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      // The kids repository reaches Octopus through the offline content proxy, the kids interactor
      // and both child proxies. This is why Octopus cannot be built before OctopusProvider.
      this.provideKidsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideKidsRepositoryFactory.create(repositoryModuleParam, provideAppCommonSettingsProvider, provideOfflineContentProxyProvider, getChildSettingsStorageProvider, provideKidsInteractorProvider, provideChildWishBooksProxyProvider, provideChildContentReadProxyProvider));
      // OctopusProvider needs the network client, network settings, header generator, kids
      // repository, common settings and remote logger. It is assigned after all of them.
      this.provideOctopusProvider2 = DoubleCheck.provider(OctopusModule_ProvideOctopusProviderFactory.create(octopusModuleParam, provideAppContextProvider, provideNetworkClientProvider, provideNetworkSettingsProvider, providesDefaultHeaderMapGeneratorProvider, provideKidsRepositoryProvider, provideAppCommonSettingsProvider, provideRemoteLoggerProvider));
      // Closes the widest cycle. Every binding above that took provideOctopusProvider now resolves
      // to the single Octopus built from OctopusProvider on first get().
      DelegateFactory.setDelegate(provideOctopusProvider, DoubleCheck.provider(OctopusModule_ProvideOctopusFactory.create(octopusModuleParam, provideOctopusProvider2)));
      // Fills the settings data delegate that the settings repository, player input API and access
      // manager API already hold. It is built from the Octopus delegate set on the line above.
      DelegateFactory.setDelegate(provideSettingsDataProvider, DoubleCheck.provider(CoreModule_ProvideSettingsDataProviderFactory.create(coreModuleParam, provideOctopusProvider)));
      // Image path API, image path manager and image loader manager form a scoped chain, each
      // built once from the one before it.
      this.provideImagePathApiProvider = DoubleCheck.provider(CoreModule_ProvideImagePathApiFactory.create(coreModuleParam, provideSettingsDataProvider));
      this.provideImagePathManagerProvider = DoubleCheck.provider(CoreModule_ProvideImagePathManagerFactory.create(coreModuleParam, provideImagePathApiProvider));
      this.provideImageLoaderManagerProvider = DoubleCheck.provider(CoreModule_ProvideImageLoaderManagerFactory.create(coreModuleParam, provideImagePathManagerProvider));
      this.provideWishBooksProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishBooksProxyFactory.create(proxyModuleParam, provideAppContextProvider, provideOctopusProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      // Scoped and without dependencies, so one network exception provider is shared by all
      // consumers.
      this.provideNetworkExceptionProvider = DoubleCheck.provider(CoreModule_ProvideNetworkExceptionProviderFactory.create(coreModuleParam));
      // Unscoped: every get() builds a new book wish service around the same scoped common
      // settings and wish proxies. The action sheet API keeps the one it received when it was
      // built.
      this.provideBookWishServiceProvider = CoreModule_ProvideBookWishServiceFactory.create(coreModuleParam, provideAppCommonSettingsProvider, provideChildWishBooksProxyProvider, provideWishBooksProxyProvider);
      this.provideContentReadProxyProvider = DoubleCheck.provider(ProxyModule_ProvideContentReadProxyFactory.create(proxyModuleParam, provideOctopusProvider, provideBookAccessManagerProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      // Unscoped like the book wish service. Each get() makes a new content read service over the
      // shared child and regular read proxies.
      this.provideContentReadServiceProvider = CoreModule_ProvideContentReadServiceFactory.create(coreModuleParam, provideAppCommonSettingsProvider, provideChildContentReadProxyProvider, provideContentReadProxyProvider);
      this.provideContentActionSheetApiProvider = DoubleCheck.provider(CoreModule_ProvideContentActionSheetApiFactory.create(coreModuleParam, provideComposeClewProvider, provideSettingsDataProvider, provideLoginAnalyticEventsProvider, provideBookWishServiceProvider, provideContentReadServiceProvider, provideAppCommonSettingsProvider, provideOctopusProvider, provideAppScopeProvider));
      // The channel list is scoped, so the notification channel creator and any other consumer see
      // the same list.
      this.provideChannelInfoListProvider = DoubleCheck.provider(AppModule_ProvideChannelInfoListFactory.create(appModuleParam, provideAppContextProvider));
      this.provideNotificationChannelCreatorProvider = DoubleCheck.provider(AppModule_ProvideNotificationChannelCreatorFactory.create(appModuleParam, provideAppContextProvider, provideChannelInfoListProvider));
      // The statistics time storage comes straight from RoomDependencies with no caching here.
      this.getStatisticsTimeStorageProvider = new GetStatisticsTimeStorageProvider(roomDependenciesParam);
      this.provideStatisticsTimeInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideStatisticsTimeInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideStatisticTimerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStatisticTimerRepositoryFactory.create(repositoryModuleParam, getStatisticsTimeStorageProvider, provideStatisticsTimeInteractorProvider, provideAppScopeProvider));
      // The statistics timer API takes the auth proxy, which is already set by this point.
      this.provideStatisticTimerApiProvider = DoubleCheck.provider(StatisticsTimerModule_ProvideStatisticTimerApiFactory.create(statisticsTimerModuleParam, provideAuthProxyProvider, provideStatisticTimerRepositoryProvider));
      // Unscoped: each get() wraps the same scoped statistics timer API in a new manager.
      this.provideStatisticsTimerManagerProvider = CoreModule_ProvideStatisticsTimerManagerFactory.create(coreModuleParam, provideStatisticTimerApiProvider);
      this.provideReaderAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideReaderAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideEpubPositionProxyProvider = DoubleCheck.provider(ProxyModule_ProvideEpubPositionProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      this.providePdfPositionProxyProvider = DoubleCheck.provider(ProxyModule_ProvidePdfPositionProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      // Takes the offline content proxy and download controller, both already filled above. The
      // timer API is scoped, so it is built only once.
      this.provideAnalyticContentTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory.create(analyticTimerModuleParam, provideBookAccessManagerProvider, provideReaderAnalyticEventsProvider, providePlayerAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider, provideAudioPositionProxyProvider, provideEpubPositionProxyProvider, providePdfPositionProxyProvider, provideOfflineContentProxyProvider, providePlayerDownloadControllerProvider));
      // Unscoped: each get() wraps the shared analytic content timer API in a new manager.
      this.provideAnalyticTimerManagerProvider = CoreModule_ProvideAnalyticTimerManagerFactory.create(coreModuleParam, provideAnalyticContentTimerApiProvider);
      this.providePaymentPartnersInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePaymentPartnersInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.providePaymentPartnersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePaymentPartnersRepositoryFactory.create(repositoryModuleParam, providePaymentPartnersInteractorProvider));
      this.providePaymentPartnersTimerApiProvider = DoubleCheck.provider(PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory.create(paymentPartnersTimerModuleParam, providePaymentPartnersRepositoryProvider, provideEpubPositionProxyProvider, providePdfPositionProxyProvider, provideAudioPositionProxyProvider, provideBookAccessManagerProvider, provideAuthProxyProvider));
      // Unscoped: each get() wraps the shared payment partners timer API in a new manager.
      this.providePaymentPartnersTimerManagerProvider = CoreModule_ProvidePaymentPartnersTimerManagerFactory.create(coreModuleParam, providePaymentPartnersTimerApiProvider);
      // Unscoped: every get() calls the module method again with freshly built statistics,
      // analytic and payment partners managers. The timer APIs underneath stay shared.
      this.provideTimerManagersProvider = CoreModule_ProvideTimerManagersFactory.create(coreModuleParam, provideStatisticsTimerManagerProvider, provideAnalyticTimerManagerProvider, providePaymentPartnersTimerManagerProvider);
    }
  }
}
