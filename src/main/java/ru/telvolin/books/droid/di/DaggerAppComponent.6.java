package ru.telvolin.books.droid.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.AnalyticsArticleApi;
import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.article.di.api.OutputArticlesApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.droid.di.module.AnalyticModule;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideAnalyticAgentsCreatorFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideOrientationAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule;
import ru.telvolin.books.droid.di.module.AppModule;
import ru.telvolin.books.droid.di.module.AppModule_ProvideSubscriptionOverActionsFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideWarningVersionApiFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideWishPermissionDialogApiFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule;
import ru.telvolin.books.droid.di.module.ChildModule;
import ru.telvolin.books.droid.di.module.CoinsModule;
import ru.telvolin.books.droid.di.module.ComicsModule;
import ru.telvolin.books.droid.di.module.CompilationModule;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CurtainModule;
import ru.telvolin.books.droid.di.module.DivinationModule;
import ru.telvolin.books.droid.di.module.EpubModule;
import ru.telvolin.books.droid.di.module.FavoriteModule;
import ru.telvolin.books.droid.di.module.FeedModule;
import ru.telvolin.books.droid.di.module.FeedbackModule;
import ru.telvolin.books.droid.di.module.InteractorModule;
import ru.telvolin.books.droid.di.module.InteractorModule_ArticleCardInteractorFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule;
import ru.telvolin.books.droid.di.module.LoginModule;
import ru.telvolin.books.droid.di.module.NavigationModule;
import ru.telvolin.books.droid.di.module.NetworkModule;
import ru.telvolin.books.droid.di.module.OctopusModule;
import ru.telvolin.books.droid.di.module.OfferModule;
import ru.telvolin.books.droid.di.module.OfferModule_ProvideAnalyticsSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.OfferModule_ProvideOfferInputApiFactory;
import ru.telvolin.books.droid.di.module.OfferModule_ProvideOfferOutputApiFactory;
import ru.telvolin.books.droid.di.module.OrientationModule;
import ru.telvolin.books.droid.di.module.OrientationModule_ProvideOrientationObserverFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideInputParallelReadingApiFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideOutputParallelReadingApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule;
import ru.telvolin.books.droid.di.module.PaymentPartnersTimerModule;
import ru.telvolin.books.droid.di.module.PdfReaderModule;
import ru.telvolin.books.droid.di.module.PdfViewerModule;
import ru.telvolin.books.droid.di.module.PlayerModule;
import ru.telvolin.books.droid.di.module.PollModule;
import ru.telvolin.books.droid.di.module.PremiumModule;
import ru.telvolin.books.droid.di.module.ProfileModule;
import ru.telvolin.books.droid.di.module.ProxyModule;
import ru.telvolin.books.droid.di.module.PublishersCardModule;
import ru.telvolin.books.droid.di.module.RemoteConfigModule;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProviderConfigsCreatorFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideArticleCardRepositoryFactory;
import ru.telvolin.books.droid.di.module.SchoolModule;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideAnalyticsSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SearchModule;
import ru.telvolin.books.droid.di.module.SettingsModule;
import ru.telvolin.books.droid.di.module.SplashModule;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule;
import ru.telvolin.books.droid.di.module.StoragesModule;
import ru.telvolin.books.droid.di.module.SubscriptionModule;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule;
import ru.telvolin.books.droid.di.module.TopGenresModule;
import ru.telvolin.books.droid.di.module.UseCaseModule;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideClearUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideSubscriptionOverUseCaseFactory;
import ru.telvolin.books.droid.di.module.WalletModule;
import ru.telvolin.books.droid.di.module.WorkerModule;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideDownloadWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideGetLinksWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideSavingWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideUpdaterSchedulerFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideUpdaterWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideWorkerFactoryFactory;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule_ProvideAnalyticsArticleApiFactory;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule_ProvideInputApiFactory;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule_ProvideOutputApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule;
import ru.telvolin.books.droid.di.module.card.PodcastsModule;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvideAnalyticsPodcastApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvideInputPodcastsApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvideOutputPodcastsApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvidePodcastRateStateApiFactory;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel_Factory;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel_Factory_Impl;
import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.ArticlesRepository;
import ru.telvolin.books.droid.source.repository.ContentFilesRepository;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.droid.source.usecase.ClearUseCase;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.droid.source.usecase.NotificationUseCase;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;
import ru.telvolin.books.interactors.article.ArticlesInteractor;
import ru.telvolin.books.metrics.AnalyticAgentsCreator;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.api.OfferOutputApi;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.remote.downloader.DownloadWorker;
import ru.telvolin.books.remote.downloader.DownloadWorker_Factory;
import ru.telvolin.books.remote.downloader.DownloadWorker_Factory_Impl;
import ru.telvolin.books.remote.downloader.GetLinksWorker;
import ru.telvolin.books.remote.downloader.GetLinksWorker_Factory;
import ru.telvolin.books.remote.downloader.GetLinksWorker_Factory_Impl;
import ru.telvolin.books.remote.downloader.SavingWorker;
import ru.telvolin.books.remote.downloader.SavingWorker_Factory;
import ru.telvolin.books.remote.downloader.SavingWorker_Factory_Impl;
import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi;
import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi;
import ru.telvolin.books.room.di.RoomDependencies;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.books.updater.UpdaterWorker;
import ru.telvolin.books.updater.UpdaterWorker_Factory;
import ru.telvolin.books.updater.UpdaterWorker_Factory_Impl;
import ru.telvolin.orientation.OrientationObserver;

