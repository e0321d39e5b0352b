package ru.telvolin.books.droid.di;

import android.app.Application;

import javax.inject.Provider;
import ru.telvolin.books.config.ConfigsCreator;
import ru.telvolin.books.config.WaterBaseConfigCreator;
import ru.telvolin.books.config.api.WaterBaseConfigGetApi;
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.ContentTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi;
import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi;
import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi;
import ru.telvolin.books.core.manager.timer.api.StatisticsTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsMediaTimerProvider;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsOwnContentTimerProvider;
import ru.telvolin.books.core.manager.timer.provider.SchoolAnalyticsContentTimerProvider;
import ru.telvolin.books.core.manager.timer.provider.StatisticsTimerProvider;
import ru.telvolin.books.droid.di.module.AnalyticModule;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule;
import ru.telvolin.books.droid.di.module.AppModule;
import ru.telvolin.books.droid.di.module.AuthorCardModule;
import ru.telvolin.books.droid.di.module.ChildModule;
import ru.telvolin.books.droid.di.module.CoinsModule;
import ru.telvolin.books.droid.di.module.ComicsModule;
import ru.telvolin.books.droid.di.module.CompilationModule;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAnalyticMediaTimerManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideMediaTimerManagersFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideOwnAnalyticTimerManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideOwnTimerManagersFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideSchoolAnalyticTimerManagerFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideSchoolAnalyticTimerManagersFactory;
import ru.telvolin.books.droid.di.module.CurtainModule;
import ru.telvolin.books.droid.di.module.DivinationModule;
import ru.telvolin.books.droid.di.module.EpubModule;
import ru.telvolin.books.droid.di.module.FavoriteModule;
import ru.telvolin.books.droid.di.module.FeedModule;
import ru.telvolin.books.droid.di.module.FeedbackModule;
import ru.telvolin.books.droid.di.module.InteractorModule;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule;
import ru.telvolin.books.droid.di.module.LoginModule;
import ru.telvolin.books.droid.di.module.NavigationModule;
import ru.telvolin.books.droid.di.module.NetworkModule;
import ru.telvolin.books.droid.di.module.OctopusModule;
import ru.telvolin.books.droid.di.module.OfferModule;
import ru.telvolin.books.droid.di.module.OrientationModule;
import ru.telvolin.books.droid.di.module.ParallelReadingModule;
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
import ru.telvolin.books.droid.di.module.RepositoryModule;
import ru.telvolin.books.droid.di.module.SchoolModule;
import ru.telvolin.books.droid.di.module.SearchModule;
import ru.telvolin.books.droid.di.module.SettingsModule;
import ru.telvolin.books.droid.di.module.SplashModule;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule;
import ru.telvolin.books.droid.di.module.StoragesModule;
import ru.telvolin.books.droid.di.module.SubscriptionModule;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule;
import ru.telvolin.books.droid.di.module.TopGenresModule;
import ru.telvolin.books.droid.di.module.UseCaseModule;
import ru.telvolin.books.droid.di.module.WalletModule;
import ru.telvolin.books.droid.di.module.WorkerModule;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule;
import ru.telvolin.books.droid.di.module.card.MultiCardModule;
import ru.telvolin.books.droid.di.module.card.PodcastsModule;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule;
import ru.telvolin.books.droid.screen.containers.main.screen.PermissionDialogApi;
import ru.telvolin.books.droid.screen.containers.main.screen.WarningVersionApi;
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage;
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage;
import ru.telvolin.books.droid.source.proxy.UpdateOfflineProxy;
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository;
import ru.telvolin.books.droid.source.repository.SchoolCatalogRepository;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.repository.TopGenresRepository;
import ru.telvolin.books.droid.source.repository.UserCountersRepository;
import ru.telvolin.books.droid.source.repository.WalletRepository;
import ru.telvolin.books.droid.source.repository.WebReaderRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.repository.timer.StatisticsTimeRepository;
import ru.telvolin.books.droid.source.usecase.RefreshUseCase;
import ru.telvolin.books.droid.source.usecase.SubscriptionOverUseCase;
import ru.telvolin.books.droid.source.usecase.UpdateUseCase;
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase;
import ru.telvolin.books.droid.utils.worker.MtsWorkerFactory;
import ru.telvolin.books.epub.UserContentMetadataExtractor;
import ru.telvolin.books.interactors.SearchInteractor;
import ru.telvolin.books.interactors.SettingsInteractor;
import ru.telvolin.books.interactors.UserCountersInteractor;
import ru.telvolin.books.interactors.payment.WalletInteractor;
import ru.telvolin.books.interactors.reader.ReaderErrorsInteractor;
import ru.telvolin.books.interactors.school.SchoolInteractor;
import ru.telvolin.books.interactors.subscriptions.time.StatisticsTimeInteractor;
import ru.telvolin.books.interactors.topgenre.TopGenresInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.metrics.events.common.category.profile.ProfileAnalyticEvent;
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.remote.WaterBaseConfigEvents;
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.metrics.push.PushProvider;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.network.DefaultHeaderMapGenerator;
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi;
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi;
import ru.telvolin.books.remote.downloader.SavingWorker_Factory;
import ru.telvolin.books.remote.downloader.api.SavingWorkerApi;
import ru.telvolin.books.room.di.RoomDependencies;
import ru.telvolin.books.settings.ReaderBrightnessSettings;
import ru.telvolin.books.settings.ReaderSettings;
import ru.telvolin.books.splash.di.api.SplashPollApi;
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialogActions;
import ru.telvolin.books.updater.UpdaterScheduler;
import ru.telvolin.books.updater.UpdaterWorker_Factory;
import ru.telvolin.books.updater.api.UpdaterWorkerApi;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi;

