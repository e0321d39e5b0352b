package ru.telvolin.books.droid.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.droid.di.module.AnalyticModule;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideDivinationAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideParallelReadingAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvidePushProviderFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSchoolAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProviderProfileAnalyticEventFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule;
import ru.telvolin.books.droid.di.module.AppModule;
import ru.telvolin.books.droid.di.module.AppModule_ProvideMtsDeeplinkControllerFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvidePollTimerFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule;
import ru.telvolin.books.droid.di.module.ChildModule;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildInputApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildOutputApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildSchoolApiFactory;
import ru.telvolin.books.droid.di.module.CoinsModule;
import ru.telvolin.books.droid.di.module.CoinsModule_ProvideInputCoinsApiFactory;
import ru.telvolin.books.droid.di.module.CoinsModule_ProvideOutputCoinsApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideComicsInputApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideComicsReaderAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideComicsReaderOutputApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideDownloadServiceApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvidePdfSettingsApiFactory;
import ru.telvolin.books.droid.di.module.CompilationModule;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideBookmarksServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideLoadBookImageFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePdfBookmarksServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePodcastActionSheetApiFactory;
import ru.telvolin.books.droid.di.module.CurtainModule;
import ru.telvolin.books.droid.di.module.DivinationModule;
import ru.telvolin.books.droid.di.module.DivinationModule_ProvideAnalyticsDivinationApiFactory;
import ru.telvolin.books.droid.di.module.DivinationModule_ProvideInputDivinationApiFactory;
import ru.telvolin.books.droid.di.module.DivinationModule_ProvideOutputDivinationApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideEpubAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideEpubInputApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideEpubOutputApiFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule;
import ru.telvolin.books.droid.di.module.FeedModule;
import ru.telvolin.books.droid.di.module.FeedbackModule;
import ru.telvolin.books.droid.di.module.FeedbackModule_ProvideInputFeedBackApiFactory;
import ru.telvolin.books.droid.di.module.InteractorModule;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideCommonInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideDivinationInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideFeedbackInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideParallelReadingInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideProfileInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideReaderErrorsInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideWalletInteractorFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory;
import ru.telvolin.books.droid.di.module.LoginModule;
import ru.telvolin.books.droid.di.module.LoginModule_ProvideLoginInputApiFactory;
import ru.telvolin.books.droid.di.module.LoginModule_ProvideLoginOutputApiFactory;
import ru.telvolin.books.droid.di.module.NavigationModule;
import ru.telvolin.books.droid.di.module.NetworkModule;
import ru.telvolin.books.droid.di.module.OctopusModule;
import ru.telvolin.books.droid.di.module.OfferModule;
import ru.telvolin.books.droid.di.module.OrientationModule;
import ru.telvolin.books.droid.di.module.ParallelReadingModule;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory;
import ru.telvolin.books.droid.di.module.PaymentPartnersTimerModule;
import ru.telvolin.books.droid.di.module.PdfReaderModule;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvidePdfAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvidePdfManagersApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvidePdfReaderSettingsApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvideSchoolPdfReaderApiFactory;
import ru.telvolin.books.droid.di.module.PdfViewerModule;
import ru.telvolin.books.droid.di.module.PdfViewerModule_ProvidePdfViewerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvideEndDialogPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePayRoadMapPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvideStreamingOnboardingPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidesPlayerOutputApiFactory;
import ru.telvolin.books.droid.di.module.PollModule;
import ru.telvolin.books.droid.di.module.PremiumModule;
import ru.telvolin.books.droid.di.module.PremiumModule_ProvidePremiumInputApiFactory;
import ru.telvolin.books.droid.di.module.PremiumModule_ProvidePremiumScreenAnalyticApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvideAnalyticsProfileApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvideInputProfileApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvideOutputProfileApiFactory;
import ru.telvolin.books.droid.di.module.ProxyModule;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideEpubBookmarksProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvidePdfBookmarksProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideUpdateOfflineProxyFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule;
import ru.telvolin.books.droid.di.module.RemoteConfigModule;
import ru.telvolin.books.droid.di.module.RepositoryModule;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideCommonApiManagerFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideDivinationRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideFeedbackRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideParallelReadingRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideProfileRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideReaderErrorsRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideSchoolCatalogRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideWalletRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideWebReaderRepositoryFactory;
import ru.telvolin.books.droid.di.module.SchoolModule;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideOutputSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SearchModule;
import ru.telvolin.books.droid.di.module.SettingsModule;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppRatingSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideEpubStyleSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidePdfStylesSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideReaderBrightnessSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidesReaderSettingsFactory;
import ru.telvolin.books.droid.di.module.SplashModule;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideAnalyticSplashApiFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideInputSplashApiFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideOutputSplashApiFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideSplashPollApiFactory;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule;
import ru.telvolin.books.droid.di.module.StoragesModule;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideBookStorageFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideComicsStorageFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvidePressStorageFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideSummaryStorageFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory;
import ru.telvolin.books.droid.di.module.TopGenresModule;
import ru.telvolin.books.droid.di.module.TopGenresModule_ProvideInputTopGenresApiFactory;
import ru.telvolin.books.droid.di.module.TopGenresModule_ProvideOutputTopGenresApiFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideEncryptionRepositoryFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideUpdateUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideVersionUpdateUseCaseFactory;
import ru.telvolin.books.droid.di.module.WalletModule;
import ru.telvolin.books.droid.di.module.WalletModule_ProvideInputWalletApiFactory;
import ru.telvolin.books.droid.di.module.WalletModule_ProvideOutputWalletApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule;
import ru.telvolin.books.droid.di.module.card.MultiCardModule;
import ru.telvolin.books.droid.di.module.card.PodcastsModule;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule_ProvideAnalyticSeriesApiFactory;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule_ProvideInputApiFactory;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule_ProvideOutputApiFactory;
import ru.telvolin.books.droid.source.manager.CommonApiManager;
import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.DivinationRepository;
import ru.telvolin.books.droid.source.repository.FeedbackRepository;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.droid.source.usecase.EncryptionUseCase;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.interactors.CommonInteractor;
import ru.telvolin.books.interactors.divination.DivinationInteractor;
import ru.telvolin.books.interactors.feedback.FeedbackInteractor;
import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaManager;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.divination.DivinationAnalyticEvents;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.room.di.RoomDependencies;
import ru.telvolin.books.room.storage.PaymentStorage;
import ru.telvolin.books.room.storage.ReaderErrorsStorage;
import ru.telvolin.books.series.di.api.AnalyticSeriesApi;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppRatingSettings;
import ru.telvolin.books.settings.AppSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.books.settings.EpubStylesSettings;
import ru.telvolin.books.splash.di.api.AnalyticSplashApi;
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi;
import ru.telvolin.clew.modo.Clew;