/**
 * Entry point that holds the app's object graph. Everything is reached through the nested
 * implementation, which keeps one Provider field per binding.
 */
public final class DaggerAppComponent {


    /**
     * Each field is a Provider rather than an instance, so nothing is built until get() is first
     * called. Fields are wired once, during initialization, and then only read.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<ArticlesInteractor> articleCardInteractorProvider;
        private DownloadWorker_Factory downloadWorkerProvider;
        private Provider<DownloadWorker.Factory> factoryProvider;
        private Provider<GetLinksWorker.Factory> factoryProvider2;
        private Provider<SavingWorker.Factory> factoryProvider3;
        private Provider<UpdaterWorker.Factory> factoryProvider4;
        private Provider<MainViewModel.Factory> factoryProvider5;
        private GetLinksWorker_Factory getLinksWorkerProvider;
        private MainViewModel_Factory mainViewModelProvider;
        private Provider<AdultRepository> provideAdultRepositoryProvider;
        private Provider<AnalyticAgentsCreator> provideAnalyticAgentsCreatorProvider;
        private Provider<AnalyticsArticleApi> provideAnalyticsArticleApiProvider;
        private Provider<AnalyticsParallelReadingApi> provideAnalyticsParallelReadingApiProvider;
        private Provider<AnalyticsPodcastApi> provideAnalyticsPodcastApiProvider;
        private Provider<AnalyticSchoolApi> provideAnalyticsSchoolApiProvider;
        private Provider<OfferAnalyticsApi> provideAnalyticsSubscriptionApiProvider2;
        private Provider<AppCommonSettings> provideAppCommonSettingsProvider;
        private Provider<Context> provideAppContextProvider;
        private Provider<AppMetricaAgent> provideAppMetricaAgentProvider;
        private Provider<AppCoroutineScope> provideAppScopeProvider;
        private Provider<AppUserSettings> provideAppUserSettingsProvider;
        private Provider<AppsFlyerAnalyticAgent> provideAppsFlyerAnalyticAgentProvider;
        private Provider<AppsFlyerAnalyticEvents> provideAppsFlyerAnalyticEventsProvider;
        private Provider<ArticlesRepository> provideArticleCardRepositoryProvider;
        private Provider<AudioPositionProxy> provideAudioPositionProxyProvider;
        private Provider<AuthProxy> provideAuthProxyProvider;
        private Provider<BookStorage> provideBookStorageProvider;
        private Provider<ChildContentReadProxy> provideChildContentReadProxyProvider;
        private Provider<ChildWishBooksProxy> provideChildWishBooksProxyProvider;
        private Provider<ClearUseCase> provideClearUseCaseProvider;
        private Provider<ComposeClew> provideComposeClewProvider;
        private Provider<ContentAnalyticEvents> provideContentAnalyticEventsProvider;
        private Provider<ContentFilesRepository> provideContentFilesRepositoryProvider;
        private Provider<ContentReadProxy> provideContentReadProxyProvider;
        private Provider<CurrentBookProxy> provideCurrentBookProxyProvider;
        private Provider<DownloadUseCase> provideDownloadUseCaseProvider;
        private Provider<DownloadWorkerApi> provideDownloadWorkerApiProvider;
        private Provider<EndDialogPlayerApi> provideEndDialogPlayerApiProvider;
        private Provider<EpubBookmarksProxy> provideEpubBookmarksProxyProvider;
        private Provider<FirebaseAnalyticAgent> provideFirebaseAnalyticAgentProvider;
        private Provider<GetLinksWorkerApi> provideGetLinksWorkerApiProvider;
        private Provider<InputArticlesApi> provideInputApiProvider2;
        private Provider<InputParallelReadingApi> provideInputParallelReadingApiProvider;
        private Provider<InputPodcastsApi> provideInputPodcastsApiProvider;
        private Provider<KidsRepository> provideKidsRepositoryProvider;
        private Provider<LoginAnalyticEvents> provideLoginAnalyticEventsProvider;
        private Provider<MediaAnalyticEvents> provideMediaAnalyticEventsProvider;
        private Provider<MtsAnalyticsAgent> provideMtsAnalyticsAgentProvider;
        private Provider<MtsBooksDeepLinkController> provideMtsDeeplinkControllerProvider;
        private Provider<MultiCardRepository> provideMultiCardRepositoryProvider;
        private Provider<NetworkExceptionProvider> provideNetworkExceptionProvider;
        private Provider<NotificationChannelCreator> provideNotificationChannelCreatorProvider;
        private Provider<NotificationRepository> provideNotificationRepositoryProvider;
        private Provider<NotificationUseCase> provideNotificationUseCaseProvider;
        private Provider<Octopus> provideOctopusProvider;
        private Provider<OfferInputApi> provideOfferInputApiProvider;
        private Provider<OfferOutputApi> provideOfferOutputApiProvider;
        private Provider<OfflineContentProxy> provideOfflineContentProxyProvider;
        private Provider<OrientationAnalyticEvents> provideOrientationAnalyticEventsProvider;
        private Provider<OrientationObserver> provideOrientationObserverProvider;
        private Provider<OutputArticlesApi> provideOutputApiProvider2;
        private Provider<OutputParallelReadingApi> provideOutputParallelReadingApiProvider;

        /**
         * Precondition: every provider field this method reads must already be non-null when it
         * runs. That includes providers that are only read here, such as
         * provideLoginAnalyticEventsProvider and provideOctopusProvider. Java passes the field's
         * current reference into create(), so a field still null at this point stays null inside
         * that factory. The failure then shows up only when get() is first called. Within the
         * method, statement order follows the same rule: each line may only use fields assigned
         * above it.
         */
        private void initialize4(final AppModule appModule, final PaymentModule paymentModule, final AnalyticModule analyticModule, final RepositoryModule repositoryModule, final CoreModule coreModule, final NavigationModule navigationModule, final SearchModule searchModule, final FavoriteModule favoriteModule, final CurtainModule curtainModule, final CompilationModule compilationModule, final FeedModule feedModule, final AuthorCardModule authorCardModule, final PublishersCardModule publishersCardModule, final InteractorModule interactorModule, final MultiCardModule multiCardModule, final ProfileModule profileModule, final WorkerModule workerModule, final SubscriptionModule subscriptionModule, final SeriesCardModule seriesCardModule, final CoinsModule coinsModule, final PlayerModule playerModule, final ChildModule childModule, final SettingsModule settingsModule, final NetworkModule networkModule, final OctopusModule octopusModule, final TopGenresModule topGenresModule, final EpubModule epubModule, final DivinationModule divinationModule, final FeedbackModule feedbackModule, final WalletModule walletModule, final SplashModule splashModule, final StatisticsTimerModule statisticsTimerModule, final AnalyticTimerModule analyticTimerModule, final PaymentPartnersTimerModule paymentPartnersTimerModule, final LastOpenedBookModule lastOpenedBookModule, final LoginModule loginModule, final PdfReaderModule pdfReaderModule, final PdfViewerModule pdfViewerModule, final SchoolModule schoolModule, final StoragesModule storagesModule, final UseCaseModule useCaseModule, final ArticleCardModule articleCardModule, final PremiumModule premiumModule, final PollModule pollModule, final OrientationModule orientationModule, final ComicsModule comicsModule, final ParallelReadingModule parallelReadingModule, final ProxyModule proxyModule, final SubscriptionsOnBoardingModule subscriptionsOnBoardingModule, final PodcastsModule podcastsModule, final OfferModule offerModule, final RemoteConfigModule remoteConfigModule, final RoomDependencies roomDependencies, final Application application) {
            // DoubleCheck.provider caches the first result of get() and returns that same instance
            // afterwards, with locking so concurrent first calls still build only one. Almost
            // every binding here is wrapped this way, giving one shared instance per component.
            this.provideAnalyticsSchoolApiProvider = DoubleCheck.provider(SchoolModule_ProvideAnalyticsSchoolApiFactory.create(schoolModule, this.provideLoginAnalyticEventsProvider, this.provideSchoolAnalyticEventsProvider, this.provideReaderAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider, this.provideSearchAnalyticEventsProvider));
            // Java evaluates arguments left to right, so the innermost assignments happen first.
            // articleCardInteractorProvider is set, then provideArticleCardRepositoryProvider,
            // then the input API that uses both. Pulling the nested assignments out into separate
            // statements is fine, provided they stay in that order and come before this statement.
            this.provideInputApiProvider2 = DoubleCheck.provider(ArticleCardModule_ProvideInputApiFactory.create(articleCardModule, this.provideArticleCardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideArticleCardRepositoryFactory.create(repositoryModule, this.articleCardInteractorProvider = DoubleCheck.provider(InteractorModule_ArticleCardInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider)))), this.provideNotificationRepositoryProvider));
            // Both the output API and the analytics API on the next line take
            // provideMtsDeeplinkControllerProvider. Because each is cached, they share one
            // controller instance, not two.
            this.provideOutputApiProvider2 = DoubleCheck.provider(ArticleCardModule_ProvideOutputApiFactory.create(articleCardModule, this.provideComposeClewProvider, this.provideMtsDeeplinkControllerProvider));
            this.provideAnalyticsArticleApiProvider = DoubleCheck.provider(ArticleCardModule_ProvideAnalyticsArticleApiFactory.create(articleCardModule, this.provideContentAnalyticEventsProvider, this.provideMediaAnalyticEventsProvider, this.provideMtsDeeplinkControllerProvider, this.provideAppContextProvider));
            this.provideInputParallelReadingApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideInputParallelReadingApiFactory.create(parallelReadingModule, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideBookStorageProvider, this.provideParallelReadingRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.provideOutputParallelReadingApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideOutputParallelReadingApiFactory.create(parallelReadingModule, this.provideComposeClewProvider));
            this.provideAnalyticsParallelReadingApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory.create(parallelReadingModule, this.provideParallelReadingAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider));
            this.provideDownloadWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideDownloadWorkerApiFactory.create(workerModule, this.provideContentFilesRepositoryProvider, this.provideDownloadUseCaseProvider));
            // The plain factory is stored in downloadWorkerProvider and then wrapped to produce
            // the DownloadWorker.Factory provider. Neither is wrapped in DoubleCheck. The worker
            // API it reads, however, is cached, so every worker shares that API instance.
            this.factoryProvider = DownloadWorker_Factory_Impl.create(this.downloadWorkerProvider = DownloadWorker_Factory.create(this.provideDownloadWorkerApiProvider));
            this.provideGetLinksWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideGetLinksWorkerApiFactory.create(workerModule, this.provideOfflineContentProxyProvider));
            this.factoryProvider2 = GetLinksWorker_Factory_Impl.create(this.getLinksWorkerProvider = GetLinksWorker_Factory.create(this.provideGetLinksWorkerApiProvider));
            this.provideSavingWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideSavingWorkerApiFactory.create(workerModule, this.provideOfflineContentProxyProvider));
            this.factoryProvider3 = SavingWorker_Factory_Impl.create(this.savingWorkerProvider = SavingWorker_Factory.create(this.provideSavingWorkerApiProvider));
            this.provideUpdaterWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideUpdaterWorkerApiFactory.create(workerModule, this.provideAppCommonSettingsProvider, this.provideKidsRepositoryProvider, this.provideUpdateUseCaseProvider));
            this.factoryProvider4 = UpdaterWorker_Factory_Impl.create(this.updaterWorkerProvider = UpdaterWorker_Factory.create(this.provideUpdaterWorkerApiProvider));
            this.provideWorkerFactoryProvider = DoubleCheck.provider(WorkerModule_ProvideWorkerFactoryFactory.create(workerModule, this.factoryProvider, this.factoryProvider2, this.factoryProvider3, this.factoryProvider4));
            // Depends only on the app context, so its position among the other worker bindings
            // does not matter.
            this.provideUpdaterSchedulerProvider = DoubleCheck.provider(WorkerModule_ProvideUpdaterSchedulerFactory.create(workerModule, this.provideAppContextProvider));
            this.provideOutputPodcastsApiProvider = DoubleCheck.provider(PodcastsModule_ProvideOutputPodcastsApiFactory.create(podcastsModule, this.provideNotificationRepositoryProvider, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.providePlayerServiceControllerProvider));
            // The longest dependency list in this block, with ten providers. Adding or reordering
            // a dependency means changing both this call and the module method signature together.
            this.provideInputPodcastsApiProvider = DoubleCheck.provider(PodcastsModule_ProvideInputPodcastsApiFactory.create(podcastsModule, this.provideOctopusProvider, this.provideAdultRepositoryProvider, this.provideAuthProxyProvider, this.providePodcastProxyProvider, this.provideSearchRepositoryProvider, this.provideNetworkExceptionProvider, this.providePlayerServiceControllerProvider, this.provideOfflineContentProxyProvider, this.providePlayerDownloadControllerProvider, this.provideAppScopeProvider));
            this.providePodcastRateStateApiProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastRateStateApiFactory.create(podcastsModule, this.provideMultiCardRepositoryProvider, this.provideAuthProxyProvider));
            this.provideAnalyticsPodcastApiProvider = DoubleCheck.provider(PodcastsModule_ProvideAnalyticsPodcastApiFactory.create(podcastsModule, this.provideContentAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideAppContextProvider));
            this.provideOfferInputApiProvider = DoubleCheck.provider(OfferModule_ProvideOfferInputApiFactory.create(offerModule, this.providePaymentUseCaseProvider, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOfferOutputApiProvider = DoubleCheck.provider(OfferModule_ProvideOfferOutputApiFactory.create(offerModule, this.provideComposeClewProvider));
            this.provideAnalyticsSubscriptionApiProvider2 = DoubleCheck.provider(OfferModule_ProvideAnalyticsSubscriptionApiFactory.create(offerModule, this.provideSubscriptionAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideAppContextProvider));
            // Takes fifteen providers across user data, wish lists, read state, bookmarks and
            // subscriptions. Each must be assigned before this line. Argument order matches the
            // module method and is not checked beyond types, so swapping two providers of the same
            // type would compile but be wrong.
            this.provideClearUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideClearUseCaseFactory.create(useCaseModule, this.provideWishQuoteProxyProvider, this.provideAudioPositionProxyProvider, this.provideProfileRepositoryProvider, this.providePurchasedContentRepositoryProvider, this.provideWishBooksProxyProvider, this.provideChildWishBooksProxyProvider, this.provideSubscriptionRepositoryProvider, this.provideWishCollectionProxyProvider, this.provideContentReadProxyProvider, this.provideChildContentReadProxyProvider, this.provideWishAuthorsProxyProvider, this.provideMultiCardRepositoryProvider, this.provideEpubBookmarksProxyProvider, this.provideAppScopeProvider, this.provideAuthProxyProvider));
            // provideSubscriptionOverUseCaseProvider is assigned inline as the second argument. It
            // therefore exists before the outer factory captures it. provideAppScopeProvider is
            // passed both to the use case and to the actions, and being cached it is the same
            // scope object in both.
            this.provideSubscriptionOverActionsProvider = DoubleCheck.provider(AppModule_ProvideSubscriptionOverActionsFactory.create(appModule, this.provideComposeClewProvider, this.provideSubscriptionOverUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSubscriptionOverUseCaseFactory.create(useCaseModule, this.provideAppScopeProvider, this.provideAuthProxyProvider, this.provideAppUserSettingsProvider, this.provideSubscriptionRepositoryProvider)), this.provideNotificationRepositoryProvider, this.provideAppScopeProvider));
            // Combines the four analytics agents into one creator. Each agent provider must
            // already be assigned. Since they are cached, this creator and the event bindings on
            // the next two lines share the same AppMetrica and MTS agent instances.
            this.provideAnalyticAgentsCreatorProvider = DoubleCheck.provider(AnalyticModule_ProvideAnalyticAgentsCreatorFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideFirebaseAnalyticAgentProvider, this.provideAppsFlyerAnalyticAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideOrientationAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideOrientationAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideWaterBaseConfigAnalyticEventProvider = DoubleCheck.provider(AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            // Has no dependencies beyond its module, so it could sit anywhere in this method. It
            // is still cached, so all consumers observe one OrientationObserver.
            this.provideOrientationObserverProvider = DoubleCheck.provider(OrientationModule_ProvideOrientationObserverFactory.create(orientationModule));
            // Reads provideWaterBaseRemoteConfigCreatorProvider, which must already be assigned.
            this.providerConfigsCreatorProvider = DoubleCheck.provider(RemoteConfigModule_ProviderConfigsCreatorFactory.create(remoteConfigModule, this.provideWaterBaseRemoteConfigCreatorProvider));
            // Not wrapped in DoubleCheck, so there is no caching at this level. Each get() goes
            // back to the module method and may return a new instance. Wrapping it would change
            // that to a single shared instance.
            this.provideWarningVersionApiProvider = AppModule_ProvideWarningVersionApiFactory.create(appModule, this.provideVersionUpdateUseCaseProvider, this.provideSettingsDataProvider, this.provideAppContextProvider);
            this.provideWishPermissionDialogApiProvider = AppModule_ProvideWishPermissionDialogApiFactory.create(appModule, this.provideWishBooksProxyProvider, this.provideAppCommonSettingsProvider, this.provideAppContextProvider);
            this.factoryProvider5 = MainViewModel_Factory_Impl.create(this.mainViewModelProvider = MainViewModel_Factory.create(this.provideCurrentBookProxyProvider, this.provideNotificationUseCaseProvider, this.providePlayerServiceControllerProvider, this.provideSubscriptionOverActionsProvider, this.provideEndDialogPlayerApiProvider, this.providePayRoadMapPlayerApiProvider, this.providePurchaseByCoinsMapPlayerApiProvider, this.provideStreamingOnboardingPlayerApiProvider, this.provideNotificationChannelCreatorProvider, this.provideWarningVersionApiProvider, this.provideWishPermissionDialogApiProvider));
        }
    }
}