/**
 * Outer holder for the AppComponent implementation. The nested class and its constructor are
 * private, so an instance can only be created from inside this class.
 */
public final class DaggerAppComponent {
    /**
     * Wires the whole application graph from a fixed set of module instances, the RoomDependencies
     * and the Application. The module objects and Provider fields live for as long as this
     * component does.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppComponentImpl appComponentImpl = this;

        /**
         * The Provider fields are not final and are not assigned in the constructor itself, so
         * each holds null until an initialize step sets it. Calling get() on one before then fails
         * with a NullPointerException, and so does any helper below that uses it.
         */
        private Provider<PushProvider> providePushProvider;

        private Provider<ConfigsCreator> providerConfigsCreatorProvider;

        private Provider<SubscriptionRoadMapInputApi> provideSubscriptionRoadMapInputApiProvider;

        private Provider<PermissionDialogApi> provideWishPermissionDialogApiProvider;

        private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

        private Provider<QuotesService> provideQuotesServiceProvider;

        private Provider<SubscriptionAnalyticEvents> provideSubscriptionAnalyticEventsProvider;

        private Provider<WarningVersionApi> provideWarningVersionApiProvider;

        private Provider<ReaderAnalyticEvents> provideReaderAnalyticEventsProvider;

        private Provider<UpdaterScheduler> provideUpdaterSchedulerProvider;

        private Provider<UpdaterWorkerApi> provideUpdaterWorkerApiProvider;

        private Provider<QuotesAnalyticsEvents> provideQuotesAnalyticEventsProvider;

        private Provider<WishBooksProxy> provideWishBooksProxyProvider;

        private Provider<AnalyticsMediaTimerApi> provideMediaAnalyticTimerApiProvider;

        private Provider<StatisticsTimerApi> provideStatisticTimerApiProvider;

        private Provider<ContentTimerProviderContainer> provideTimerManagersProvider;

        private SavingWorker_Factory savingWorkerProvider;

        private Provider<UpdateOfflineProxy> provideUpdateOfflineProxyProvider;

        private Provider<WishAuthorProxy> provideWishAuthorsProxyProvider;

        private Provider<SettingsDataProvider> provideSettingsDataProvider;