/**
 * Holds the application-wide component implementation. Every binding reachable from AppComponent
 * is wired inside AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Provider fields are set by the initialize methods, not at declaration, so each one is null
   * until the method that sets it has run. Any get() or factory that reads a field before then
   * receives null instead of a provider.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<PaymentStorage> getPaymentStorageProvider;

    private Provider<ReaderErrorsStorage> getReaderErrorsStorageProvider;

    private Provider<AdultRepository> provideAdultRepositoryProvider;

    private Provider<AnalyticSeriesApi> provideAnalyticSeriesApiProvider;

    private Provider<AnalyticSplashApi> provideAnalyticSplashApiProvider;

    private Provider<AnalyticSubscriptionOnBoardingApi> provideAnalyticSubscriptionsOnBoardingApiProvider;

    private Provider<AnalyticsDivinationApi> provideAnalyticsDivinationApiProvider;

    private Provider<AnalyticsLastOpenedBookWidgetApi> provideAnalyticsLastOpenedBookWidgetApiProvider;

    private Provider<AnalyticProfileApi> provideAnalyticsProfileApiProvider;

    private Provider<AppCommonSettings> provideAppCommonSettingsProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<AppMetricaAgent> provideAppMetricaAgentProvider;

    private Provider<AppMetricaManager> provideAppMetricaManagerProvider;

    private Provider<AppRatingSettings> provideAppRatingSettingsProvider;

    private Provider<AppCoroutineScope> provideAppScopeProvider;

    private Provider<AppSettings> provideAppSettingsProvider;

    private Provider<AppUserSettings> provideAppUserSettingsProvider;

    private Provider<AppsFlyerAnalyticAgent> provideAppsFlyerAnalyticAgentProvider;

    private Provider<AppsFlyerAnalyticEvents> provideAppsFlyerAnalyticEventsProvider;

    private Provider<AuthProxy> provideAuthProxyProvider;

    private Provider<ContentAccessManager> provideBookAccessManagerProvider;

    private Provider<BookStorage> provideBookStorageProvider;

    private Provider<BookWishService> provideBookWishServiceProvider;

    private Provider<EpubBookmarksService> provideBookmarksServiceProvider;

    private Provider<ChildAnalyticsApi> provideChildAnalyticsApiProvider;

    private Provider<ChildContentReadProxy> provideChildContentReadProxyProvider;

    private Provider<ChildInputApi> provideChildInputApiProvider;

    private Provider<ChildOutputApi> provideChildOutputApiProvider;

    private Provider<ChildSchoolApi> provideChildSchoolApiProvider;

    private Provider<ChildWishBooksProxy> provideChildWishBooksProxyProvider;

    private Provider<Clew> provideClewProvider;

    private Provider<CoinsRepository> provideCoinsRepositoryProvider;

    private Provider<ComicsReaderInputApi> provideComicsInputApiProvider;

    private Provider<ComicsReaderAnalyticsApi> provideComicsReaderAnalyticsApiProvider;

    private Provider<ComicsReaderOutputApi> provideComicsReaderOutputApiProvider;

    private Provider<ComicsStorage> provideComicsStorageProvider;

    private Provider<CommonApiManager> provideCommonApiManagerProvider;

    private Provider<CommonInteractor> provideCommonInteractorProvider;

    private Provider<ComposeClew> provideComposeClewProvider;

    private Provider<ContentActionSheetApi> provideContentActionSheetApiProvider;

    private Provider<ContentAnalyticEvents> provideContentAnalyticEventsProvider;

    private Provider<ContentReadProxy> provideContentReadProxyProvider;

    private Provider<ContentReadService> provideContentReadServiceProvider;

    private Provider<CurrentBookProxy> provideCurrentBookProxyProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<DivinationAnalyticEvents> provideDivinationAnalyticEventsProvider;

    private Provider<DivinationInteractor> provideDivinationInteractorProvider;

    private Provider<DivinationRepository> provideDivinationRepositoryProvider;

    private Provider<DownloadServiceApi> provideDownloadServiceApiProvider;

    private Provider<DownloadUseCase> provideDownloadUseCaseProvider;

    private Provider<EncryptionUseCase> provideEncryptionRepositoryProvider;

    private Provider<EndDialogPlayerApi> provideEndDialogPlayerApiProvider;

    private Provider<EpubAnalyticsApi> provideEpubAnalyticsApiProvider;

    private Provider<EpubBookmarksProxy> provideEpubBookmarksProxyProvider;

    private Provider<EpubInputApi> provideEpubInputApiProvider;

    private Provider<EpubOutputApi> provideEpubOutputApiProvider;

    private Provider<EpubPositionProxy> provideEpubPositionProxyProvider;

    private Provider<EpubStylesSettings> provideEpubStyleSettingsProvider;

    private Provider<FeedbackInteractor> provideFeedbackInteractorProvider;

    private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

    private Provider<IdTokenRepository> provideIdTokenRepositoryProvider;

    private Provider<ImageLoaderManager> provideImageLoaderManagerProvider;

    /**
     * Third wiring stage. The order of the assignments is the dependency order: each factory gets
     * the current value of every field passed to it. So a field used here has to be set either on
     * an earlier line of this method or before this method is called. Moving a line above the line
     * that sets one of its inputs would pass null into that factory. Most bindings are wrapped in
     * DoubleCheck.provider, which runs the factory on the first get(), keeps the result and
     * returns it on every later call. The first creation is synchronized, so concurrent first
     * calls still produce one shared instance.
     */
    private void initialize3(AppModule appModule, PaymentModule paymentModule,
        AnalyticModule analyticModule, RepositoryModule repositoryModule, CoreModule coreModule,
        NavigationModule navigationModule, SearchModule searchModule, FavoriteModule favoriteModule,
        CurtainModule curtainModule, CompilationModule compilationModule, FeedModule feedModule,
        AuthorCardModule authorCardModule, PublishersCardModule publishersCardModule,
        InteractorModule interactorModule, MultiCardModule multiCardModule,
        ProfileModule profileModule, WorkerModule workerModule,
        SubscriptionModule subscriptionModule, SeriesCardModule seriesCardModule,
        CoinsModule coinsModule, PlayerModule playerModule, ChildModule childModule,
        SettingsModule settingsModule, NetworkModule networkModule, OctopusModule octopusModule,
        TopGenresModule topGenresModule, EpubModule epubModule, DivinationModule divinationModule,
        FeedbackModule feedbackModule, WalletModule walletModule, SplashModule splashModule,
        StatisticsTimerModule statisticsTimerModule, AnalyticTimerModule analyticTimerModule,
        PaymentPartnersTimerModule paymentPartnersTimerModule,
        LastOpenedBookModule lastOpenedBookModule, LoginModule loginModule,
        PdfReaderModule pdfReaderModule, PdfViewerModule pdfViewerModule,
        SchoolModule schoolModule, StoragesModule storagesModule, UseCaseModule useCaseModule,
        ArticleCardModule articleCardModule, PremiumModule premiumModule, PollModule pollModule,
        OrientationModule orientationModule, ComicsModule comicsModule,
        ParallelReadingModule parallelReadingModule, ProxyModule proxyModule,
        SubscriptionsOnBoardingModule subscriptionsOnBoardingModule,
        PodcastsModule podcastsModule, OfferModule offerModule,
        RemoteConfigModule remoteConfigModule, RoomDependencies roomDependencies,
        Application application) {
      // Set before the profile repository, which takes this provider. The login input API takes
      // that repository in turn.
      this.provideProfileInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideProfileInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Both the profile input API and the login input API depend on this repository, so it has to
      // stay above them.
      this.provideProfileRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProfileRepositoryFactory.create(repositoryModule, provideAppContextProvider, provideAppScopeProvider, provideDispatcherProvider, provideProfileInteractorProvider, provideAppUserSettingsProvider));
      // Read by the profile input and output APIs, so it stays above both. It is cached, so both
      // share one settings object.
      this.provideAppRatingSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppRatingSettingsFactory.create(settingsModule, providePrefsProvider));
      // The press, book, summary and comics storages are each created once and shared by the
      // profile input API and the feedback repository. They must be set before either of those is
      // wired.
      this.providePressStorageProvider = DoubleCheck.provider(StoragesModule_ProvidePressStorageFactory.create(storagesModule));
      this.provideBookStorageProvider = DoubleCheck.provider(StoragesModule_ProvideBookStorageFactory.create(storagesModule));
      this.provideSummaryStorageProvider = DoubleCheck.provider(StoragesModule_ProvideSummaryStorageFactory.create(storagesModule));
      this.provideComicsStorageProvider = DoubleCheck.provider(StoragesModule_ProvideComicsStorageFactory.create(storagesModule));
      // The longest dependency list in this stage. Every field named here that this method sets
      // (storages, rating settings, profile repository) is assigned above. The rest must already
      // be set before this method runs.
      this.provideInputProfileApiProvider = DoubleCheck.provider(ProfileModule_ProvideInputProfileApiFactory.create(profileModule, provideProfileRepositoryProvider, providePaymentUseCaseProvider, provideOfflineContentProxyProvider, provideCoinsRepositoryProvider, provideAuthProxyProvider, provideIdTokenRepositoryProvider, provideAppCommonSettingsProvider, provideSettingsDataProvider, providePlayerDownloadControllerProvider, provideAppRatingSettingsProvider, providePurchasedContentRepositoryProvider, provideAppContextProvider, provideAdultRepositoryProvider, provideOwnStorageProvider, providePressStorageProvider, provideBookStorageProvider, provideSummaryStorageProvider, provideSchoolStorageProvider, provideComicsStorageProvider, provideNotificationRepositoryProvider, provideAppScopeProvider, provideSchoolRepositoryProvider, provideSubscriptionRepositoryProvider));
      // Shares the cached rating settings instance with the profile input API.
      this.provideOutputProfileApiProvider = DoubleCheck.provider(ProfileModule_ProvideOutputProfileApiFactory.create(profileModule, provideComposeClewProvider, provideSettingsDataProvider, provideAppRatingSettingsProvider, provideAppContextProvider));
      // Must precede the analytics profile API, which takes this events provider.
      this.providerProfileAnalyticEventProvider = DoubleCheck.provider(AnalyticModule_ProviderProfileAnalyticEventFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      // Combines the login, subscription and profile event sources. The profile events provider
      // was set on the line just above.
      this.provideAnalyticsProfileApiProvider = DoubleCheck.provider(ProfileModule_ProvideAnalyticsProfileApiFactory.create(profileModule, provideLoginAnalyticEventsProvider, provideSubscriptionAnalyticEventsProvider, providerProfileAnalyticEventProvider, provideAppMetricaAgentProvider, provideAppContextProvider));
      // These three series card providers each go through the same seriesCardModule. The plain
      // names provideInputApiProvider and provideOutputApiProvider belong to the series card, not
      // to any other feature.
      this.provideInputApiProvider = DoubleCheck.provider(SeriesCardModule_ProvideInputApiFactory.create(seriesCardModule, provideMultiCardRepositoryProvider, provideOctopusProvider, provideNotificationRepositoryProvider));
      this.provideOutputApiProvider = DoubleCheck.provider(SeriesCardModule_ProvideOutputApiFactory.create(seriesCardModule, provideComposeClewProvider));
      this.provideAnalyticSeriesApiProvider = DoubleCheck.provider(SeriesCardModule_ProvideAnalyticSeriesApiFactory.create(seriesCardModule, provideLoginAnalyticEventsProvider, provideContentAnalyticEventsProvider));
      // The input coins API shares the cached coins repository and auth proxy with the other
      // consumers of those providers.
      this.provideInputCoinsApiProvider = DoubleCheck.provider(CoinsModule_ProvideInputCoinsApiFactory.create(coinsModule, provideCoinsRepositoryProvider, provideAuthProxyProvider));
      this.provideOutputCoinsApiProvider = DoubleCheck.provider(CoinsModule_ProvideOutputCoinsApiFactory.create(coinsModule, provideComposeClewProvider));
      // The podcast action sheet takes the general content action sheet API as an input, so that
      // provider must already be set before this method runs.
      this.providePodcastActionSheetApiProvider = DoubleCheck.provider(CoreModule_ProvidePodcastActionSheetApiFactory.create(coreModule, provideComposeClewProvider, provideBookWishServiceProvider, provideContentReadServiceProvider, providePlayerDownloadControllerProvider, provideAppScopeProvider, provideContentActionSheetApiProvider, provideAuthProxyProvider, provideOfflineContentProxyProvider));
      this.providesPlayerOutputApiProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerOutputApiFactory.create(playerModule, provideNotificationRepositoryProvider, provideSettingsDataProvider, provideAppCommonSettingsProvider, provideComposeClewProvider));
      this.provideEndDialogPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvideEndDialogPlayerApiFactory.create(playerModule, provideComposeClewProvider, provideAppScopeProvider));
      // The pay roadmap provider it receives must already be set before this method runs.
      this.providePayRoadMapPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvidePayRoadMapPlayerApiFactory.create(playerModule, providePayRoadmapProvider, provideAppScopeProvider));
      // Not wrapped in DoubleCheck: every get() runs the factory again and returns a new object,
      // unlike the cached bindings around it. Wrapping it would turn it into one shared instance.
      // It must be assigned before the purchase-by-coins player API on the next line, which takes
      // it.
      this.providePurchaseCoinsRoadMapFactoryProvider = PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory.create(paymentModule, providePurchaseCoinsRoadMapInputApiProvider);
      // Takes the unscoped roadmap factory provider set just above. The player API itself is
      // cached.
      this.providePurchaseByCoinsMapPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory.create(playerModule, providePurchaseCoinsRoadMapFactoryProvider, provideAppScopeProvider));
      this.provideStreamingOnboardingPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvideStreamingOnboardingPlayerApiFactory.create(playerModule, provideAppUserSettingsProvider));
      // The child input API wires many shared collaborators (repositories, proxies, access
      // manager). All of them must be set before this method runs, since none is assigned earlier
      // in it.
      this.provideChildInputApiProvider = DoubleCheck.provider(ChildModule_ProvideChildInputApiFactory.create(childModule, provideKidsRepositoryProvider, provideChildWishBooksProxyProvider, provideChildContentReadProxyProvider, provideSchoolRepositoryProvider, providePaymentUseCaseProvider, provideOctopusProvider, provideAuthProxyProvider, provideBookAccessManagerProvider, provideNotificationRepositoryProvider, provideOfflineContentProxyProvider));
      this.provideChildOutputApiProvider = DoubleCheck.provider(ChildModule_ProvideChildOutputApiFactory.create(childModule, providePlayerServiceControllerProvider, provideComposeClewProvider));
      this.provideChildAnalyticsApiProvider = DoubleCheck.provider(ChildModule_ProvideChildAnalyticsApiFactory.create(childModule, provideLoginAnalyticEventsProvider, provideReaderAnalyticEventsProvider, providePlayerAnalyticEventsProvider, provideContentAnalyticEventsProvider, provideSessionAnalyticEventsProvider));
      // Must be set before the child school API and the school input API, which both take this
      // provider.
      this.provideLoadBookImageProvider = DoubleCheck.provider(CoreModule_ProvideLoadBookImageFactory.create(coreModule, provideImageLoaderManagerProvider));
      // Uses the image-loading provider from the line above.
      this.provideChildSchoolApiProvider = DoubleCheck.provider(ChildModule_ProvideChildSchoolApiFactory.create(childModule, provideSchoolRepositoryProvider, provideLoadBookImageProvider, provideClewProvider));
      this.provideInputTopGenresApiProvider = DoubleCheck.provider(TopGenresModule_ProvideInputTopGenresApiFactory.create(topGenresModule, provideTopGenresRepositoryProvider));
      this.provideOutputTopGenresApiProvider = DoubleCheck.provider(TopGenresModule_ProvideOutputTopGenresApiFactory.create(topGenresModule, provideComposeClewProvider));
      this.provideOutputSubscriptionsOnBoardingApiProvider = DoubleCheck.provider(SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory.create(subscriptionsOnBoardingModule, provideComposeClewProvider));
      this.provideInputSubscriptionsOnBoardingApiProvider = DoubleCheck.provider(SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory.create(subscriptionsOnBoardingModule, provideAppUserSettingsProvider));
      this.provideAnalyticSubscriptionsOnBoardingApiProvider = DoubleCheck.provider(SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory.create(subscriptionsOnBoardingModule, provideSubscriptionAnalyticEventsProvider));
      // Set before the reader errors repository, which takes it.
      this.provideReaderErrorsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideReaderErrorsInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Created directly from roomDependencies rather than through a module factory, and not
      // wrapped in DoubleCheck. Nothing at this level caches what it returns. It must precede the
      // reader errors repository.
      this.getReaderErrorsStorageProvider = new GetReaderErrorsStorageProvider(roomDependencies);
      // Needs the interactor and storage providers from the two lines above. The epub input API
      // and the update use case both take this repository, so it stays above them.
      this.provideReaderErrorsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReaderErrorsRepositoryFactory.create(repositoryModule, provideReaderErrorsInteractorProvider, getReaderErrorsStorageProvider));
      // Must precede the epub input API, which takes it.
      this.provideWebReaderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWebReaderRepositoryFactory.create(repositoryModule, provideAppContextProvider));
      this.provideParallelReadingInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideParallelReadingInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Depends on the parallel reading interactor from the line above. It must be set before the
      // epub input API.
      this.provideParallelReadingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideParallelReadingRepositoryFactory.create(repositoryModule, provideParallelReadingInteractorProvider, provideAppContextProvider));
      // Shared by the epub input API and the epub analytics API, so it is set before both.
      this.provideEpubStyleSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideEpubStyleSettingsFactory.create(settingsModule, provideAppContextProvider));
      // Uses the reader errors, web reader, parallel reading and epub style providers set above.
      // Its other inputs must already be set before this method runs.
      this.provideEpubInputApiProvider = DoubleCheck.provider(EpubModule_ProvideEpubInputApiFactory.create(epubModule, provideAppContextProvider, providePlayerServiceControllerProvider, provideComposeClewProvider, provideAuthProxyProvider, provideAppScopeProvider, provideCurrentBookProxyProvider, provideDownloadUseCaseProvider, provideOfflineContentProxyProvider, provideOwnStorageProvider, provideEpubPositionProxyProvider, provideAppCommonSettingsProvider, provideReaderErrorsRepositoryProvider, provideOctopusProvider, provideWebReaderRepositoryProvider, provideSubscriptionRepositoryProvider, providePaymentUseCaseProvider, provideNotificationRepositoryProvider, provideSettingsDataProvider, provideSettingsRepositoryProvider, provideParallelReadingRepositoryProvider, provideEpubStyleSettingsProvider, provideWaterBaseRemoteConfigApiProvider));
      // Set before the epub output API and the splash output API, which both take this deeplink
      // controller.
      this.provideMtsDeeplinkControllerProvider = DoubleCheck.provider(AppModule_ProvideMtsDeeplinkControllerFactory.create(appModule, provideAppCommonSettingsProvider, provideAppContextProvider, provideComposeClewProvider));
      this.provideEpubOutputApiProvider = DoubleCheck.provider(EpubModule_ProvideEpubOutputApiFactory.create(epubModule, provideComposeClewProvider, provideMtsDeeplinkControllerProvider, provideAppCommonSettingsProvider));
      // Must precede the epub analytics API, which takes this events provider.
      this.provideParallelReadingAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideParallelReadingAnalyticEventsFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideEpubAnalyticsApiProvider = DoubleCheck.provider(EpubModule_ProvideEpubAnalyticsApiFactory.create(epubModule, provideLoginAnalyticEventsProvider, provideReaderAnalyticEventsProvider, provideQuotesAnalyticEventsProvider, provideScreenAnalyticEventsProvider, provideAppScopeProvider, provideEpubStyleSettingsProvider, provideContentAnalyticEventsProvider, provideSubscriptionAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider, provideAppContextProvider, provideParallelReadingAnalyticEventsProvider, provideWishQuoteProxyProvider));
      // The epub bookmarks service and the update use case both take this proxy, so it comes
      // first.
      this.provideEpubBookmarksProxyProvider = DoubleCheck.provider(ProxyModule_ProvideEpubBookmarksProxyFactory.create(proxyModule, provideOctopusProvider));
      // Depends on the epub bookmarks proxy from the line above.
      this.provideBookmarksServiceProvider = DoubleCheck.provider(CoreModule_ProvideBookmarksServiceFactory.create(coreModule, provideEpubBookmarksProxyProvider));
      this.provideParallelReadingRoadMapApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory.create(parallelReadingModule, provideNetworkCheckerProvider, provideNotificationRepositoryProvider, provideAppUserSettingsProvider));
      // The divination chain runs interactor, then repository, then input API, and has to keep
      // that order.
      this.provideDivinationInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDivinationInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideDivinationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDivinationRepositoryFactory.create(repositoryModule, provideDivinationInteractorProvider));
      this.provideInputDivinationApiProvider = DoubleCheck.provider(DivinationModule_ProvideInputDivinationApiFactory.create(divinationModule, provideDivinationRepositoryProvider, provideSettingsDataProvider));
      this.provideOutputDivinationApiProvider = DoubleCheck.provider(DivinationModule_ProvideOutputDivinationApiFactory.create(divinationModule, provideComposeClewProvider));
      // Must precede the divination analytics API, which takes this events provider.
      this.provideDivinationAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideDivinationAnalyticEventsFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideAnalyticsDivinationApiProvider = DoubleCheck.provider(DivinationModule_ProvideAnalyticsDivinationApiFactory.create(divinationModule, provideDivinationAnalyticEventsProvider, provideScreenAnalyticEventsProvider));
      // Set before the feedback repository, which takes it.
      this.provideFeedbackInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFeedbackInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Uses the payment storage provider together with the four storages set earlier in this
      // method. The payment storage provider is not assigned here, so it must be set before this
      // method runs.
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFeedbackRepositoryFactory.create(repositoryModule, provideAppContextProvider, provideFeedbackInteractorProvider, provideWishBooksProxyProvider, provideContentReadProxyProvider, providePlayerDownloadControllerProvider, getPaymentStorageProvider, provideAuthProxyProvider, providePressStorageProvider, provideBookStorageProvider, provideSummaryStorageProvider, provideCurrentBookProxyProvider, provideOfflineContentProxyProvider));
      // Depends on the feedback repository from the line above.
      this.provideInputFeedBackApiProvider = DoubleCheck.provider(FeedbackModule_ProvideInputFeedBackApiFactory.create(feedbackModule, provideFeedbackRepositoryProvider, provideAuthProxyProvider, provideNotificationRepositoryProvider));
      // Both the update use case and the pdf bookmarks service take this proxy, so it is set
      // before them.
      this.providePdfBookmarksProxyProvider = DoubleCheck.provider(ProxyModule_ProvidePdfBookmarksProxyFactory.create(proxyModule, provideOctopusProvider));
      // Set before the update use case, which takes it.
      this.provideUpdateOfflineProxyProvider = DoubleCheck.provider(ProxyModule_ProvideUpdateOfflineProxyFactory.create(proxyModule, provideOctopusProvider));
      // Gathers the bookmark, offline, reader errors and other sync sources set above. It must
      // precede the splash input API.
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUpdateUseCaseFactory.create(useCaseModule, provideWishQuoteProxyProvider, provideWishBooksProxyProvider, provideWishAuthorsProxyProvider, provideEpubBookmarksProxyProvider, provideContentReadProxyProvider, provideWishCollectionProxyProvider, provideMultiCardRepositoryProvider, providePurchasedContentRepositoryProvider, provideSubscriptionRepositoryProvider, provideAppScopeProvider, provideReaderErrorsRepositoryProvider, providePdfBookmarksProxyProvider, provideAuthProxyProvider, provideAppCommonSettingsProvider, provideUpdateOfflineProxyProvider));
      // Must precede the splash input API, which takes this use case.
      this.provideVersionUpdateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideVersionUpdateUseCaseFactory.create(useCaseModule, provideAppScopeProvider, provideSettingsRepositoryProvider, provideNetworkCheckerProvider, provideSettingsDataProvider, provideAppSettingsProvider));
      // Relies on the update and version update use cases from the two lines above.
      this.provideInputSplashApiProvider = DoubleCheck.provider(SplashModule_ProvideInputSplashApiFactory.create(splashModule, provideAppScopeProvider, provideSettingsRepositoryProvider, provideSettingsDataProvider, provideCurrentBookProxyProvider, provideAppSettingsProvider, provideAppCommonSettingsProvider, provideUpdateUseCaseProvider, provideAuthProxyProvider, provideAppsFlyerAnalyticAgentProvider, provideAppMetricaManagerProvider, provideVersionUpdateUseCaseProvider));
      // Shares the cached deeplink controller with the epub output API.
      this.provideOutputSplashApiProvider = DoubleCheck.provider(SplashModule_ProvideOutputSplashApiFactory.create(splashModule, provideComposeClewProvider, provideSettingsDataProvider, provideBookAccessManagerProvider, provideMtsDeeplinkControllerProvider, provideAppContextProvider));
      this.provideAnalyticSplashApiProvider = DoubleCheck.provider(SplashModule_ProvideAnalyticSplashApiFactory.create(splashModule, provideLoginAnalyticEventsProvider, provideSessionAnalyticEventsProvider));
      // Not wrapped in DoubleCheck: each get() creates a new poll timer. It must be assigned
      // before the splash poll API on the next line, which takes it.
      this.providePollTimerProvider = AppModule_ProvidePollTimerFactory.create(appModule, provideAppScopeProvider);
      // Takes the unscoped poll timer provider set on the line above. The poll API itself is
      // cached.
      this.provideSplashPollApiProvider = DoubleCheck.provider(SplashModule_ProvideSplashPollApiFactory.create(splashModule, providePollTimerProvider, provideAppCommonSettingsProvider, providePollManagerProvider, provideComposeClewProvider, provideAppScopeProvider));
      // The wallet chain runs interactor, then repository, then API. The repository is also used
      // by the school input API.
      this.provideWalletInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideWalletInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Set before the wallet input API and the school input API, which both take it.
      this.provideWalletRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWalletRepositoryFactory.create(repositoryModule, provideWalletInteractorProvider));
      this.provideInputWalletApiProvider = DoubleCheck.provider(WalletModule_ProvideInputWalletApiFactory.create(walletModule, provideNetworkSettingsProvider, provideWalletRepositoryProvider, provideAuthProxyProvider));
      this.provideOutputWalletApiProvider = DoubleCheck.provider(WalletModule_ProvideOutputWalletApiFactory.create(walletModule, provideComposeClewProvider));
      this.provideInputLastOpenedBookWidgetApiProvider = DoubleCheck.provider(LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory.create(lastOpenedBookModule, provideCurrentBookProxyProvider, provideEpubPositionProxyProvider, providePdfPositionProxyProvider, provideBookAccessManagerProvider, providePlayerServiceControllerProvider));
      this.provideOutputLastOpenedBookWidgetApiProvider = DoubleCheck.provider(LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory.create(lastOpenedBookModule, provideComposeClewProvider, provideBookAccessManagerProvider, provideAppScopeProvider));
      this.provideAnalyticsLastOpenedBookWidgetApiProvider = DoubleCheck.provider(LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory.create(lastOpenedBookModule, provideContentAnalyticEventsProvider));
      // Built from the analytic module alone, with no other dependencies.
      this.providePushProvider = DoubleCheck.provider(AnalyticModule_ProvidePushProviderFactory.create(analyticModule));
      // Takes the profile repository set at the top of this method.
      this.provideLoginInputApiProvider = DoubleCheck.provider(LoginModule_ProvideLoginInputApiFactory.create(loginModule, provideAuthProxyProvider, provideOctopusProvider, provideSettingsRepositoryProvider, provideSettingsDataProvider, provideProfileRepositoryProvider, provideAppScopeProvider));
      this.provideLoginOutputApiProvider = DoubleCheck.provider(LoginModule_ProvideLoginOutputApiFactory.create(loginModule, provideComposeClewProvider, provideClewProvider));
      this.providePremiumInputApiProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumInputApiFactory.create(premiumModule, provideAuthProxyProvider));
      this.providePremiumScreenAnalyticApiProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumScreenAnalyticApiFactory.create(premiumModule, provideAppContextProvider, provideSubscriptionAnalyticEventsProvider));
      // Set before the common API manager, which takes it.
      this.provideCommonInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCommonInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Must precede the pdf viewer API, which takes it.
      this.provideCommonApiManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideCommonApiManagerFactory.create(repositoryModule, provideCommonInteractorProvider));
      this.providePdfViewerApiProvider = DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerApiFactory.create(pdfViewerModule, provideAppContextProvider, provideCommonApiManagerProvider));
      // Set before the school pdf reader API, which takes this use case.
      this.provideEncryptionRepositoryProvider = DoubleCheck.provider(UseCaseModule_ProvideEncryptionRepositoryFactory.create(useCaseModule, provideSettingsRepositoryProvider));
      this.provideSchoolPdfReaderApiProvider = DoubleCheck.provider(PdfReaderModule_ProvideSchoolPdfReaderApiFactory.create(pdfReaderModule, provideSchoolRepositoryProvider, provideClewProvider, provideAuthProxyProvider, provideDownloadUseCaseProvider, provideCurrentBookProxyProvider, provideEncryptionRepositoryProvider));
      // Must precede the pdf reader settings API, which takes it.
      this.providesReaderSettingsProvider = DoubleCheck.provider(SettingsModule_ProvidesReaderSettingsFactory.create(settingsModule, provideAppContextProvider, providePrefsProvider));
      this.providePdfReaderSettingsApiProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderSettingsApiFactory.create(pdfReaderModule, providesReaderSettingsProvider));
      this.providePdfManagersApiProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfManagersApiFactory.create(pdfReaderModule, provideDownloadUseCaseProvider, provideOfflineContentProxyProvider, providePdfPositionProxyProvider, provideAppScopeProvider, providePlayerServiceControllerProvider));
      this.providePdfAnalyticsApiProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfAnalyticsApiFactory.create(pdfReaderModule, provideScreenAnalyticEventsProvider, provideLoginAnalyticEventsProvider, provideReaderAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider));
      // Set before the school pdf analytics API, which takes this events provider.
      this.provideSchoolAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSchoolAnalyticEventsFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideSchoolPdfAnalyticsApiProvider = DoubleCheck.provider(PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory.create(pdfReaderModule, provideLoginAnalyticEventsProvider, provideSchoolAnalyticEventsProvider));
      // Uses the pdf bookmarks proxy set earlier in this method.
      this.providePdfBookmarksServiceProvider = DoubleCheck.provider(CoreModule_ProvidePdfBookmarksServiceFactory.create(coreModule, providePdfBookmarksProxyProvider));
      // One cached instance is shared by the comics input API, the pdf settings API and the comics
      // analytics API, so it is set before all three.
      this.providePdfStylesSettingsProvider = DoubleCheck.provider(SettingsModule_ProvidePdfStylesSettingsFactory.create(settingsModule, provideAppContextProvider));
      this.provideComicsInputApiProvider = DoubleCheck.provider(ComicsModule_ProvideComicsInputApiFactory.create(comicsModule, provideAuthProxyProvider, providePdfPositionProxyProvider, provideCurrentBookProxyProvider, provideAppScopeProvider, provideNotificationRepositoryProvider, providePlayerServiceControllerProvider, provideOwnStorageProvider, provideOctopusProvider, providePdfStylesSettingsProvider, providePaymentUseCaseProvider, provideSubscriptionRepositoryProvider, provideSettingsDataProvider, provideSettingsRepositoryProvider, provideWaterBaseRemoteConfigApiProvider));
      this.provideComicsReaderOutputApiProvider = DoubleCheck.provider(ComicsModule_ProvideComicsReaderOutputApiFactory.create(comicsModule, provideSettingsDataProvider, provideComposeClewProvider, provideReaderAnalyticEventsProvider, provideAppCommonSettingsProvider));
      // Must precede the pdf settings API, which combines it with the pdf styles settings.
      this.provideReaderBrightnessSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideReaderBrightnessSettingsFactory.create(settingsModule, provideAppContextProvider));
      this.providePdfSettingsApiProvider = DoubleCheck.provider(ComicsModule_ProvidePdfSettingsApiFactory.create(comicsModule, providePdfStylesSettingsProvider, provideReaderBrightnessSettingsProvider));
      this.provideDownloadServiceApiProvider = DoubleCheck.provider(ComicsModule_ProvideDownloadServiceApiFactory.create(comicsModule, provideDownloadUseCaseProvider));
      this.provideComicsReaderAnalyticsApiProvider = DoubleCheck.provider(ComicsModule_ProvideComicsReaderAnalyticsApiFactory.create(comicsModule, provideReaderAnalyticEventsProvider, provideScreenAnalyticEventsProvider, provideLoginAnalyticEventsProvider, provideAppScopeProvider, providePdfStylesSettingsProvider, provideContentAnalyticEventsProvider, provideAppContextProvider, provideSubscriptionAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider));
      // Set before the school input API, which takes this catalog repository.
      this.provideSchoolCatalogRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSchoolCatalogRepositoryFactory.create(repositoryModule, provideSchoolInteractorProvider));
      // Uses the image-loading, wallet repository and school catalog providers set earlier in this
      // method. Its other inputs must already be set before this method runs.
      this.provideInputSchoolApiProvider = DoubleCheck.provider(SchoolModule_ProvideInputSchoolApiFactory.create(schoolModule, provideAppsFlyerAnalyticEventsProvider, provideSchoolRepositoryProvider, provideAppCommonSettingsProvider, provideWalletRepositoryProvider, provideNetworkSettingsProvider, provideLoadBookImageProvider, provideBookAccessManagerProvider, provideSchoolCatalogRepositoryProvider, provideAuthProxyProvider));
      this.provideOutputSchoolApiProvider = DoubleCheck.provider(SchoolModule_ProvideOutputSchoolApiFactory.create(schoolModule, provideSettingsDataProvider, provideClewProvider));
    }
  }
}