        private Provider<SubscriptionOverUseCase> provideSubscriptionOverUseCaseProvider;

        private Provider<WishQuoteProxy> provideWishQuoteProxyProvider;

        private UpdaterWorker_Factory updaterWorkerProvider;

        private Provider<SchoolAnalyticsContentTimerApi> provideSchoolAnalyticContentTimerApiProvider;

        private Provider<WishCollectionProxy> provideWishCollectionProxyProvider;

        private Provider<OwnAnalyticsTimerApi> provideOwnAnalyticTimerApiProvider;

        private Provider<SchoolStorage> provideSchoolStorageProvider;

        private Provider<SchoolAnalyticEvents> provideSchoolAnalyticEventsProvider;

        private Provider<SessionAnalyticEvents> provideSessionAnalyticEventsProvider;

        private Provider<ProfileAnalyticEvent> providerProfileAnalyticEventProvider;

        private Provider<ScreenAnalyticEvents> provideScreenAnalyticEventsProvider;

        private Provider<SchoolRepository> provideSchoolRepositoryProvider;

        private Provider<PlayerInputApi> providesPlayerInputApiProvider;

        private Provider<SummaryStorage> provideSummaryStorageProvider;

        private Provider<SchoolCatalogRepository> provideSchoolCatalogRepositoryProvider;

        private Provider<UserCountersInteractor> userCountersInteractorProvider;

        private Provider<VersionUpdateUseCase> provideVersionUpdateUseCaseProvider;

        private Provider<SavingWorkerApi> provideSavingWorkerApiProvider;

        private Provider<TopGenresInteractor> provideTopGenresInteractorProvider;

        private Provider<SearchAnalyticEvents> provideSearchAnalyticEventsProvider;

        private Provider<ru.telvolin.books.multicard.di.api.RateStateApi> provideRateStateApiProvider;

        private Provider<WaterBaseRemoteConfigApi> provideWaterBaseRemoteConfigApiProvider;

        private Provider<DefaultHeaderMapGenerator> providesDefaultHeaderMapGeneratorProvider;

        private Provider<WaterBaseConfigEvents> provideWaterBaseConfigAnalyticEventProvider;

        private Provider<StatisticsTimerProvider> provideStatisticsTimerManagerProvider;

        private Provider<SchoolPdfAnalyticsApi> provideSchoolPdfAnalyticsApiProvider;

        private Provider<SubscriptionOverDialogActions> provideSubscriptionOverActionsProvider;

        private Provider<PlayerOutputApi> providesPlayerOutputApiProvider;

        private Provider<ReaderSettings> providesReaderSettingsProvider;

        private Provider<SearchRepository> provideSearchRepositoryProvider;

        private Provider<ReaderBrightnessSettings> provideReaderBrightnessSettingsProvider;

        private Provider<ReadButtonStateApi> provideReadButtonStateApiProvider;

        private Provider<SplashPollApi> provideSplashPollApiProvider;

        private Provider<PlayerAnalyticsApi> providesPlayerAnalyticsApiProvider;

        private Provider<TopGenresRepository> provideTopGenresRepositoryProvider;

        private Provider<SettingsInteractor> settingsInteractorProvider;

        private Provider<StreamingOnboardingPlayerApi> provideStreamingOnboardingPlayerApiProvider;

        private Provider<StatisticsTimeInteractor> provideStatisticsTimeInteractorProvider;

        private Provider<UserCountersRepository> provideUserCountersRepositoryProvider;

        private Provider<StatisticsTimeRepository> provideStatisticTimerRepositoryProvider;

        private Provider<WalletInteractor> provideWalletInteractorProvider;

        private Provider<UserContentMetadataExtractor> provideUserContentMetadataExtractorProvider;

        private Provider<WalletRepository> provideWalletRepositoryProvider;

        private Provider<SchoolPdfReaderApi> provideSchoolPdfReaderApiProvider;

        private Provider<ReaderErrorsInteractor> provideReaderErrorsInteractorProvider;

        private Provider<SchoolInteractor> provideSchoolInteractorProvider;

        private Provider<WaterBaseConfigGetApi> provideWaterBaseRemoteGetApiProvider;

        private Provider<ReaderErrorsRepository> provideReaderErrorsRepositoryProvider;

        private Provider<SettingsRepository> provideSettingsRepositoryProvider;

        private Provider<SubscriptionRoadMapOutputApi> provideSubscriptionRoadMapOutputApiProvider;

        private Provider<PurchasedContentRepository> providePurchasedContentRepositoryProvider;

        private Provider<WaterBaseConfigCreator> provideWaterBaseRemoteConfigCreatorProvider;

        private Provider<UpdateUseCase> provideUpdateUseCaseProvider;

        private Provider<RefreshUseCase> provideRefreshUseCaseProvider;

        private Provider<WebReaderRepository> provideWebReaderRepositoryProvider;

        private Provider<SearchInteractor> searchInteractorProvider;

        private Provider<RemoteLogger> provideRemoteLoggerProvider;

        private Provider<MtsWorkerFactory> provideWorkerFactoryProvider;

        /**
         * The module fields are final and set once in the constructor. coreModule must stay
         * non-null because every timer helper below passes it to its factory call.
         */
        private final CoreModule coreModule;

        private final PaymentModule paymentModule;

        private final AppModule appModule;

        private final SchoolModule schoolModule;

        private final RoomDependencies roomDependencies;

        /**
         * Every module and the Application must be supplied; nothing here substitutes a default
         * for a missing argument. The parameter order matters only to the caller, since all
         * arguments are passed on unchanged to each initialize step.
         */
        private AppComponentImpl(AppModule appModuleParam, PaymentModule paymentModuleParam, AnalyticModule analyticModuleParam, RepositoryModule repositoryModuleParam, CoreModule coreModuleParam, NavigationModule navigationModuleParam, SearchModule searchModuleParam, FavoriteModule favoriteModuleParam, CurtainModule curtainModuleParam, CompilationModule compilationModuleParam, FeedModule feedModuleParam, AuthorCardModule authorCardModuleParam, PublishersCardModule publishersCardModuleParam, InteractorModule interactorModuleParam, MultiCardModule multiCardModuleParam, ProfileModule profileModuleParam, WorkerModule workerModuleParam, SubscriptionModule subscriptionModuleParam, SeriesCardModule seriesCardModuleParam, CoinsModule coinsModuleParam, PlayerModule playerModuleParam, ChildModule childModuleParam, SettingsModule settingsModuleParam, NetworkModule networkModuleParam, OctopusModule octopusModuleParam, TopGenresModule topGenresModuleParam, EpubModule epubModuleParam, DivinationModule divinationModuleParam, FeedbackModule feedbackModuleParam, WalletModule walletModuleParam, SplashModule splashModuleParam, StatisticsTimerModule statisticsTimerModuleParam, AnalyticTimerModule analyticTimerModuleParam, PaymentPartnersTimerModule paymentPartnersTimerModuleParam, LastOpenedBookModule lastOpenedBookModuleParam, LoginModule loginModuleParam, PdfReaderModule pdfReaderModuleParam, PdfViewerModule pdfViewerModuleParam, SchoolModule schoolModuleParam, StoragesModule storagesModuleParam, UseCaseModule useCaseModuleParam, ArticleCardModule articleCardModuleParam, PremiumModule premiumModuleParam, PollModule pollModuleParam, OrientationModule orientationModuleParam, ComicsModule comicsModuleParam, ParallelReadingModule parallelReadingModuleParam, ProxyModule proxyModuleParam, SubscriptionsOnBoardingModule subscriptionsOnBoardingModuleParam, PodcastsModule podcastsModuleParam, OfferModule offerModuleParam, RemoteConfigModule remoteConfigModuleParam, RoomDependencies roomDependenciesParam, Application applicationParam) {
            // The kept modules are assigned before any initialize step runs. Any code reached
            // during those steps that reads these fields then sees the module rather than null.
            // Moving these lines below the initialize calls would break that.
            this.coreModule = coreModuleParam;
            this.paymentModule = paymentModuleParam;
            this.appModule = appModuleParam;
            this.schoolModule = schoolModuleParam;
            this.roomDependencies = roomDependenciesParam;
            // The four initialize steps run strictly in this order and each gets the full argument
            // list. A step may only rely on Provider fields set by itself or by an earlier step,
            // because fields set later are still null at that point. Moving a field's assignment
            // to a later step, or reordering these calls, can turn a working lookup into a null
            // dereference during construction.
            initialize(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
            initialize2(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
            initialize3(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
            initialize4(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
        }

        /**
         * Builds the school analytics content timer provider from the current school analytics
         * timer API. Nothing caches the result, so every call goes through the factory again.
         * Whether the same API instance is handed over each time depends on the Provider stored in
         * the field, not on this method.
         */
        private SchoolAnalyticsContentTimerProvider schoolAnalyticsContentTimerProvider() {
            // The module instance is passed in so the factory calls that module's own providing
            // method, not a shared static one.
            return CoreModule_ProvideSchoolAnalyticTimerManagerFactory.provideSchoolAnalyticTimerManager(coreModule,
                    provideSchoolAnalyticContentTimerApiProvider.get());
        }

        /**
         * Wraps a freshly built school analytics timer provider in its container. Two calls yield
         * two separate containers, each around its own provider. Callers that need one shared
         * container must keep the result themselves.
         */
        private SchoolAnalyticsContentTimerProviderContainer schoolAnalyticsContentTimerProviderContainer() {
            // Precondition: provideSchoolAnalyticContentTimerApiProvider must already be assigned.
            // The inner call dereferences it before the container is built.
            return CoreModule_ProvideSchoolAnalyticTimerManagersFactory.provideSchoolAnalyticTimerManagers(coreModule,
                    schoolAnalyticsContentTimerProvider());
        }

        /**
         * Builds the timer provider for own-content analytics from the own analytics timer API. As
         * with the school variant, a new object comes back on every call and the API is fetched
         * anew through get().
         */
        private AnalyticsOwnContentTimerProvider analyticsOwnContentTimerProvider() {
            // A null provideOwnAnalyticTimerApiProvider here fails before the factory runs, so
            // this must not be reached before initialization sets that field.
            return CoreModule_ProvideOwnAnalyticTimerManagerFactory.provideOwnAnalyticTimerManager(coreModule,
                    provideOwnAnalyticTimerApiProvider.get());
        }

        /**
         * Container around a newly created own-content analytics timer provider. The provider is
         * built inside this call and is not stored anywhere on the component.
         */
        private OwnTimerProviderContainer ownTimerProviderContainer() {
            return CoreModule_ProvideOwnTimerManagersFactory.provideOwnTimerManagers(coreModule,
                    analyticsOwnContentTimerProvider());
        }

        /**
         * Builds the media analytics timer provider from the media analytics timer API. No result
         * is kept, so repeated calls create repeated providers.
         */
        private AnalyticsMediaTimerProvider analyticsMediaTimerProvider() {
            // Depends on provideMediaAnalyticTimerApiProvider being set. The API is obtained
            // through get() at call time, not captured at construction.
            return CoreModule_ProvideAnalyticMediaTimerManagerFactory.provideAnalyticMediaTimerManager(coreModule,
                    provideMediaAnalyticTimerApiProvider.get());
        }

        /**
         * Container around a freshly built media analytics timer provider. The three container
         * helpers share one pattern: API provider, then timer provider, then container. A change
         * to one chain does not affect the other two.
         */
        private AnalyticsMediaTimerProviderContainer analyticsMediaTimerProviderContainer() {
            // The inner helper runs first, so any failure in fetching the media timer API surfaces
            // here before the container factory is invoked.
            return CoreModule_ProvideMediaTimerManagersFactory.provideMediaTimerManagers(coreModule,
                    analyticsMediaTimerProvider());
        }
    }
}
