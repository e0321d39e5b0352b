/*
 * Builds the application's object graph with the Dagger library and hands its parts out through
 * the AppComponent interface. A static factory checks the Application and RoomDependencies,
 * creates one instance of each listed module, and passes them to a private component
 * implementation. That implementation wires each binding as a Provider in four initialize passes
 * that run in a fixed order, because later passes read provider fields assigned by earlier ones.
 * Most providers are wrapped in DoubleCheck and so yield one shared instance per component, while
 * a few call their module method on every request. Dependency loops are closed with
 * DelegateFactory placeholders that are all filled before construction ends.
 */
package ru.telvolin.books.droid.di;

import javax.inject.Provider;
import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.article.di.api.OutputArticlesApi;
import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.coins.di.InputCoinsApi;
import ru.telvolin.books.coins.di.OutputCoinsApi;
import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.compilation.di.api.OutputCompilationApi;
import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.ImagePathApi;
import ru.telvolin.books.core.manager.ImagePathManager;
import ru.telvolin.books.core.manager.PostalManagerCoroutine;
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi;
import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi;
import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi;
import ru.telvolin.books.core.manager.timer.provider.PaymentPartnersTimerProvider;
import ru.telvolin.books.core.mvp.PresenterStore;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.core.utils.delayedEventRepeater.DelayedEventEmitterApi;
import ru.telvolin.books.curtain.InputCurtainApi;
import ru.telvolin.books.curtain.OutputCurtainApi;
import ru.telvolin.books.divination.di.api.InputDivinationApi;
import ru.telvolin.books.divination.di.api.OutputDivinationApi;
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi;
import ru.telvolin.books.droid.source.manager.ProcessDelayer;
import ru.telvolin.books.droid.source.mediastorage.EpubUserContentMetadataExtractor;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.droid.source.mediastorage.PressStorage;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.proxy.ModalDialogsProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy;
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.droid.source.proxy.PodcastProxy;
import ru.telvolin.books.droid.source.repository.FeedRepository;
import ru.telvolin.books.droid.source.repository.FeedbackRepository;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository;
import ru.telvolin.books.droid.source.repository.ProfileRepository;
import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.droid.source.repository.payment.PaymentPartnersRepository;
import ru.telvolin.books.droid.source.repository.payment.PromoCodeRepository;
import ru.telvolin.books.droid.source.usecase.NotificationUseCase;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi;
import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;
import ru.telvolin.books.feedback.di.api.InputFeedbackApi;
import ru.telvolin.books.genres.di.api.InputTopGenresApi;
import ru.telvolin.books.genres.di.api.OutputTopGenresApi;
import ru.telvolin.books.interactors.KidsInteractor;
import ru.telvolin.books.interactors.ProfileInteractor;
import ru.telvolin.books.interactors.feedback.FeedbackInteractor;
import ru.telvolin.books.interactors.parallel.reading.ParallelReadingInteractor;
import ru.telvolin.books.interactors.payment.PaymentInteractor;
import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor;
import ru.telvolin.books.interactors.purchased.content.PurchasedContentInteractor;
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi;
import ru.telvolin.books.login.IdentityTokenRepository;
import ru.telvolin.books.login.di.api.LoginInputApi;
import ru.telvolin.books.login.di.api.LoginOutputApi;
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents;
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeAnalyticEvents;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.KionStateApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.network.NetworkClient;
import ru.telvolin.books.network.NetworkSettings;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.api.OfferOutputApi;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;
import ru.telvolin.books.pay.roadmap.PayAnalyticsApi;
import ru.telvolin.books.pay.roadmap.PayRoadMapInputApi;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.di.api.PaymentOutputApi;
import ru.telvolin.books.pdf.api.PdfAnalyticsApi;
import ru.telvolin.books.pdf.api.PdfManagersApi;
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider;
import ru.telvolin.books.player.ui.PaymentRoadMapApi;
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.poll.PollManager;
import ru.telvolin.books.poll.PollManagerApi;
import ru.telvolin.books.poll.di.PollApi;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.profile.di.api.OutputProfileApi;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;
import ru.telvolin.books.series.di.api.InputSeriesApi;
import ru.telvolin.books.series.di.api.OutputSeriesApi;
import ru.telvolin.books.settings.EpubStylesSettings;
import ru.telvolin.books.settings.PdfStylesSettings;
import ru.telvolin.books.settings.PlayerStyleSettings;
import ru.telvolin.books.settings.Prefs;
import ru.telvolin.books.source.octopus.OctopusProvider;
import ru.telvolin.books.splash.di.api.InputSplashApi;
import ru.telvolin.books.splash.di.api.OutputSplashApi;
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi;
import ru.telvolin.books.ui.utils.LoadBookImage;
import ru.telvolin.books.wallet.di.api.InputWalletApi;
import ru.telvolin.books.wallet.di.api.OutputWalletApi;
import ru.telvolin.orientation.OrientationObserver;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapAnalyticsApi;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapInputApi;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapOutputApi;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi;
import android.app.Application;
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
import android.content.Context;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.List;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.ContentAccessManagerApi;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsContentTimerProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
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
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideAppContextFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideChannelInfoListFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideNotificationChannelCreatorFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideProcessDelayerFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideRemoteLoggerFactory;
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
import ru.telvolin.books.droid.di.module.InteractorModule_ContentFilesInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideKidsInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvidePaymentInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvidePaymentPartnersInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvidePurchasedContentInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideStatisticsTimeInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_SettingsInteractorFactory;
import ru.telvolin.books.droid.di.module.LoginModule_ProvideIdentityTokenRepositoryFactory;
import ru.telvolin.books.droid.di.module.NavigationModule_ProvideClewFactory;
import ru.telvolin.books.droid.di.module.NavigationModule_ProvideComposeClewFactory;
import ru.telvolin.books.droid.di.module.NetworkModule_ProvideNetworkClientFactory;
import ru.telvolin.books.droid.di.module.NetworkModule_ProvideNetworkSettingsFactory;
import ru.telvolin.books.droid.di.module.NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory;
import ru.telvolin.books.droid.di.module.OctopusModule_ProvideOctopusFactory;
import ru.telvolin.books.droid.di.module.OctopusModule_ProvideOctopusProviderFactory;
import ru.telvolin.books.droid.di.module.PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePlayerDataSourceProviderFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePlayerDownloadControllerFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePlayerServiceControllerFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidesPlayerAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidesPlayerInputApiFactory;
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
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppCommonSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppDebugSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppUserSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidePlayerStyleSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidePrefsFactory;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule_ProvideStatisticTimerApiFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideSchoolStorageFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideNotificationUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvidePaymentUseCaseFactory;
import ru.telvolin.books.droid.source.manager.ChannelInfo;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.repository.ContentFilesRepository;
import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository;
import ru.telvolin.books.interactors.ContentFilesInteractor;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaManager;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.room.storage.ChildSettingsStorage;
import ru.telvolin.books.room.storage.PaymentStorage;
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage;
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppDebugSettings;
import ru.telvolin.books.settings.AppSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.certificates.CertificateManager;
import ru.telvolin.clew.modo.Clew;
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.config.api.ConfigInputApi;
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.curtain.CurtainAnalyticsApi;
import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideCurtainAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideMediaAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvidePromoCodeAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideQuotesAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSearchAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSessionAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule_ProvideInputAuthorCardApiFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule_ProvideOutputAuthorCardApiFactory;
import ru.telvolin.books.droid.di.module.CompilationModule_ProvideAnalyticsCompilationEventsFactory;
import ru.telvolin.books.droid.di.module.CompilationModule_ProvideInputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.CompilationModule_ProvideOutputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAuthorWishServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideCollectionWishServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideDispatcherProviderFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideQuotesServiceFactory;
import ru.telvolin.books.droid.di.module.CurtainModule_ProvideCurtainAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.CurtainModule_ProvideInputCurtainApiFactory;
import ru.telvolin.books.droid.di.module.CurtainModule_ProvideOutputCurtainApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideUserContentMetadataExtractorFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule_ProvideAnalyticFavoriteApiFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule_ProvideInputFavoritesApiFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule_ProvideOutputFavoriteApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideAnalyticsFeedApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideFeedPollApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideInputFeedApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideOutputFeedApiFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_BadgesInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_CardsInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_FeedInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_MultiCardInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_PromoCodeInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideClientStatisticInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideCoinsInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideCollectionInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideSchoolInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideTopGenresInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_SearchInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_UserCountersInteractorFactory;
import ru.telvolin.books.droid.di.module.OrientationModule_ProvideActivityEventObserveFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePayAnalyticsEventFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePayRoadMapInputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePayRoadmapFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvideSubscriptionRoadMapInputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory;
import ru.telvolin.books.droid.di.module.PollModule_ProvidePollApiFactory;
import ru.telvolin.books.droid.di.module.PollModule_ProvidePollManagerApiFactory;
import ru.telvolin.books.droid.di.module.PollModule_ProvidePollManagerFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadMapFactoryFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadmapInputApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideModalDialogsProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishAuthorsProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishCollectionProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishQuoteProxyFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule_ProvideAnalyticsPublishersApiFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule_ProvideInputPublishersCardApiFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule_ProvideOutputPublishersCardApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideConfigInputApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideAdultRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideBadgesRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideCardsRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideClientStatisticRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideCoinsRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideCollectionRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideFeedRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideMultiCardRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvidePromoCodeRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideSchoolRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideSearchRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideTopGenresRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideUserCountersRepositoryFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideAnalyticsSearchApiFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideFiltersShareDataFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideInputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideOutputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideEpubUserContentMetadataExtractorFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideOwnStorageFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule_ProvideInputSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule_ProvideOutputSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideDownloadUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideRefreshUseCaseFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideAnalyticMultiCardApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideClientOfferApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideInputMultiCardApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideKionStateApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideOutputMultiCardApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideRateStateApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideReadButtonStateApiFactory;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.BadgesRepository;
import ru.telvolin.books.droid.source.repository.CardsRepository;
import ru.telvolin.books.droid.source.repository.ClientStatisticsFavoriteRepository;
import ru.telvolin.books.droid.source.repository.CollectionRepository;
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.interactors.BadgesInteractor;
import ru.telvolin.books.interactors.CardsInteractor;
import ru.telvolin.books.interactors.CollectionInteractor;
import ru.telvolin.books.interactors.coins.CoinsInteractor;
import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor;
import ru.telvolin.books.interactors.feed.FeedInteractor;
import ru.telvolin.books.interactors.multicard.MultiCardInteractor;
import ru.telvolin.books.interactors.promocode.PromoCodeInteractor;
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainAnalyticEvents;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi;
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;
import ru.telvolin.books.room.storage.ContentRatingStorage;
import ru.telvolin.books.room.storage.SchoolPositionStorage;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.orientation.ActivityEventObserver;
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideDivinationAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideParallelReadingAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvidePushProviderFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSchoolAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProviderProfileAnalyticEventFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideMtsDeeplinkControllerFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvidePollTimerFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildInputApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildOutputApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule_ProvideChildSchoolApiFactory;
import ru.telvolin.books.droid.di.module.CoinsModule_ProvideInputCoinsApiFactory;
import ru.telvolin.books.droid.di.module.CoinsModule_ProvideOutputCoinsApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideComicsInputApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideComicsReaderAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideComicsReaderOutputApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvideDownloadServiceApiFactory;
import ru.telvolin.books.droid.di.module.ComicsModule_ProvidePdfSettingsApiFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideBookmarksServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideLoadBookImageFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePdfBookmarksServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvidePodcastActionSheetApiFactory;
import ru.telvolin.books.droid.di.module.DivinationModule_ProvideAnalyticsDivinationApiFactory;
import ru.telvolin.books.droid.di.module.DivinationModule_ProvideInputDivinationApiFactory;
import ru.telvolin.books.droid.di.module.DivinationModule_ProvideOutputDivinationApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideEpubAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideEpubInputApiFactory;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideEpubOutputApiFactory;
import ru.telvolin.books.droid.di.module.FeedbackModule_ProvideInputFeedBackApiFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideCommonInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideDivinationInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideFeedbackInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideParallelReadingInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideProfileInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideReaderErrorsInteractorFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ProvideWalletInteractorFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory;
import ru.telvolin.books.droid.di.module.LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory;
import ru.telvolin.books.droid.di.module.LoginModule_ProvideLoginInputApiFactory;
import ru.telvolin.books.droid.di.module.LoginModule_ProvideLoginOutputApiFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvidePdfAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvidePdfManagersApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvidePdfReaderSettingsApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.PdfReaderModule_ProvideSchoolPdfReaderApiFactory;
import ru.telvolin.books.droid.di.module.PdfViewerModule_ProvidePdfViewerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvideEndDialogPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePayRoadMapPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvideStreamingOnboardingPlayerApiFactory;
import ru.telvolin.books.droid.di.module.PlayerModule_ProvidesPlayerOutputApiFactory;
import ru.telvolin.books.droid.di.module.PremiumModule_ProvidePremiumInputApiFactory;
import ru.telvolin.books.droid.di.module.PremiumModule_ProvidePremiumScreenAnalyticApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvideAnalyticsProfileApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvideInputProfileApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvideOutputProfileApiFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideEpubBookmarksProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvidePdfBookmarksProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideUpdateOfflineProxyFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideCommonApiManagerFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideDivinationRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideFeedbackRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideParallelReadingRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideProfileRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideReaderErrorsRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideSchoolCatalogRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideWalletRepositoryFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideWebReaderRepositoryFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideOutputSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideAppRatingSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideEpubStyleSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidePdfStylesSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvideReaderBrightnessSettingsFactory;
import ru.telvolin.books.droid.di.module.SettingsModule_ProvidesReaderSettingsFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideAnalyticSplashApiFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideInputSplashApiFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideOutputSplashApiFactory;
import ru.telvolin.books.droid.di.module.SplashModule_ProvideSplashPollApiFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideBookStorageFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideComicsStorageFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvidePressStorageFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideSummaryStorageFactory;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory;
import ru.telvolin.books.droid.di.module.TopGenresModule_ProvideInputTopGenresApiFactory;
import ru.telvolin.books.droid.di.module.TopGenresModule_ProvideOutputTopGenresApiFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideEncryptionRepositoryFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideUpdateUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideVersionUpdateUseCaseFactory;
import ru.telvolin.books.droid.di.module.WalletModule_ProvideInputWalletApiFactory;
import ru.telvolin.books.droid.di.module.WalletModule_ProvideOutputWalletApiFactory;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule_ProvideAnalyticSeriesApiFactory;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule_ProvideInputApiFactory;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule_ProvideOutputApiFactory;
import ru.telvolin.books.droid.source.manager.CommonApiManager;
import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage;
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;
import ru.telvolin.books.droid.source.repository.DivinationRepository;
import ru.telvolin.books.droid.source.usecase.EncryptionUseCase;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.interactors.CommonInteractor;
import ru.telvolin.books.interactors.divination.DivinationInteractor;
import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi;
import ru.telvolin.books.metrics.events.common.category.divination.DivinationAnalyticEvents;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.room.storage.ReaderErrorsStorage;
import ru.telvolin.books.series.di.api.AnalyticSeriesApi;
import ru.telvolin.books.settings.AppRatingSettings;
import ru.telvolin.books.splash.di.api.AnalyticSplashApi;
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi;
import ru.telvolin.books.article.di.api.AnalyticsArticleApi;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideAnalyticAgentsCreatorFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideOrientationAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideSubscriptionOverActionsFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideWarningVersionApiFactory;
import ru.telvolin.books.droid.di.module.AppModule_ProvideWishPermissionDialogApiFactory;
import ru.telvolin.books.droid.di.module.InteractorModule_ArticleCardInteractorFactory;
import ru.telvolin.books.droid.di.module.OfferModule_ProvideAnalyticsSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.OfferModule_ProvideOfferInputApiFactory;
import ru.telvolin.books.droid.di.module.OfferModule_ProvideOfferOutputApiFactory;
import ru.telvolin.books.droid.di.module.OrientationModule_ProvideOrientationObserverFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideInputParallelReadingApiFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule_ProvideOutputParallelReadingApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProviderConfigsCreatorFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule_ProvideArticleCardRepositoryFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideAnalyticsSchoolApiFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideClearUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideSubscriptionOverUseCaseFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideDownloadWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideGetLinksWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideSavingWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideUpdaterSchedulerFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideUpdaterWorkerApiFactory;
import ru.telvolin.books.droid.di.module.WorkerModule_ProvideWorkerFactoryFactory;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule_ProvideAnalyticsArticleApiFactory;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule_ProvideInputApiFactory;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule_ProvideOutputApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvideAnalyticsPodcastApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvideInputPodcastsApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvideOutputPodcastsApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule_ProvidePodcastRateStateApiFactory;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel_Factory;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel_Factory_Impl;
import ru.telvolin.books.droid.source.repository.ArticlesRepository;
import ru.telvolin.books.droid.source.usecase.ClearUseCase;
import ru.telvolin.books.interactors.article.ArticlesInteractor;
import ru.telvolin.books.metrics.AnalyticAgentsCreator;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;
import ru.telvolin.books.remote.downloader.DownloadWorker;
import ru.telvolin.books.remote.downloader.DownloadWorker_Factory;
import ru.telvolin.books.remote.downloader.DownloadWorker_Factory_Impl;
import ru.telvolin.books.remote.downloader.GetLinksWorker;
import ru.telvolin.books.remote.downloader.GetLinksWorker_Factory;
import ru.telvolin.books.remote.downloader.GetLinksWorker_Factory_Impl;
import ru.telvolin.books.remote.downloader.SavingWorker;
import ru.telvolin.books.remote.downloader.SavingWorker_Factory_Impl;
import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.updater.UpdaterWorker;
import ru.telvolin.books.updater.UpdaterWorker_Factory_Impl;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer;
import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAnalyticsMediaTimerProviderFactoryFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideContentTimerFactoryFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideOwnContentTimerFactoryFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvideSubscriptionRoadMapFactoryFactory;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputPaymentSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolGradesApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolPackageGradesApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideMainSchoolInputApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideOutputPaymentSchoolApiFactory;
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolGradesApi;
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi;
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi;
import ru.telvolin.books.school.ui.main.MainSchoolInputApi;
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi;
import dagger.internal.Preconditions;
import ru.telvolin.books.room.storage.AudioPositionStorage;
import ru.telvolin.books.room.storage.AuthStorage;
import ru.telvolin.books.room.storage.CurrentBookStorage;
import ru.telvolin.books.room.storage.EpubPositionsStorage;
import ru.telvolin.books.room.storage.KidsOfflineContentInfoStorage;
import ru.telvolin.books.room.storage.OfflineContentInfoStorage;
import ru.telvolin.books.room.storage.PdfPositionsStorage;
import ru.telvolin.books.room.storage.UserBookPositionsStorage;
import ru.telvolin.books.room.storage.UserBooksStorage;
import ru.telvolin.books.room.storage.WishQuoteStorage;
import ru.telvolin.books.room.storage.bookmarks.EpubBookmarksStorage;

/**
 * Holds no state of its own: it exposes factory() and nests the Factory, the component
 * implementation and the storage providers. A caller gets a component through
 * factory().create(application, dependencies). Each create() call builds a whole new graph with
 * its own DoubleCheck singletons, so two components never share a NetworkClient, AuthProxy or any
 * other scoped object.
 */
public final class DaggerAppComponent {
    /**
     * Private and empty, so the class is never instantiated and the static factory() method is the
     * only way in.
     */
    private DaggerAppComponent() {
    }

    /**
     * Returns a new Factory on each call. Factory has no fields, so separate instances behave the
     * same and nothing is shared between them until create() runs.
     */
    public static AppComponent.Factory factory() {
      return new Factory();
    }

    /**
     * Implements the component's factory contract. It takes the two runtime inputs the graph
     * cannot build for itself, the Application and the RoomDependencies, and it alone decides
     * which module instances the component receives.
     */
    private static final class Factory implements AppComponent.Factory {
      @Override
      public AppComponent create(Application application, RoomDependencies dependencies) {
        // Both checks run before any module or provider exists and throw NullPointerException on
        // null input. Without them a null RoomDependencies would only surface on the first get()
        // of a storage provider, and a null Application would only surface when the Application is
        // wrapped for the Clew binding.
        Preconditions.checkNotNull(application);
        Preconditions.checkNotNull(dependencies);
        // Creates each module with its no-argument constructor and passes the modules, then the
        // dependencies and the application, in the order the AppComponentImpl constructor
        // declares. Module objects are new on every create(), so no module state leaks between
        // components. The component keeps only the core, payment, app and school modules as
        // fields; the others are used only while the providers are wired.
        return new AppComponentImpl(new AppModule(), new PaymentModule(), new AnalyticModule(), new RepositoryModule(), new CoreModule(), new NavigationModule(), new SearchModule(), new FavoriteModule(), new CurtainModule(), new CompilationModule(), new FeedModule(), new AuthorCardModule(), new PublishersCardModule(), new InteractorModule(), new MultiCardModule(), new ProfileModule(), new WorkerModule(), new SubscriptionModule(), new SeriesCardModule(), new CoinsModule(), new PlayerModule(), new ChildModule(), new SettingsModule(), new NetworkModule(), new OctopusModule(), new TopGenresModule(), new EpubModule(), new DivinationModule(), new FeedbackModule(), new WalletModule(), new SplashModule(), new StatisticsTimerModule(), new AnalyticTimerModule(), new PaymentPartnersTimerModule(), new LastOpenedBookModule(), new LoginModule(), new PdfReaderModule(), new PdfViewerModule(), new SchoolModule(), new StoragesModule(), new UseCaseModule(), new ArticleCardModule(), new PremiumModule(), new PollModule(), new OrientationModule(), new ComicsModule(), new ParallelReadingModule(), new ProxyModule(), new SubscriptionsOnBoardingModule(), new PodcastsModule(), new OfferModule(), new RemoteConfigModule(), dependencies, application);
      }
    }

    /**
     * Keeps the graph as Provider fields, fills them in the constructor and serves them from the
     * interface methods. Fields and methods are interleaved in the source. Declaration order does
     * not matter, because each provider field gets its value inside one of the initialize passes
     * and those passes run in the fixed order the constructor sets.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Assigned in the first pass from the image path API, which itself depends on the
         * settings-data placeholder. It is wrapped in DoubleCheck, so the first get() builds the
         * manager and every later get(), including getImagePathManager, returns that same object.
         */
        private Provider<ImagePathManager> provideImagePathManagerProvider;

        /**
         * Built from the core module alone with no inputs. It is scoped, so the podcasts input API
         * and getNetworkExceptionProvider share one instance.
         */
        private Provider<NetworkExceptionProvider> provideNetworkExceptionProvider;

        /**
         * Not wrapped in DoubleCheck, so every get() runs the settings module's prefs method
         * again. The scoped settings objects built from it (debug, common, app, user, rating and
         * reader settings) each take whatever that method returns on their own first get().
         */
        private Provider<Prefs> providePrefsProvider;

        private Provider<EpubUserContentMetadataExtractor> provideEpubUserContentMetadataExtractorProvider;

        /**
         * Assigned in the third pass but also read by the fourth pass for the articles output and
         * analytics APIs. That cross-pass read is one reason initialize3 must run before
         * initialize4.
         */
        private Provider<MtsBooksDeepLinkController> provideMtsDeeplinkControllerProvider;

        private Provider<GetLinksWorkerApi> provideGetLinksWorkerApiProvider;

        private Provider<IdTokenRepository> provideIdTokenRepositoryProvider;

        private Provider<PresenterStore> providePresenterStoreProvider;

        /**
         * Holds the Octopus binding that nearly every interactor and proxy takes as input. It
         * starts as an empty DelegateFactory so those bindings can reference it before the Octopus
         * can be built, and the real scoped provider is installed later in the first pass. A get()
         * on it before that point fails.
         */
        private Provider<Octopus> provideOctopusProvider;

        /**
         * Despite the field name, this holds a Provider of PlayerDataSourceProvider, built once
         * from the app context. Its first reader is the player download manager's wiring.
         */
        private Provider<PlayerDataSourceProvider> providePlayerDataSourceProvider;

        private Provider<LoginAnalyticEvents> provideLoginAnalyticEventsProvider;

        private Provider<InputSubscriptionsOnBoardingApi> provideInputSubscriptionsOnBoardingApiProvider;

        private Provider<OutputSubscriptionsOnBoardingApi> provideOutputSubscriptionsOnBoardingApiProvider;

        private Provider<LoginInputApi> provideLoginInputApiProvider;

        private Provider<LoginOutputApi> provideLoginOutputApiProvider;

        /**
         * Built in the third pass from the auth proxy alone. It is scoped, so
         * getPremiumScreenInputApi always returns the same object.
         */
        private Provider<PremiumScreenInputApi> providePremiumInputApiProvider;

        /**
         * Built in the second pass from the Octopus placeholder and the remote logger provider.
         * The multi-card input API is its only consumer among the shown bindings.
         */
        private Provider<ModalDialogsProxy> provideModalDialogsProxyProvider;

        private Provider<PaymentPartnersRepository> providePaymentPartnersRepositoryProvider;

        private Provider<PressStorage> providePressStorageProvider;

        private Provider<OwnStorage> provideOwnStorageProvider;

        /**
         * Another DelegateFactory placeholder. The player input API needs the offline content
         * proxy, while the proxy needs the player download manager that is built from that input
         * API. The field is therefore created empty and filled only after the player download
         * manager exists.
         */
        private Provider<OfflineContentProxy> provideOfflineContentProxyProvider;

        private Provider<EpubPositionProxy> provideEpubPositionProxyProvider;

        private Provider<PodcastProxy> providePodcastProxyProvider;

        private Provider<NetworkChecker> provideNetworkCheckerProvider;

        private Provider<PdfPositionProxy> providePdfPositionProxyProvider;

        private Provider<PdfBookmarksProxy> providePdfBookmarksProxyProvider;

        private Provider<EpubStylesSettings> provideEpubStyleSettingsProvider;

        private Provider<PdfStylesSettings> providePdfStylesSettingsProvider;

        private Provider<PlayerStyleSettings> providePlayerStyleSettingsProvider;

        private Provider<ImageLoaderManager> provideImageLoaderManagerProvider;

        /**
         * Named after a controller but holds a PlayerServiceStateManager. It is built once from
         * the app context and passed to many feature APIs (favorites, multi-card, child, epub,
         * pdf, podcasts, widget and poll). getPlayerServiceStateManager returns this same
         * instance.
         */
        private Provider<PlayerServiceStateManager> providePlayerServiceControllerProvider;

        /**
         * A DelegateFactory placeholder of type PlayerDownloadManager. It breaks the loop between
         * the player input API, which needs the download manager, and the download manager, whose
         * provider is built from that input API.
         */
        private Provider<PlayerDownloadManager> providePlayerDownloadControllerProvider;

        /**
         * Not scoped, so each get() asks the app module for a ProcessDelayer built from the app
         * scope. Its only reader is the subscription repository, which is scoped and therefore
         * fetches it at most once.
         */
        private Provider<ProcessDelayer> provideProcessDelayerProvider;

        private Provider<LoadBookImage> provideLoadBookImageProvider;

        private Provider<FirebaseAnalyticAgent> provideFirebaseAnalyticAgentProvider;

        private Provider<NotificationChannelCreator> provideNotificationChannelCreatorProvider;

        /**
         * Scoped, so getPromoCodeRoadmapFactory returns one shared factory built from the
         * promo-code input, output and analytics APIs.
         */
        private Provider<PromoCodeRoadmap.Factory> providePromoCodeRoadMapFactoryProvider;

        /**
         * Not scoped: each get() builds a new PurchaseCoinsRoadMap.Factory from the scoped input
         * API. getPurchaseCoinsRoadMapFactory skips this field and calls the module method
         * directly, with the same effect.
         */
        private Provider<PurchaseCoinsRoadMap.Factory> providePurchaseCoinsRoadMapFactoryProvider;

        private Provider<PayRoadMapInputApi> providePayRoadMapInputApiProvider;

        private Provider<PromoCodeRoadmapOutputApi> providePromoCodeRoadmapOutputApiProvider;

        private Provider<PromoCodeRoadmapInputApi> providePromoCodeRoadmapInputApiProvider;

        private Provider<PurchaseCoinsRoadMapInputApi> providePurchaseCoinsRoadMapInputApiProvider;

        private Provider<PayAnalyticsApi> providePayAnalyticsEventProvider;

        private Provider<PromoCodeRoadmapAnalyticsApi> providePromoCodeRoadmapAnalyticsApiProvider;

        private Provider<OrientationObserver> provideOrientationObserverProvider;

        private Provider<InputFavoritesApi> provideInputFavoritesApiProvider;

        private Provider<OutputFavoriteApi> provideOutputFavoriteApiProvider;

        private Provider<NetworkSettings> provideNetworkSettingsProvider;

        private Provider<NetworkClient> provideNetworkClientProvider;

        /**
         * Holds the OctopusProvider type, which is separate from the Octopus held by
         * provideOctopusProvider. The suffix 2 only keeps the two field names apart. The Octopus
         * binding is built from this provider, and this provider is built from network and kids
         * bindings that themselves reach back to the Octopus placeholder.
         */
        private Provider<OctopusProvider> provideOctopusProvider2;

        private Provider<FeedRepository> provideFeedRepositoryProvider;

        private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

        private Provider<MultiCardRepository> provideMultiCardRepositoryProvider;

        private Provider<PostalManagerCoroutine> providePostalManagerCoroutineProvider;

        private Provider<ProfileRepository> provideProfileRepositoryProvider;

        private Provider<KidsRepository> provideKidsRepositoryProvider;

        private Provider<ParallelReadingRepository> provideParallelReadingRepositoryProvider;

        /**
         * Scoped payment-partners timer API, while the manager in the next field is not scoped.
         * Every new manager therefore wraps this one shared API.
         */
        private Provider<PaymentPartnersTimerApi> providePaymentPartnersTimerApiProvider;

        private Provider<PaymentPartnersTimerProvider> providePaymentPartnersTimerManagerProvider;

        private Provider<NotificationRepository> provideNotificationRepositoryProvider;

        private Provider<PaymentPartnersInteractor> providePaymentPartnersInteractorProvider;

        private Provider<NotificationUseCase> provideNotificationUseCaseProvider;

        /**
         * Assigned in the second pass and read only at request time by the media timer helper
         * methods. Those helpers build a fresh provider and container on each call around this one
         * scoped API.
         */
        private Provider<AnalyticsMediaTimerApi> provideMediaAnalyticTimerApiProvider;

        /**
         * Like the media timer API, it is assigned in the second pass and read at request time by
         * the own-content timer helpers, which rebuild their wrappers on every factory request.
         */
        private Provider<OwnAnalyticsTimerApi> provideOwnAnalyticTimerApiProvider;

        private Provider<IdentityTokenRepository> provideIdentityTokenRepositoryProvider;

        private Provider<FeedbackInteractor> provideFeedbackInteractorProvider;

        private Provider<ProfileInteractor> provideProfileInteractorProvider;

        private Provider<KidsInteractor> provideKidsInteractorProvider;

        private Provider<InputProfileApi> provideInputProfileApiProvider;

        private Provider<OutputProfileApi> provideOutputProfileApiProvider;

        private Provider<PromoCodeRepository> providePromoCodeRepositoryProvider;

        private Provider<InputMultiCardApi> provideInputMultiCardApiProvider;

        private Provider<InputAuthorCardApi> provideInputAuthorCardApiProvider;

        private Provider<InputPublishersCardApi> provideInputPublishersCardApiProvider;

        private Provider<InputPodcastsApi> provideInputPodcastsApiProvider;

        private Provider<OutputMultiCardApi> provideOutputMultiCardApiProvider;

        private Provider<OutputAuthorCardApi> provideOutputAuthorCardApiProvider;

        private Provider<OutputPublishersCardApi> provideOutputPublishersCardApiProvider;

        private Provider<OutputPodcastsApi> provideOutputPodcastsApiProvider;

        private Provider<PaymentUseCase> providePaymentUseCaseProvider;

        /**
         * The podcasts RateStateApi, which is imported under its simple name. The multi-card
         * module has its own RateStateApi with the same simple name, held in
         * provideRateStateApiProvider and written with its full package name.
         */
        private Provider<RateStateApi> providePodcastRateStateApiProvider;

        private Provider<KionStateApi> provideKionStateApiProvider;

        private Provider<InputSchoolApi> provideInputSchoolApiProvider;

        private Provider<InputFeedbackApi> provideInputFeedBackApiProvider;

        private Provider<OutputSchoolApi> provideOutputSchoolApiProvider;

        /**
         * Holds the series card input API. The similarly named provideInputApiProvider2 holds the
         * articles input API, so the numeric suffix, not the name, tells them apart.
         */
        private Provider<InputSeriesApi> provideInputApiProvider;

        private Provider<InputArticlesApi> provideInputApiProvider2;

        private Provider<OutputSeriesApi> provideOutputApiProvider;

        private Provider<OutputArticlesApi> provideOutputApiProvider2;

        private Provider<InputCoinsApi> provideInputCoinsApiProvider;

        private Provider<OutputCoinsApi> provideOutputCoinsApiProvider;

        /**
         * Holds the InputSearchApi built by the search module, despite the compilation wording in
         * its name. The compilation module's input API lives in
         * provideInputCompilationApiProvider2, and getInputSearchApi reads this field.
         */
        private Provider<InputSearchApi> provideInputCompilationApiProvider;

        private Provider<OutputSearchApi> provideOutputCompilationApiProvider;

        private Provider<InputWalletApi> provideInputWalletApiProvider;

        private Provider<OutputWalletApi> provideOutputWalletApiProvider;

        private Provider<ParallelReadingInteractor> provideParallelReadingInteractorProvider;

        private Provider<InputDivinationApi> provideInputDivinationApiProvider;

        private Provider<OutputDivinationApi> provideOutputDivinationApiProvider;

        private Provider<InputTopGenresApi> provideInputTopGenresApiProvider;

        private Provider<OutputTopGenresApi> provideOutputTopGenresApiProvider;

        private Provider<ParallelReadingAnalyticsEvents> provideParallelReadingAnalyticEventsProvider;

        private Provider<PaymentInteractor> providePaymentInteractorProvider;

        private Provider<ObligatoryParamsProvider> provideObligatoryParamsProvider;

        private Provider<MtsAnalyticsAgent> provideMtsAnalyticsAgentProvider;

        /**
         * Holds the PaymentInputApi from the subscription module, which getPaymentInputApi
         * returns. The OfferAnalyticsApi is kept separately in
         * provideAnalyticsSubscriptionApiProvider2 and not in a field with this name.
         */
        private Provider<PaymentInputApi> provideInputSubscriptionApiProvider;

        private Provider<PaymentOutputApi> provideOutputSubscriptionApiProvider;

        private Provider<PlayerAnalyticEvents> providePlayerAnalyticEventsProvider;

        private Provider<PurchaseByCoinsRoadMapPlayerApi> providePurchaseByCoinsMapPlayerApiProvider;

        private Provider<PaymentRoadMapApi> providePayRoadMapPlayerApiProvider;

        private Provider<MediaAnalyticEvents> provideMediaAnalyticEventsProvider;

        private Provider<ImagePathApi> provideImagePathApiProvider;

        private Provider<PdfBookmarksService> providePdfBookmarksServiceProvider;

        private Provider<OrientationAnalyticEvents> provideOrientationAnalyticEventsProvider;

        private Provider<PayRoadmap> providePayRoadmapProvider;

        private Provider<PromoCodeAnalyticEvents> providePromoCodeAnalyticEventsProvider;

        private Provider<PodcastActionSheetApi> providePodcastActionSheetApiProvider;

        /**
         * Not scoped, so each get() asks the app module for a new DelayedEventEmitterApi built
         * from the app scope. Its only reader is the scoped splash poll API, which keeps whichever
         * instance it obtains.
         */
        private Provider<DelayedEventEmitterApi> providePollTimerProvider;

        private Provider<PollManager> providePollManagerProvider;

        private Provider<PollApi> providePollApiProvider;

        private Provider<FiltersCommonShareData> provideFiltersShareDataProvider;

        private Provider<OutputCurtainApi> provideOutputCurtainApiProvider;

        private Provider<InputCurtainApi> provideInputCurtainApiProvider;

        private Provider<PremiumScreenAnalyticApi> providePremiumScreenAnalyticApiProvider;

        private Provider<InputSplashApi> provideInputSplashApiProvider;

        private Provider<OutputSplashApi> provideOutputSplashApiProvider;

        private Provider<FeedPollApi> provideFeedPollApiProvider;

        private Provider<InputLastOpenedBookWidgetApi> provideInputLastOpenedBookWidgetApiProvider;

        private Provider<OutputLastOpenedBookWidgetApi> provideOutputLastOpenedBookWidgetApiProvider;

        private Provider<PdfManagersApi> providePdfManagersApiProvider;

        private Provider<PdfReaderSettingsApi> providePdfReaderSettingsApiProvider;

        private Provider<InputFeedApi> provideInputFeedApiProvider;

        private Provider<OutputFeedApi> provideOutputFeedApiProvider;

        private Provider<ParallelReadingRoadMapApi> provideParallelReadingRoadMapApiProvider;

        private Provider<InputParallelReadingApi> provideInputParallelReadingApiProvider;

        private Provider<OutputParallelReadingApi> provideOutputParallelReadingApiProvider;

        private Provider<EpubInputApi> provideEpubInputApiProvider;

        private Provider<EpubOutputApi> provideEpubOutputApiProvider;

        private Provider<InputCompilationApi> provideInputCompilationApiProvider2;

        private Provider<OutputCompilationApi> provideOutputCompilationApiProvider2;

        private Provider<PollManagerApi> providePollManagerApiProvider;

        private Provider<OfferInputApi> provideOfferInputApiProvider;

        private Provider<OfferOutputApi> provideOfferOutputApiProvider;

        private Provider<PdfAnalyticsApi> providePdfAnalyticsApiProvider;

        private Provider<PdfSettingsApi> providePdfSettingsApiProvider;

        private Provider<PdfViewerApi> providePdfViewerApiProvider;

        private Provider<PurchasedContentInteractor> providePurchasedContentInteractorProvider;
        private final AppComponentImpl appComponentImpl = this;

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

        private Provider<StatisticsTimerApi> provideStatisticTimerApiProvider;

        /**
         * Not scoped. Each get() builds a new container from the three unscoped timer managers,
         * and each manager wraps one of the scoped timer APIs. getContentTimerFactory passes this
         * provider, not a value, so the content timer factory can fetch a container whenever it
         * needs one.
         */
        private Provider<ContentTimerProviderContainer> provideTimerManagersProvider;

        /**
         * Keeps the SavingWorker_Factory built in the fourth pass next to the adapted provider in
         * factoryProvider3. Only the adapted provider is passed on to the worker factory binding.
         */
        private SavingWorker_Factory savingWorkerProvider;

        private Provider<UpdateOfflineProxy> provideUpdateOfflineProxyProvider;

        private Provider<WishAuthorProxy> provideWishAuthorsProxyProvider;

        /**
         * A DelegateFactory placeholder. The settings repository and the player input API need
         * settings data before it can be built, and the module builds it from the Octopus. It is
         * filled right after the Octopus delegate is set.
         */
        private Provider<SettingsDataProvider> provideSettingsDataProvider;

        private Provider<SubscriptionOverUseCase> provideSubscriptionOverUseCaseProvider;

        private Provider<WishQuoteProxy> provideWishQuoteProxyProvider;

        /**
         * Keeps the UpdaterWorker_Factory built from the updater worker API. The updater worker's
         * factory provider is made from it in the same statement.
         */
        private UpdaterWorker_Factory updaterWorkerProvider;

        /**
         * Scoped school analytics API assigned in the second pass from reader events and the
         * school repository. It is read at request time by the school timer helper.
         */
        private Provider<SchoolAnalyticsContentTimerApi> provideSchoolAnalyticContentTimerApiProvider;

        private Provider<WishCollectionProxy> provideWishCollectionProxyProvider;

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

        /**
         * Written with its full package name because the podcasts RateStateApi already holds the
         * simple name in this file. It is built from the multi-card repository and the auth proxy,
         * and getRateStateApi returns it.
         */
        private Provider<ru.telvolin.books.multicard.di.api.RateStateApi> provideRateStateApiProvider;

        private Provider<WaterBaseRemoteConfigApi> provideWaterBaseRemoteConfigApiProvider;

        private Provider<DefaultHeaderMapGenerator> providesDefaultHeaderMapGeneratorProvider;

        private Provider<WaterBaseConfigEvents> provideWaterBaseConfigAnalyticEventProvider;

        /**
         * Not scoped: each get() wraps the scoped statistics timer API in a new
         * StatisticsTimerProvider. This is one of the three managers behind
         * provideTimerManagersProvider.
         */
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

        /**
         * Not scoped, so each get() asks the app module for a remote logger built from the app
         * context and scope. Each interactor binding takes this provider, and getRemoteLogger
         * calls the module method directly instead of using this field.
         */
        private Provider<RemoteLogger> provideRemoteLoggerProvider;

        /**
         * Scoped worker factory built from the four worker factory providers in the fourth pass.
         * getWorkerFactory returns this same object on every call.
         */
        private Provider<MtsWorkerFactory> provideWorkerFactoryProvider;

        /**
         * Kept after construction because several getters call core-module methods at request
         * time: book wish service, content read service, dispatcher and the timer factories.
         */
        private final CoreModule coreModule;

        /**
         * Kept for the two getters that build the subscription and purchase-coins roadmap
         * factories on each call.
         */
        private final PaymentModule paymentModule;

        /**
         * Kept because getRemoteLogger asks the app module for a logger on each call instead of
         * reading a provider.
         */
        private final AppModule appModule;

        /**
         * Kept because the payment, main, purchased-asset, package-grades and grades school
         * getters each derive their API from the scoped school input API through this module.
         */
        private final SchoolModule schoolModule;

        /**
         * Kept for the storage getters, which read RoomDependencies directly on each call. The
         * Get…StorageProvider helpers keep their own copy of the same reference.
         */
        private final RoomDependencies roomDependencies;

        /**
         * Takes every module plus the dependencies and application, stores the five objects needed
         * after construction, and then runs the four wiring passes. No get() is called during
         * construction, so no binding is instantiated until something asks for it.
         */
        private AppComponentImpl(AppModule appModuleParam, PaymentModule paymentModuleParam, AnalyticModule analyticModuleParam, RepositoryModule repositoryModuleParam, CoreModule coreModuleParam, NavigationModule navigationModuleParam, SearchModule searchModuleParam, FavoriteModule favoriteModuleParam, CurtainModule curtainModuleParam, CompilationModule compilationModuleParam, FeedModule feedModuleParam, AuthorCardModule authorCardModuleParam, PublishersCardModule publishersCardModuleParam, InteractorModule interactorModuleParam, MultiCardModule multiCardModuleParam, ProfileModule profileModuleParam, WorkerModule workerModuleParam, SubscriptionModule subscriptionModuleParam, SeriesCardModule seriesCardModuleParam, CoinsModule coinsModuleParam, PlayerModule playerModuleParam, ChildModule childModuleParam, SettingsModule settingsModuleParam, NetworkModule networkModuleParam, OctopusModule octopusModuleParam, TopGenresModule topGenresModuleParam, EpubModule epubModuleParam, DivinationModule divinationModuleParam, FeedbackModule feedbackModuleParam, WalletModule walletModuleParam, SplashModule splashModuleParam, StatisticsTimerModule statisticsTimerModuleParam, AnalyticTimerModule analyticTimerModuleParam, PaymentPartnersTimerModule paymentPartnersTimerModuleParam, LastOpenedBookModule lastOpenedBookModuleParam, LoginModule loginModuleParam, PdfReaderModule pdfReaderModuleParam, PdfViewerModule pdfViewerModuleParam, SchoolModule schoolModuleParam, StoragesModule storagesModuleParam, UseCaseModule useCaseModuleParam, ArticleCardModule articleCardModuleParam, PremiumModule premiumModuleParam, PollModule pollModuleParam, OrientationModule orientationModuleParam, ComicsModule comicsModuleParam, ParallelReadingModule parallelReadingModuleParam, ProxyModule proxyModuleParam, SubscriptionsOnBoardingModule subscriptionsOnBoardingModuleParam, PodcastsModule podcastsModuleParam, OfferModule offerModuleParam, RemoteConfigModule remoteConfigModuleParam, RoomDependencies roomDependenciesParam, Application applicationParam) {
            // These fields are set before the passes run, but the passes use the constructor
            // parameters. Only request-time getters read the fields, so their place relative to
            // the initialize calls does not affect wiring.
            this.coreModule = coreModuleParam;
            this.paymentModule = paymentModuleParam;
            this.appModule = appModuleParam;
            this.schoolModule = schoolModuleParam;
            this.roomDependencies = roomDependenciesParam;
            // The first pass builds the core, network, settings, analytics, auth, player, access
            // and timer bindings, and it sets the delegate of every DelegateFactory it creates.
            // Later passes can therefore rely on the Octopus, auth, offline, download and
            // settings-data placeholders being filled.
            initialize(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
            // Must run after the first pass: it passes on the Octopus, auth proxy, remote logger,
            // reader events, offline proxy and player download providers assigned there. If it ran
            // first, those fields would still be null when its factories captured them.
            initialize2(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
            // Must follow the second pass. The profile repository reads the dispatcher provider
            // assigned at the end of that pass, and coins, school, pay-roadmap, wish-quote and
            // storage bindings from it are also read here.
            initialize3(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
            // Runs last because it reads the school analytic events, deep-link controller, update
            // and version use cases, book storage, parallel-reading repository and player dialog
            // APIs, all assigned in the third pass.
            initialize4(appModuleParam, paymentModuleParam, analyticModuleParam, repositoryModuleParam, coreModuleParam, navigationModuleParam, searchModuleParam, favoriteModuleParam, curtainModuleParam, compilationModuleParam, feedModuleParam, authorCardModuleParam, publishersCardModuleParam, interactorModuleParam, multiCardModuleParam, profileModuleParam, workerModuleParam, subscriptionModuleParam, seriesCardModuleParam, coinsModuleParam, playerModuleParam, childModuleParam, settingsModuleParam, networkModuleParam, octopusModuleParam, topGenresModuleParam, epubModuleParam, divinationModuleParam, feedbackModuleParam, walletModuleParam, splashModuleParam, statisticsTimerModuleParam, analyticTimerModuleParam, paymentPartnersTimerModuleParam, lastOpenedBookModuleParam, loginModuleParam, pdfReaderModuleParam, pdfViewerModuleParam, schoolModuleParam, storagesModuleParam, useCaseModuleParam, articleCardModuleParam, premiumModuleParam, pollModuleParam, orientationModuleParam, comicsModuleParam, parallelReadingModuleParam, proxyModuleParam, subscriptionsOnBoardingModuleParam, podcastsModuleParam, offerModuleParam, remoteConfigModuleParam, roomDependenciesParam, applicationParam);
        }

        /**
         * Builds a new school timer provider on each call from the scoped school analytics timer
         * API. Nothing caches the result, so repeated factory requests get separate wrappers
         * around one shared API.
         */
        private SchoolAnalyticsContentTimerProvider schoolAnalyticsContentTimerProvider() {
            return CoreModule_ProvideSchoolAnalyticTimerManagerFactory.provideSchoolAnalyticTimerManager(coreModule,
                    provideSchoolAnalyticContentTimerApiProvider.get());
        }

        /**
         * Wraps a freshly built school timer provider in a container. It is called only by
         * getSchoolAnalyticsContentTimerFactory, so each factory request runs this two-step build
         * once.
         */
        private SchoolAnalyticsContentTimerProviderContainer schoolAnalyticsContentTimerProviderContainer() {
            return CoreModule_ProvideSchoolAnalyticTimerManagersFactory.provideSchoolAnalyticTimerManagers(coreModule,
                    schoolAnalyticsContentTimerProvider());
        }

        /**
         * Wraps the scoped own-content analytics timer API in a new provider on each call, for the
         * own-content timer container built below.
         */
        private AnalyticsOwnContentTimerProvider analyticsOwnContentTimerProvider() {
            return CoreModule_ProvideOwnAnalyticTimerManagerFactory.provideOwnAnalyticTimerManager(coreModule,
                    provideOwnAnalyticTimerApiProvider.get());
        }

        /**
         * Builds a new own-content container around a new provider on each call.
         * getOwnContentTimerFactory is its only caller.
         */
        private OwnTimerProviderContainer ownTimerProviderContainer() {
            return CoreModule_ProvideOwnTimerManagersFactory.provideOwnTimerManagers(coreModule,
                    analyticsOwnContentTimerProvider());
        }

        /**
         * Wraps the scoped media analytics timer API in a new provider on each call. It is used
         * only by the media container method below.
         */
        private AnalyticsMediaTimerProvider analyticsMediaTimerProvider() {
            return CoreModule_ProvideAnalyticMediaTimerManagerFactory.provideAnalyticMediaTimerManager(coreModule,
                    provideMediaAnalyticTimerApiProvider.get());
        }

        /**
         * Builds a new media container on each call. getAnalyticsMediaTimer is its caller, and
         * getMediaTimerFactory reaches it by delegating to that method.
         */
        private AnalyticsMediaTimerProviderContainer analyticsMediaTimerProviderContainer() {
            return CoreModule_ProvideMediaTimerManagersFactory.provideMediaTimerManagers(coreModule,
                    analyticsMediaTimerProvider());
        }
    /**
     * An InstanceFactory around the Application given to create(), which was already null-checked
     * there. In the shown wiring only the Clew binding reads it.
     */
    private Provider<Application> applicationProvider;

    /**
     * Scoped content-files interactor built from the Octopus placeholder and remote logger. It
     * feeds the content-files repository, which the player input API and the download worker API
     * both use.
     */
    private Provider<ContentFilesInteractor> contentFilesInteractorProvider;

    /**
     * Like the other Get…Storage fields, it holds a non-caching helper: each get() asks
     * RoomDependencies for the storage again.
     */
    private Provider<ChildSettingsStorage> getChildSettingsStorageProvider;

    private Provider<PaymentStorage> getPaymentStorageProvider;

    private Provider<PurchasedContentStorage> getPurchasedContentStorageProvider;

    private Provider<StatisticsTimeStorage> getStatisticsTimeStorageProvider;

    private Provider<AnalyticsContentTimerApi> provideAnalyticContentTimerApiProvider;

    /**
     * Not scoped: each get() wraps the scoped content analytics timer API in a new manager. It is
     * one of the three inputs of the timer container.
     */
    private Provider<AnalyticsContentTimerProvider> provideAnalyticTimerManagerProvider;

    private Provider<AppCommonSettings> provideAppCommonSettingsProvider;

    /**
     * Scoped app context from the app module. It is read by more bindings than any other provider
     * here, so it is assigned early in the first pass, before everything that passes it on.
     */
    private Provider<Context> provideAppContextProvider;

    private Provider<AppDebugSettings> provideAppDebugSettingsProvider;

    private Provider<AppMetricaAgent> provideAppMetricaAgentProvider;

    private Provider<AppMetricaManager> provideAppMetricaManagerProvider;

    /**
     * Scoped coroutine scope shared by every binding that takes it. getAppScope also returns this
     * instance, so work launched through any of them runs in the same scope object.
     */
    private Provider<AppCoroutineScope> provideAppScopeProvider;

    private Provider<AppSettings> provideAppSettingsProvider;

    private Provider<AppUserSettings> provideAppUserSettingsProvider;

    private Provider<AppsFlyerAnalyticAgent> provideAppsFlyerAnalyticAgentProvider;

    private Provider<AppsFlyerAnalyticEvents> provideAppsFlyerAnalyticEventsProvider;

    private Provider<AudioPositionProxy> provideAudioPositionProxyProvider;

    /**
     * A DelegateFactory placeholder. The obligatory-params provider, an analytics agent and the
     * id-token repository need the auth proxy before it can be built, and the auth proxy depends
     * on them through navigation and analytics.
     */
    private Provider<AuthProxy> provideAuthProxyProvider;

    private Provider<ContentAccessManagerApi> provideBookAccessManagerApiProvider;

    /**
     * Built from the access manager API in the field above and shared by many bindings.
     * getContentAccessManager returns this manager, not the API.
     */
    private Provider<ContentAccessManager> provideBookAccessManagerProvider;

    /**
     * Not scoped: every get() makes the core module build a book wish service from the common
     * settings and the two wish-book proxies. getBookWishService also builds a new one on each
     * call.
     */
    private Provider<BookWishService> provideBookWishServiceProvider;

    private Provider<CertificateManager> provideCertificateManagerProvider;

    /**
     * Scoped list of notification channel descriptions built from the app context. It is read only
     * by the notification channel creator binding.
     */
    private Provider<List<ChannelInfo>> provideChannelInfoListProvider;

    private Provider<ChildContentReadProxy> provideChildContentReadProxyProvider;

    private Provider<ChildWishBooksProxy> provideChildWishBooksProxyProvider;

    /**
     * Clew and ComposeClew are separate bindings. Clew also takes the Application, while
     * ComposeClew takes only the screen analytic events. Login output, child school, pdf and
     * school APIs use Clew, and most other output APIs use ComposeClew.
     */
    private Provider<Clew> provideClewProvider;

    private Provider<ClientOfferRepository> provideClientOfferRepositoryProvider;

    private Provider<ComposeClew> provideComposeClewProvider;

    private Provider<ContentActionSheetApi> provideContentActionSheetApiProvider;

    private Provider<ContentAnalyticEvents> provideContentAnalyticEventsProvider;

    private Provider<ContentFilesRepository> provideContentFilesRepositoryProvider;

    private Provider<ContentReadProxy> provideContentReadProxyProvider;

    /**
     * Not scoped: each get() builds a content read service from common settings and the adult and
     * child read proxies. getContentReadService does the same directly.
     */
    private Provider<ContentReadService> provideContentReadServiceProvider;

    private Provider<CurrentBookProxy> provideCurrentBookProxyProvider;

    /**
     * The first wiring pass. Order inside it matters: each statement may only pass on provider
     * fields assigned above it or placeholders created above it. It ends with every placeholder it
     * created filled and the timer container provider in place.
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
      // These three need only the core module, so they can come first. The app scope assigned here
      // is read by the network checker just below and by dozens of later bindings.
      this.providePostalManagerCoroutineProvider = DoubleCheck.provider(CoreModule_ProvidePostalManagerCoroutineFactory.create(coreModuleParam));
      this.provideAppScopeProvider = DoubleCheck.provider(CoreModule_ProvideAppScopeFactory.create(coreModuleParam));
      this.providePresenterStoreProvider = DoubleCheck.provider(CoreModule_ProvidePresenterStoreFactory.create(coreModuleParam));
      // Must precede every binding that passes the app context on. Moving it lower would hand
      // those factories a null provider, which would only fail when they are first used.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
      // Reads the context and scope assigned just above. getNetworkChecker and the
      // parallel-reading and version-update bindings share this scoped checker.
      this.provideNetworkCheckerProvider = DoubleCheck.provider(CoreModule_ProvideNetworkCheckerFactory.create(coreModuleParam, provideAppContextProvider, provideAppScopeProvider));
      // The header generator is read twice: by the network client below and later by the
      // OctopusProvider, so both use the same scoped generator.
      this.providesDefaultHeaderMapGeneratorProvider = DoubleCheck.provider(NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory.create(networkModuleParam, provideAppContextProvider));
      // The certificate manager feeds the network client and, in the second pass, the poll
      // manager. getCertificateManager returns this same instance.
      this.provideCertificateManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideCertificateManagerFactory.create(repositoryModuleParam, provideAppContextProvider));
      // Combines context, header generator and certificate manager, so it must follow all three.
      // The OctopusProvider is built on this client later in the pass.
      this.provideNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModuleParam, provideAppContextProvider, providesDefaultHeaderMapGeneratorProvider, provideCertificateManagerProvider));
      // Delegate factories break dependency cycles; their delegates are set further below.
      this.provideOctopusProvider = new DelegateFactory<>();
      // The remote logger is left unscoped and the interactor below takes this provider together
      // with the still-empty Octopus placeholder. This is legal because each factory only keeps
      // the providers here and does not call get() on them yet.
      this.provideRemoteLoggerProvider = AppModule_ProvideRemoteLoggerFactory.create(appModuleParam, provideAppContextProvider, provideAppScopeProvider);
      // The settings interactor is the first binding to take the Octopus placeholder. It sits
      // inside the loop closed later: settings repository, network settings, OctopusProvider, then
      // the Octopus.
      this.settingsInteractorProvider = DoubleCheck.provider(InteractorModule_SettingsInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      // Created empty because the settings repository on the next lines needs settings data, which
      // the core module builds from the Octopus. The delegate is set right after the Octopus
      // delegate.
      this.provideSettingsDataProvider = new DelegateFactory<>();
      this.providePrefsProvider = SettingsModule_ProvidePrefsFactory.create(settingsModuleParam, provideAppContextProvider);
      this.provideAppDebugSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppDebugSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      // Takes the settings interactor, scope, settings-data placeholder and debug settings. The
      // network settings built on it lead back into the Octopus, which closes the first loop.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepositoryFactory.create(repositoryModuleParam, settingsInteractorProvider, provideAppScopeProvider, provideSettingsDataProvider, provideAppDebugSettingsProvider));
      // Network settings come from the settings repository. The OctopusProvider takes them, so the
      // Octopus depends on itself through the settings interactor, and only the placeholder makes
      // this wiring possible.
      this.provideNetworkSettingsProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkSettingsFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
      this.provideAppCommonSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppCommonSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      this.providePlayerDataSourceProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerDataSourceProviderFactory.create(playerModuleParam, provideAppContextProvider));
      this.contentFilesInteractorProvider = DoubleCheck.provider(InteractorModule_ContentFilesInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideContentFilesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContentFilesRepositoryFactory.create(repositoryModuleParam, contentFilesInteractorProvider));
      this.provideAppMetricaManagerProvider = DoubleCheck.provider(AnalyticModule_ProvideAppMetricaManagerFactory.create(analyticModuleParam));
      // The first Room-backed provider. It asks RoomDependencies for the payment storage on each
      // get(), and the obligatory-params provider, subscription repository and feedback repository
      // read it.
      this.getPaymentStorageProvider = new GetPaymentStorageProvider(roomDependenciesParam);
      // Created empty here because the obligatory-params provider and an analytics agent below
      // take the auth proxy before its own inputs (navigation, analytics events, id token) can
      // exist. It is filled once those are wired later in this pass.
      this.provideAuthProxyProvider = new DelegateFactory<>();
      this.provideAppSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      this.getChildSettingsStorageProvider = new GetChildSettingsStorageProvider(roomDependenciesParam);
      // Gathers context, payment storage, the auth placeholder, app settings, child settings
      // storage and common settings. Every analytics agent below is built on it, which is how the
      // auth proxy loop runs through analytics.
      this.provideObligatoryParamsProvider = DoubleCheck.provider(AnalyticModule_ProvideObligatoryParamsProviderFactory.create(analyticModuleParam, provideAppContextProvider, getPaymentStorageProvider, provideAuthProxyProvider, provideAppSettingsProvider, getChildSettingsStorageProvider, provideAppCommonSettingsProvider));
      this.provideFirebaseAnalyticAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideFirebaseAnalyticAgentFactory.create(analyticModuleParam, provideObligatoryParamsProvider));
      this.provideAppsFlyerAnalyticAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideAppsFlyerAnalyticAgentFactory.create(analyticModuleParam, provideObligatoryParamsProvider, provideAuthProxyProvider));
      this.providePlayerServiceControllerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerServiceControllerFactory.create(playerModuleParam, provideAppContextProvider));
      // This agent takes two of the agents built just above plus the player service manager, so
      // those lines must stay ahead of it. The agent built here and the one on the next line are
      // then shared by nearly every analytics-events binding that follows.
      this.provideAppMetricaAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideAppMetricaAgentFactory.create(analyticModuleParam, provideAppMetricaManagerProvider, provideObligatoryParamsProvider, provideFirebaseAnalyticAgentProvider, provideAppsFlyerAnalyticAgentProvider, providePlayerServiceControllerProvider));
      this.provideMtsAnalyticsAgentProvider = DoubleCheck.provider(AnalyticModule_ProvideMtsAnalyticsAgentFactory.create(analyticModuleParam, provideObligatoryParamsProvider, provideFirebaseAnalyticAgentProvider, provideAppsFlyerAnalyticAgentProvider));
      // Screen analytic events combine three agents. Both navigation bindings below are built on
      // them, so screen events must exist before either Clew.
      this.provideScreenAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideScreenAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideAppsFlyerAnalyticAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideComposeClewProvider = DoubleCheck.provider(NavigationModule_ProvideComposeClewFactory.create(navigationModuleParam, provideScreenAnalyticEventsProvider));
      // Wraps the application only now, right before Clew, which is its sole reader in the shown
      // wiring.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideClewProvider = DoubleCheck.provider(NavigationModule_ProvideClewFactory.create(navigationModuleParam, applicationProvider, provideScreenAnalyticEventsProvider));
      this.provideAppsFlyerAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideAppsFlyerAnalyticEventsFactory.create(analyticModuleParam, provideAppsFlyerAnalyticAgentProvider));
      // The identity token repository (login module) and the id-token repository a few lines below
      // are separate bindings. The auth proxy takes both.
      this.provideIdentityTokenRepositoryProvider = DoubleCheck.provider(LoginModule_ProvideIdentityTokenRepositoryFactory.create(loginModuleParam, provideAppContextProvider, provideRemoteLoggerProvider));
      this.provideAppUserSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppUserSettingsFactory.create(settingsModuleParam, providePrefsProvider));
      this.provideLoginAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideLoginAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      // The id-token repository takes the auth placeholder, while the auth proxy on the next line
      // takes this repository. That mutual dependency is one of the loops the placeholder closes.
      this.provideIdTokenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideIdTokenRepositoryFactory.create(repositoryModuleParam, provideAppContextProvider, provideAuthProxyProvider));
      // Fills the auth placeholder with a scoped provider over ten inputs, all assigned above. The
      // Octopus input is still empty at this point, which is fine because nothing has been fetched
      // yet. A DelegateFactory takes its delegate only once, so this line must not run twice.
      DelegateFactory.setDelegate(provideAuthProxyProvider, DoubleCheck.provider(ProxyModule_ProvideAuthProxyFactory.create(proxyModuleParam, provideAppScopeProvider, provideOctopusProvider, provideComposeClewProvider, provideClewProvider, provideAppsFlyerAnalyticEventsProvider, provideIdentityTokenRepositoryProvider, provideAppCommonSettingsProvider, provideAppUserSettingsProvider, provideLoginAnalyticEventsProvider, provideIdTokenRepositoryProvider)));
      // Created empty because the player input API below needs offline content, while the offline
      // proxy itself needs the player download manager built from that input API.
      this.provideOfflineContentProxyProvider = new DelegateFactory<>();
      this.provideCurrentBookProxyProvider = DoubleCheck.provider(ProxyModule_ProvideCurrentBookProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      // The payment interactor feeds three repositories: subscription, client offer and purchased
      // content. The payment use case combines those repositories further down.
      this.providePaymentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePaymentInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      // Unscoped process delayer taking the app scope. It is read once by the scoped subscription
      // repository on the next line.
      this.provideProcessDelayerProvider = AppModule_ProvideProcessDelayerFactory.create(appModuleParam, provideAppScopeProvider);
      // Built from the payment interactor, payment storage, process delayer and scope. It is read
      // later by the notification use case, payment use case, splash, epub, comics, refresh,
      // update and clear bindings.
      this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscriptionRepositoryFactory.create(repositoryModuleParam, providePaymentInteractorProvider, getPaymentStorageProvider, provideProcessDelayerProvider, provideAppScopeProvider));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNotificationRepositoryFactory.create(repositoryModuleParam));
      // The notification use case reads the Octopus placeholder, the subscription repository and
      // the notification repository assigned just above. The player input API and the main view
      // model take it.
      this.provideNotificationUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNotificationUseCaseFactory.create(useCaseModuleParam, provideOctopusProvider, provideSubscriptionRepositoryProvider, provideNotificationRepositoryProvider));
      this.providePlayerStyleSettingsProvider = DoubleCheck.provider(SettingsModule_ProvidePlayerStyleSettingsFactory.create(settingsModuleParam, provideAppContextProvider));
      this.provideClientOfferRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideClientOfferRepositoryFactory.create(repositoryModuleParam, providePaymentInteractorProvider, provideAppScopeProvider));
      this.providePurchasedContentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePurchasedContentInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.getPurchasedContentStorageProvider = new GetPurchasedContentStorageProvider(roomDependenciesParam);
      // Purchased content needs the payment and purchased-content interactors, the Room storage
      // and the auth proxy, which is filled by this point. It feeds the payment use case on the
      // next line and the access manager API.
      this.providePurchasedContentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePurchasedContentRepositoryFactory.create(repositoryModuleParam, providePaymentInteractorProvider, providePurchasedContentInteractorProvider, getPurchasedContentStorageProvider, provideAuthProxyProvider));
      // Combines the client offer, purchased content and subscription repositories. Many roadmap
      // and feature input APIs reach payments through this single scoped use case.
      this.providePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePaymentUseCaseFactory.create(useCaseModuleParam, provideClientOfferRepositoryProvider, providePurchasedContentRepositoryProvider, provideSubscriptionRepositoryProvider));
      // Created empty because the player input API below takes the download manager, while the
      // download manager is built from that input API.
      this.providePlayerDownloadControllerProvider = new DelegateFactory<>();
      this.providePodcastProxyProvider = DoubleCheck.provider(ProxyModule_ProvidePodcastProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      this.provideAudioPositionProxyProvider = DoubleCheck.provider(ProxyModule_ProvideAudioPositionProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      // The player input API takes several placeholders at once: Octopus, offline content, player
      // download and settings data. It captures only their providers here, so construction stays
      // safe until a get() happens after all delegates are set.
      this.providesPlayerInputApiProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerInputApiFactory.create(playerModuleParam, provideAppContextProvider, provideContentFilesRepositoryProvider, provideAuthProxyProvider, provideOfflineContentProxyProvider, provideCurrentBookProxyProvider, provideNotificationUseCaseProvider, provideOctopusProvider, providePlayerStyleSettingsProvider, provideAppCommonSettingsProvider, provideAppUserSettingsProvider, provideAppScopeProvider, provideSubscriptionRepositoryProvider, providePaymentUseCaseProvider, providePlayerDownloadControllerProvider, provideSettingsDataProvider, provideSettingsRepositoryProvider, providePodcastProxyProvider, provideAudioPositionProxyProvider));
      this.providePlayerAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvidePlayerAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideContentAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideContentAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideSubscriptionAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSubscriptionAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      // Combines six analytics-event bindings with the context and ComposeClew. The player
      // download manager on the next line needs it together with the input API.
      this.providesPlayerAnalyticsApiProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerAnalyticsApiFactory.create(playerModuleParam, provideLoginAnalyticEventsProvider, provideScreenAnalyticEventsProvider, providePlayerAnalyticEventsProvider, provideContentAnalyticEventsProvider, provideSubscriptionAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider, provideAppContextProvider, provideComposeClewProvider));
      // Fills the player download placeholder once the data source, input API and analytics API
      // exist. The offline content placeholder can only be filled after this.
      DelegateFactory.setDelegate(providePlayerDownloadControllerProvider, DoubleCheck.provider(PlayerModule_ProvidePlayerDownloadControllerFactory.create(playerModuleParam, provideAppContextProvider, providePlayerDataSourceProvider, providesPlayerInputApiProvider, providesPlayerAnalyticsApiProvider)));
      // The access manager API combines settings data, purchased content and the payment use case.
      // The manager on the next line wraps it, and most content-facing bindings take that manager.
      this.provideBookAccessManagerApiProvider = DoubleCheck.provider(CoreModule_ProvideBookAccessManagerApiFactory.create(coreModuleParam, provideSettingsDataProvider, providePurchasedContentRepositoryProvider, providePaymentUseCaseProvider));
      this.provideBookAccessManagerProvider = DoubleCheck.provider(CoreModule_ProvideBookAccessManagerFactory.create(coreModuleParam, provideBookAccessManagerApiProvider));
      this.provideSchoolStorageProvider = DoubleCheck.provider(StoragesModule_ProvideSchoolStorageFactory.create(storagesModuleParam));
      // Fills the offline content placeholder with its five inputs: Octopus, scope, download
      // manager, access manager and school storage. This closes the loop through the player input
      // API.
      DelegateFactory.setDelegate(provideOfflineContentProxyProvider, DoubleCheck.provider(ProxyModule_ProvideOfflineContentProxyFactory.create(proxyModuleParam, provideOctopusProvider, provideAppScopeProvider, providePlayerDownloadControllerProvider, provideBookAccessManagerProvider, provideSchoolStorageProvider)));
      this.provideKidsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideKidsInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideChildWishBooksProxyProvider = DoubleCheck.provider(ProxyModule_ProvideChildWishBooksProxyFactory.create(proxyModuleParam, provideAppContextProvider, provideOctopusProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      this.provideChildContentReadProxyProvider = DoubleCheck.provider(ProxyModule_ProvideChildContentReadProxyFactory.create(proxyModuleParam, provideOctopusProvider, provideBookAccessManagerProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      // The kids repository takes the offline proxy, child settings storage, kids interactor and
      // two child proxies. The OctopusProvider is built from it next, so the Octopus also depends
      // on itself through the kids chain.
      this.provideKidsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideKidsRepositoryFactory.create(repositoryModuleParam, provideAppCommonSettingsProvider, provideOfflineContentProxyProvider, getChildSettingsStorageProvider, provideKidsInteractorProvider, provideChildWishBooksProxyProvider, provideChildContentReadProxyProvider));
      // Collects context, network client, network settings, header generator, kids repository,
      // common settings and remote logger. All must already be assigned, because this is the last
      // step before the Octopus placeholder can be filled.
      this.provideOctopusProvider2 = DoubleCheck.provider(OctopusModule_ProvideOctopusProviderFactory.create(octopusModuleParam, provideAppContextProvider, provideNetworkClientProvider, provideNetworkSettingsProvider, providesDefaultHeaderMapGeneratorProvider, provideKidsRepositoryProvider, provideAppCommonSettingsProvider, provideRemoteLoggerProvider));
      // Fills the Octopus placeholder. From here on, the many bindings that captured it resolve to
      // one scoped Octopus built from the OctopusProvider.
      DelegateFactory.setDelegate(provideOctopusProvider, DoubleCheck.provider(OctopusModule_ProvideOctopusFactory.create(octopusModuleParam, provideOctopusProvider2)));
      // Fills settings data from the now-complete Octopus. It has to follow the line above,
      // because the settings data binding captures the Octopus provider.
      DelegateFactory.setDelegate(provideSettingsDataProvider, DoubleCheck.provider(CoreModule_ProvideSettingsDataProviderFactory.create(coreModuleParam, provideOctopusProvider)));
      // The image chain runs settings data, then path API, then path manager, then loader manager.
      // Each step reads the one before it, and LoadBookImage is built from the loader manager in
      // the third pass.
      this.provideImagePathApiProvider = DoubleCheck.provider(CoreModule_ProvideImagePathApiFactory.create(coreModuleParam, provideSettingsDataProvider));
      this.provideImagePathManagerProvider = DoubleCheck.provider(CoreModule_ProvideImagePathManagerFactory.create(coreModuleParam, provideImagePathApiProvider));
      this.provideImageLoaderManagerProvider = DoubleCheck.provider(CoreModule_ProvideImageLoaderManagerFactory.create(coreModuleParam, provideImagePathManagerProvider));
      this.provideWishBooksProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishBooksProxyFactory.create(proxyModuleParam, provideAppContextProvider, provideOctopusProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      this.provideNetworkExceptionProvider = DoubleCheck.provider(CoreModule_ProvideNetworkExceptionProviderFactory.create(coreModuleParam));
      // Left unscoped: each get() builds a book wish service over the common settings and the
      // child and adult wish proxies. The action-sheet APIs capture this provider.
      this.provideBookWishServiceProvider = CoreModule_ProvideBookWishServiceFactory.create(coreModuleParam, provideAppCommonSettingsProvider, provideChildWishBooksProxyProvider, provideWishBooksProxyProvider);
      this.provideContentReadProxyProvider = DoubleCheck.provider(ProxyModule_ProvideContentReadProxyFactory.create(proxyModuleParam, provideOctopusProvider, provideBookAccessManagerProvider, provideAppScopeProvider, provideContentAnalyticEventsProvider));
      // Unscoped like the book wish service. The content and podcast action sheets capture the
      // provider, and getContentReadService builds its own instance.
      this.provideContentReadServiceProvider = CoreModule_ProvideContentReadServiceFactory.create(coreModuleParam, provideAppCommonSettingsProvider, provideChildContentReadProxyProvider, provideContentReadProxyProvider);
      // The content action sheet is scoped even though two of its inputs are unscoped. It fetches
      // whichever wish and read services its module method requests, and the podcast action sheet
      // takes this scoped API.
      this.provideContentActionSheetApiProvider = DoubleCheck.provider(CoreModule_ProvideContentActionSheetApiFactory.create(coreModuleParam, provideComposeClewProvider, provideSettingsDataProvider, provideLoginAnalyticEventsProvider, provideBookWishServiceProvider, provideContentReadServiceProvider, provideAppCommonSettingsProvider, provideOctopusProvider, provideAppScopeProvider));
      this.provideChannelInfoListProvider = DoubleCheck.provider(AppModule_ProvideChannelInfoListFactory.create(appModuleParam, provideAppContextProvider));
      // The notification channel creator needs the channel list from the previous line.
      // getNotificationChannelCreator and the main view model share this scoped instance.
      this.provideNotificationChannelCreatorProvider = DoubleCheck.provider(AppModule_ProvideNotificationChannelCreatorFactory.create(appModuleParam, provideAppContextProvider, provideChannelInfoListProvider));
      this.getStatisticsTimeStorageProvider = new GetStatisticsTimeStorageProvider(roomDependenciesParam);
      this.provideStatisticsTimeInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideStatisticsTimeInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      // The statistics chain runs Room storage and interactor, then the repository on this line,
      // then the timer API, then an unscoped manager. Only the manager is rebuilt on request.
      this.provideStatisticTimerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStatisticTimerRepositoryFactory.create(repositoryModuleParam, getStatisticsTimeStorageProvider, provideStatisticsTimeInteractorProvider, provideAppScopeProvider));
      this.provideStatisticTimerApiProvider = DoubleCheck.provider(StatisticsTimerModule_ProvideStatisticTimerApiFactory.create(statisticsTimerModuleParam, provideAuthProxyProvider, provideStatisticTimerRepositoryProvider));
      this.provideStatisticsTimerManagerProvider = CoreModule_ProvideStatisticsTimerManagerFactory.create(coreModuleParam, provideStatisticTimerApiProvider);
      this.provideReaderAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideReaderAnalyticEventsFactory.create(analyticModuleParam, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideEpubPositionProxyProvider = DoubleCheck.provider(ProxyModule_ProvideEpubPositionProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      this.providePdfPositionProxyProvider = DoubleCheck.provider(ProxyModule_ProvidePdfPositionProxyFactory.create(proxyModuleParam, provideOctopusProvider));
      // The content analytics timer API reads nine providers, including the offline and download
      // placeholders that were filled above. The unscoped manager on the next line wraps it.
      this.provideAnalyticContentTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory.create(analyticTimerModuleParam, provideBookAccessManagerProvider, provideReaderAnalyticEventsProvider, providePlayerAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider, provideAudioPositionProxyProvider, provideEpubPositionProxyProvider, providePdfPositionProxyProvider, provideOfflineContentProxyProvider, providePlayerDownloadControllerProvider));
      this.provideAnalyticTimerManagerProvider = CoreModule_ProvideAnalyticTimerManagerFactory.create(coreModuleParam, provideAnalyticContentTimerApiProvider);
      this.providePaymentPartnersInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePaymentPartnersInteractorFactory.create(interactorModuleParam, provideOctopusProvider, provideRemoteLoggerProvider));
      this.providePaymentPartnersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePaymentPartnersRepositoryFactory.create(repositoryModuleParam, providePaymentPartnersInteractorProvider));
      // The payment-partners timer API combines the partners repository, three position proxies,
      // the access manager and the auth proxy. The unscoped manager on the next line wraps it.
      this.providePaymentPartnersTimerApiProvider = DoubleCheck.provider(PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory.create(paymentPartnersTimerModuleParam, providePaymentPartnersRepositoryProvider, provideEpubPositionProxyProvider, providePdfPositionProxyProvider, provideAudioPositionProxyProvider, provideBookAccessManagerProvider, provideAuthProxyProvider));
      this.providePaymentPartnersTimerManagerProvider = CoreModule_ProvidePaymentPartnersTimerManagerFactory.create(coreModuleParam, providePaymentPartnersTimerApiProvider);
      // Combines the three unscoped managers above. Two get() calls on it give two containers with
      // six new manager objects in total, while all of them share the same three scoped timer
      // APIs.
      this.provideTimerManagersProvider = CoreModule_ProvideTimerManagersFactory.create(coreModuleParam, provideStatisticsTimerManagerProvider, provideAnalyticTimerManagerProvider, providePaymentPartnersTimerManagerProvider);
    }
        /**
         * Fields first assigned by the second pass. Their declaration position has no effect on
         * when they are set.
         */
        private Provider<BadgesInteractor> badgesInteractorProvider;
        private Provider<CardsInteractor> cardsInteractorProvider;
        private Provider<FeedInteractor> feedInteractorProvider;
        private Provider<ContentRatingStorage> getContentRatingStorageProvider;
        private Provider<SchoolPositionStorage> getSchoolPositionStorageProvider;
        private Provider<MultiCardInteractor> multiCardInteractorProvider;
        private Provider<PromoCodeInteractor> promoCodeInteractorProvider;
        private Provider<ActivityEventObserver> provideActivityEventObserveProvider;
        private Provider<AdultRepository> provideAdultRepositoryProvider;
        private Provider<AnalyticFavoriteApi> provideAnalyticFavoriteApiProvider;
        private Provider<AnalyticMultiCardApi> provideAnalyticMultiCardApiProvider;
        private Provider<AnalyticsAuthorCardApi> provideAnalyticsAuthorCardApiProvider;
        private Provider<AnalyticsCompilationApi> provideAnalyticsCompilationEventsProvider;
        private Provider<AnalyticsFeedApi> provideAnalyticsFeedApiProvider;
        private Provider<AnalyticPublishersCardApi> provideAnalyticsPublishersApiProvider;
        private Provider<AnalyticsSearchApi> provideAnalyticsSearchApiProvider;
        private Provider<PaymentAnalyticsApi> provideAnalyticsSubscriptionApiProvider;
        private Provider<AuthorWishService> provideAuthorWishServiceProvider;
        private Provider<BadgesRepository> provideBadgesRepositoryProvider;
        private Provider<CardsRepository> provideCardsRepositoryProvider;
        private Provider<ClientOfferApi> provideClientOfferApiProvider;
        private Provider<ClientStatisticsFavoriteInteractor> provideClientStatisticInteractorProvider;
        private Provider<ClientStatisticsFavoriteRepository> provideClientStatisticRepositoryProvider;
        private Provider<CoinsInteractor> provideCoinsInteractorProvider;
        private Provider<CoinsRepository> provideCoinsRepositoryProvider;
        private Provider<CollectionInteractor> provideCollectionInteractorProvider;
        private Provider<CollectionRepository> provideCollectionRepositoryProvider;
        private Provider<CollectionWishService> provideCollectionWishServiceProvider;
        private Provider<ConfigInputApi> provideConfigInputApiProvider;
        private Provider<CurtainAnalyticEvents> provideCurtainAnalyticEventsProvider;
        private Provider<CurtainAnalyticsApi> provideCurtainAnalyticsApiProvider;
        private Provider<DispatcherProvider> provideDispatcherProvider;
        private Provider<DownloadUseCase> provideDownloadUseCaseProvider;

        /**
         * The second wiring pass. Its parameter names shadow the fields of the same name
         * (coreModule, paymentModule, appModule, schoolModule, roomDependencies), but they refer
         * to the same objects the constructor stored. Provider fields are read through this, which
         * makes clear they were assigned in the first pass.
         */
        private void initialize2(AppModule appModule, PaymentModule paymentModule, AnalyticModule analyticModule, RepositoryModule repositoryModule, CoreModule coreModule, NavigationModule navigationModule, SearchModule searchModule, FavoriteModule favoriteModule, CurtainModule curtainModule, CompilationModule compilationModule, FeedModule feedModule, AuthorCardModule authorCardModule, PublishersCardModule publishersCardModule, InteractorModule interactorModule, MultiCardModule multiCardModule, ProfileModule profileModule, WorkerModule workerModule, SubscriptionModule subscriptionModule, SeriesCardModule seriesCardModule, CoinsModule coinsModule, PlayerModule playerModule, ChildModule childModule, SettingsModule settingsModule, NetworkModule networkModule, OctopusModule octopusModule, TopGenresModule topGenresModule, EpubModule epubModule, DivinationModule divinationModule, FeedbackModule feedbackModule, WalletModule walletModule, SplashModule splashModule, StatisticsTimerModule statisticsTimerModule, AnalyticTimerModule analyticTimerModule, PaymentPartnersTimerModule paymentPartnersTimerModule, LastOpenedBookModule lastOpenedBookModule, LoginModule loginModule, PdfReaderModule pdfReaderModule, PdfViewerModule pdfViewerModule, SchoolModule schoolModule, StoragesModule storagesModule, UseCaseModule useCaseModule, ArticleCardModule articleCardModule, PremiumModule premiumModule, PollModule pollModule, OrientationModule orientationModule, ComicsModule comicsModule, ParallelReadingModule parallelReadingModule, ProxyModule proxyModule, SubscriptionsOnBoardingModule subscriptionsOnBoardingModule, PodcastsModule podcastsModule, OfferModule offerModule, RemoteConfigModule remoteConfigModule, RoomDependencies roomDependencies, Application application) {
            // The school interactor feeds the school repository here, the school catalog
            // repository in the third pass and, through the repository, the school analytics timer
            // API on the next lines.
            this.provideSchoolInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSchoolInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.getSchoolPositionStorageProvider = new GetSchoolPositionStorageProvider(roomDependencies);
            this.provideSchoolRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSchoolRepositoryFactory.create(repositoryModule, this.provideSchoolInteractorProvider, this.provideAuthProxyProvider, this.getSchoolPositionStorageProvider));
            // Must follow the school repository line, since it passes that repository on together
            // with the reader analytic events from the first pass.
            this.provideSchoolAnalyticContentTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory.create(analyticTimerModule, this.provideReaderAnalyticEventsProvider, this.provideSchoolRepositoryProvider));
            // The own and media timer APIs are scoped, while the request-time helper methods
            // rebuild their wrappers on every call.
            this.provideOwnAnalyticTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory.create(analyticTimerModule, this.provideReaderAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider));
            this.provideMediaAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideMediaAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideMediaAnalyticTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory.create(analyticTimerModule, this.provideMediaAnalyticEventsProvider));
            this.searchInteractorProvider = DoubleCheck.provider(InteractorModule_SearchInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            // The search repository is shared by the search, multi-card, author, publisher and
            // podcasts input APIs.
            this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModule, this.searchInteractorProvider));
            this.badgesInteractorProvider = DoubleCheck.provider(InteractorModule_BadgesInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideBadgesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBadgesRepositoryFactory.create(repositoryModule, this.badgesInteractorProvider));
            this.provideTopGenresInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideTopGenresInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideTopGenresRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTopGenresRepositoryFactory.create(repositoryModule, this.provideTopGenresInteractorProvider));
            // Assigned to a compilation-named field but built by the search module from search,
            // badges, top-genres and notification repositories. getInputSearchApi returns it.
            this.provideInputCompilationApiProvider = DoubleCheck.provider(SearchModule_ProvideInputCompilationApiFactory.create(searchModule, this.provideSearchRepositoryProvider, this.provideBadgesRepositoryProvider, this.provideTopGenresRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.provideOutputCompilationApiProvider = DoubleCheck.provider(SearchModule_ProvideOutputCompilationApiFactory.create(searchModule, this.provideComposeClewProvider, this.provideSettingsDataProvider));
            this.provideSearchAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSearchAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideAnalyticsSearchApiProvider = DoubleCheck.provider(SearchModule_ProvideAnalyticsSearchApiFactory.create(searchModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideSearchAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider));
            this.provideWishCollectionProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishCollectionProxyFactory.create(proxyModule, this.provideAppContextProvider, this.provideOctopusProvider, this.provideAppScopeProvider, this.provideContentAnalyticEventsProvider));
            // The collection wish service is built from the wish-collection proxy on the line
            // above. getCollectionWishService shares it.
            this.provideCollectionWishServiceProvider = DoubleCheck.provider(CoreModule_ProvideCollectionWishServiceFactory.create(coreModule, this.provideWishCollectionProxyProvider));
            this.provideFiltersShareDataProvider = DoubleCheck.provider(SearchModule_ProvideFiltersShareDataFactory.create(searchModule));
            this.provideQuotesAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideQuotesAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            // The wish-quote proxy feeds the favorites input API, quotes service, epub analytics,
            // and the update and clear use cases, so all of them share one scoped instance.
            this.provideWishQuoteProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishQuoteProxyFactory.create(proxyModule, this.provideOctopusProvider, this.provideQuotesAnalyticEventsProvider, this.provideNotificationRepositoryProvider, this.provideAppScopeProvider));
            this.provideWishAuthorsProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishAuthorsProxyFactory.create(proxyModule, this.provideOctopusProvider, this.provideAppScopeProvider, this.provideContentAnalyticEventsProvider));
            this.userCountersInteractorProvider = DoubleCheck.provider(InteractorModule_UserCountersInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideUserCountersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserCountersRepositoryFactory.create(repositoryModule, this.userCountersInteractorProvider));
            this.provideClientStatisticInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideClientStatisticInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideClientStatisticRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideClientStatisticRepositoryFactory.create(repositoryModule, this.provideClientStatisticInteractorProvider));
            this.provideUserContentMetadataExtractorProvider = DoubleCheck.provider(EpubModule_ProvideUserContentMetadataExtractorFactory.create(epubModule));
            // The metadata chain runs from the extractor to the epub extractor to own storage. Own
            // storage also takes the scope and Octopus, and the profile, epub and comics input
            // APIs reuse it.
            this.provideEpubUserContentMetadataExtractorProvider = DoubleCheck.provider(StoragesModule_ProvideEpubUserContentMetadataExtractorFactory.create(storagesModule, this.provideUserContentMetadataExtractorProvider));
            this.provideOwnStorageProvider = DoubleCheck.provider(StoragesModule_ProvideOwnStorageFactory.create(storagesModule, this.provideAppScopeProvider, this.provideOctopusProvider, this.provideEpubUserContentMetadataExtractorProvider));
            this.provideDownloadUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDownloadUseCaseFactory.create(useCaseModule, this.provideAppContextProvider));
            // The favorites input API is among the widest bindings and takes eighteen providers.
            // Every one must be assigned by this point, including the first-pass bindings and
            // those just above.
            this.provideInputFavoritesApiProvider = DoubleCheck.provider(FavoriteModule_ProvideInputFavoritesApiFactory.create(favoriteModule, this.provideAuthProxyProvider, this.provideWishQuoteProxyProvider, this.provideWishBooksProxyProvider, this.provideOctopusProvider, this.provideWishCollectionProxyProvider, this.provideWishAuthorsProxyProvider, this.provideContentReadProxyProvider, this.provideUserCountersRepositoryProvider, this.provideOfflineContentProxyProvider, this.provideSchoolRepositoryProvider, this.provideClientStatisticRepositoryProvider, this.providePurchasedContentRepositoryProvider, this.provideBookAccessManagerProvider, this.provideOwnStorageProvider, this.provideSettingsDataProvider, this.provideNotificationRepositoryProvider, this.provideDownloadUseCaseProvider, this.providePlayerDownloadControllerProvider));
            this.provideOutputFavoriteApiProvider = DoubleCheck.provider(FavoriteModule_ProvideOutputFavoriteApiFactory.create(favoriteModule, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.provideFiltersShareDataProvider, this.provideBookAccessManagerProvider, this.providePlayerServiceControllerProvider));
            this.provideAnalyticFavoriteApiProvider = DoubleCheck.provider(FavoriteModule_ProvideAnalyticFavoriteApiFactory.create(favoriteModule, this.provideLoginAnalyticEventsProvider, this.provideQuotesAnalyticEventsProvider, this.provideContentAnalyticEventsProvider));
            this.provideQuotesServiceProvider = DoubleCheck.provider(CoreModule_ProvideQuotesServiceFactory.create(coreModule, this.provideWishQuoteProxyProvider));
            this.provideCollectionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCollectionInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideCollectionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCollectionRepositoryFactory.create(repositoryModule, this.provideCollectionInteractorProvider));
            this.provideInputCompilationApiProvider2 = DoubleCheck.provider(CompilationModule_ProvideInputCompilationApiFactory.create(compilationModule, this.provideCollectionRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.provideOutputCompilationApiProvider2 = DoubleCheck.provider(CompilationModule_ProvideOutputCompilationApiFactory.create(compilationModule, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.provideOctopusProvider));
            this.provideAnalyticsCompilationEventsProvider = DoubleCheck.provider(CompilationModule_ProvideAnalyticsCompilationEventsFactory.create(compilationModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider));
            this.provideInputCurtainApiProvider = DoubleCheck.provider(CurtainModule_ProvideInputCurtainApiFactory.create(curtainModule, this.provideAppCommonSettingsProvider));
            this.provideOutputCurtainApiProvider = DoubleCheck.provider(CurtainModule_ProvideOutputCurtainApiFactory.create(curtainModule, this.provideComposeClewProvider));
            this.provideCurtainAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideCurtainAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideCurtainAnalyticsApiProvider = DoubleCheck.provider(CurtainModule_ProvideCurtainAnalyticsApiFactory.create(curtainModule, this.provideScreenAnalyticEventsProvider, this.provideCurtainAnalyticEventsProvider));
            this.multiCardInteractorProvider = DoubleCheck.provider(InteractorModule_MultiCardInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            // Another non-caching Room provider. The multi-card repository on the next line is its
            // only reader.
            this.getContentRatingStorageProvider = new GetContentRatingStorageProvider(roomDependencies);
            // Combines the multi-card interactor, content rating storage, offline proxy and scope.
            // Series, podcasts, state APIs and the update and clear use cases all read this scoped
            // repository.
            this.provideMultiCardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMultiCardRepositoryFactory.create(repositoryModule, this.multiCardInteractorProvider, this.getContentRatingStorageProvider, this.provideOfflineContentProxyProvider, this.provideAppScopeProvider));
            this.provideModalDialogsProxyProvider = DoubleCheck.provider(ProxyModule_ProvideModalDialogsProxyFactory.create(proxyModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideAdultRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAdultRepositoryFactory.create(repositoryModule, this.provideAppCommonSettingsProvider));
            // Takes thirteen providers, among them the purchased content, multi-card, collection
            // and search repositories, both download bindings and the modal dialogs proxy built
            // just above.
            this.provideInputMultiCardApiProvider = DoubleCheck.provider(MultiCardModule_ProvideInputMultiCardApiFactory.create(multiCardModule, this.providePurchasedContentRepositoryProvider, this.provideMultiCardRepositoryProvider, this.provideCollectionRepositoryProvider, this.provideSearchRepositoryProvider, this.provideDownloadUseCaseProvider, this.provideAuthProxyProvider, this.provideBookAccessManagerProvider, this.providePlayerDownloadControllerProvider, this.provideOfflineContentProxyProvider, this.provideModalDialogsProxyProvider, this.provideAdultRepositoryProvider, this.provideAppCommonSettingsProvider, this.provideOctopusProvider));
            // The three state APIs that follow are built from the same multi-card repository. Two
            // of them also take the auth proxy or the access manager.
            this.provideKionStateApiProvider = DoubleCheck.provider(MultiCardModule_ProvideKionStateApiFactory.create(multiCardModule, this.provideMultiCardRepositoryProvider));
            this.provideRateStateApiProvider = DoubleCheck.provider(MultiCardModule_ProvideRateStateApiFactory.create(multiCardModule, this.provideMultiCardRepositoryProvider, this.provideAuthProxyProvider));
            this.provideReadButtonStateApiProvider = DoubleCheck.provider(MultiCardModule_ProvideReadButtonStateApiFactory.create(multiCardModule, this.provideMultiCardRepositoryProvider, this.provideBookAccessManagerProvider));
            this.provideClientOfferApiProvider = DoubleCheck.provider(MultiCardModule_ProvideClientOfferApiFactory.create(multiCardModule, this.providePaymentUseCaseProvider, this.provideAuthProxyProvider));
            this.provideOutputMultiCardApiProvider = DoubleCheck.provider(MultiCardModule_ProvideOutputMultiCardApiFactory.create(multiCardModule, this.provideComposeClewProvider, this.provideBookAccessManagerProvider, this.providePlayerServiceControllerProvider, this.provideNotificationRepositoryProvider, this.provideSettingsDataProvider));
            this.provideAnalyticMultiCardApiProvider = DoubleCheck.provider(MultiCardModule_ProvideAnalyticMultiCardApiFactory.create(multiCardModule, this.provideLoginAnalyticEventsProvider, this.provideSubscriptionAnalyticEventsProvider, this.provideReaderAnalyticEventsProvider, this.providePlayerAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideAppContextProvider));
            // The input and output subscription roadmap APIs are scoped, but no field holds a
            // roadmap factory. getSubscriptionRoadMapFactory builds one from these two on each
            // call.
            this.provideSubscriptionRoadMapInputApiProvider = DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapInputApiFactory.create(paymentModule, this.providePaymentUseCaseProvider, this.provideAuthProxyProvider, this.provideNotificationRepositoryProvider));
            this.provideSubscriptionRoadMapOutputApiProvider = DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory.create(paymentModule, this.provideComposeClewProvider));
            this.provideCoinsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCoinsInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideCoinsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCoinsRepositoryFactory.create(repositoryModule, this.provideCoinsInteractorProvider));
            // The coins repository built just above is passed here. The coins input API in the
            // third pass also reads it.
            this.providePurchaseCoinsRoadMapInputApiProvider = DoubleCheck.provider(PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory.create(paymentModule, this.providePaymentUseCaseProvider, this.provideCoinsRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.promoCodeInteractorProvider = DoubleCheck.provider(InteractorModule_PromoCodeInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.providePromoCodeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePromoCodeRepositoryFactory.create(repositoryModule, this.promoCodeInteractorProvider));
            this.providePromoCodeRoadmapInputApiProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadmapInputApiFactory.create(profileModule, this.providePromoCodeRepositoryProvider, this.provideSubscriptionRepositoryProvider, this.provideAuthProxyProvider, this.provideNotificationRepositoryProvider, this.providePurchasedContentRepositoryProvider));
            this.providePromoCodeRoadmapOutputApiProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory.create(profileModule, this.provideComposeClewProvider));
            this.providePromoCodeAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvidePromoCodeAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.providePromoCodeRoadmapAnalyticsApiProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory.create(profileModule, this.provideScreenAnalyticEventsProvider, this.providePromoCodeAnalyticEventsProvider));
            // Scoped, unlike the purchase-coins and subscription roadmap factories, so every
            // promo-code request gets the same factory built from the three promo-code APIs
            // assigned above.
            this.providePromoCodeRoadMapFactoryProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadMapFactoryFactory.create(profileModule, this.providePromoCodeRoadmapInputApiProvider, this.providePromoCodeRoadmapOutputApiProvider, this.providePromoCodeRoadmapAnalyticsApiProvider));
            this.providePayRoadMapInputApiProvider = DoubleCheck.provider(PaymentModule_ProvidePayRoadMapInputApiFactory.create(paymentModule, this.providePaymentUseCaseProvider, this.provideAuthProxyProvider, this.provideIdTokenRepositoryProvider, this.provideSettingsRepositoryProvider, this.provideAppCommonSettingsProvider, this.provideNotificationRepositoryProvider));
            this.providePayAnalyticsEventProvider = DoubleCheck.provider(PaymentModule_ProvidePayAnalyticsEventFactory.create(paymentModule, this.provideSubscriptionAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider));
            // The pay roadmap takes ComposeClew, the pay input API, scope and pay analytics.
            // getPayRoadmap, getPayRoadMap and the player payment API all share this scoped
            // roadmap.
            this.providePayRoadmapProvider = DoubleCheck.provider(PaymentModule_ProvidePayRoadmapFactory.create(paymentModule, this.provideComposeClewProvider, this.providePayRoadMapInputApiProvider, this.provideAppScopeProvider, this.providePayAnalyticsEventProvider));
            this.cardsInteractorProvider = DoubleCheck.provider(InteractorModule_CardsInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideCardsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCardsRepositoryFactory.create(repositoryModule, this.cardsInteractorProvider, this.provideAppScopeProvider));
            // The remote config chain runs the input API, then the creator, then the get API, then
            // the config API. Each step reads the previous one, and the creator is reused by the
            // configs creator in the fourth pass.
            this.provideConfigInputApiProvider = DoubleCheck.provider(RemoteConfigModule_ProvideConfigInputApiFactory.create(remoteConfigModule));
            this.provideWaterBaseRemoteConfigCreatorProvider = DoubleCheck.provider(RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory.create(remoteConfigModule, this.provideConfigInputApiProvider));
            this.provideWaterBaseRemoteGetApiProvider = DoubleCheck.provider(RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory.create(remoteConfigModule, this.provideWaterBaseRemoteConfigCreatorProvider));
            this.provideWaterBaseRemoteConfigApiProvider = DoubleCheck.provider(RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory.create(remoteConfigModule, this.provideWaterBaseRemoteGetApiProvider));
            // Reads the remote config API, so it must follow the config chain above. Feed,
            // subscription, epub, comics and offer inputs read the same provider.
            this.provideInputAuthorCardApiProvider = DoubleCheck.provider(AuthorCardModule_ProvideInputAuthorCardApiFactory.create(authorCardModule, this.provideCardsRepositoryProvider, this.provideSearchRepositoryProvider, this.provideOctopusProvider, this.provideNotificationRepositoryProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOutputAuthorCardApiProvider = DoubleCheck.provider(AuthorCardModule_ProvideOutputAuthorCardApiFactory.create(authorCardModule, this.provideComposeClewProvider, this.provideSettingsDataProvider));
            this.provideAnalyticsAuthorCardApiProvider = DoubleCheck.provider(AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory.create(authorCardModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideAppContextProvider));
            this.provideAuthorWishServiceProvider = DoubleCheck.provider(CoreModule_ProvideAuthorWishServiceFactory.create(coreModule, this.provideWishAuthorsProxyProvider));
            this.provideInputPublishersCardApiProvider = DoubleCheck.provider(PublishersCardModule_ProvideInputPublishersCardApiFactory.create(publishersCardModule, this.provideCardsRepositoryProvider, this.provideSearchRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.provideOutputPublishersCardApiProvider = DoubleCheck.provider(PublishersCardModule_ProvideOutputPublishersCardApiFactory.create(publishersCardModule, this.provideComposeClewProvider, this.provideSettingsDataProvider));
            this.provideAnalyticsPublishersApiProvider = DoubleCheck.provider(PublishersCardModule_ProvideAnalyticsPublishersApiFactory.create(publishersCardModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideAppContextProvider));
            this.providePollManagerApiProvider = DoubleCheck.provider(PollModule_ProvidePollManagerApiFactory.create(pollModule, this.provideAppContextProvider, this.provideAuthProxyProvider));
            // The poll manager needs the poll manager API just above and the certificate manager
            // from the first pass. The poll API and feed poll API are built on it in turn.
            this.providePollManagerProvider = DoubleCheck.provider(PollModule_ProvidePollManagerFactory.create(pollModule, this.provideAppContextProvider, this.providePollManagerApiProvider, this.provideCertificateManagerProvider));
            this.providePollApiProvider = DoubleCheck.provider(PollModule_ProvidePollApiFactory.create(pollModule, this.providePollManagerProvider, this.provideAuthProxyProvider, this.providePlayerServiceControllerProvider, this.provideAppScopeProvider));
            this.provideFeedPollApiProvider = DoubleCheck.provider(FeedModule_ProvideFeedPollApiFactory.create(feedModule, this.providePollApiProvider));
            this.feedInteractorProvider = DoubleCheck.provider(InteractorModule_FeedInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideFeedRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFeedRepositoryFactory.create(repositoryModule, this.feedInteractorProvider, this.provideAppScopeProvider));
            this.provideActivityEventObserveProvider = DoubleCheck.provider(OrientationModule_ProvideActivityEventObserveFactory.create(orientationModule));
            // The refresh use case takes the activity event observer built just above, plus the
            // purchased content, subscription and auth bindings.
            this.provideRefreshUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshUseCaseFactory.create(useCaseModule, this.provideAppScopeProvider, this.providePurchasedContentRepositoryProvider, this.provideSubscriptionRepositoryProvider, this.provideAuthProxyProvider, this.provideActivityEventObserveProvider));
            // Gathers common settings, feed and collection repositories, notifications, refresh
            // use case, user settings, auth proxy and remote config. All of them are assigned
            // before this point.
            this.provideInputFeedApiProvider = DoubleCheck.provider(FeedModule_ProvideInputFeedApiFactory.create(feedModule, this.provideAppCommonSettingsProvider, this.provideFeedRepositoryProvider, this.provideCollectionRepositoryProvider, this.provideNotificationRepositoryProvider, this.provideRefreshUseCaseProvider, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOutputFeedApiProvider = DoubleCheck.provider(FeedModule_ProvideOutputFeedApiFactory.create(feedModule, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.provideOctopusProvider, this.provideAppUserSettingsProvider));
            this.provideSessionAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSessionAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideAnalyticsFeedApiProvider = DoubleCheck.provider(FeedModule_ProvideAnalyticsFeedApiFactory.create(feedModule, this.provideLoginAnalyticEventsProvider, this.provideSubscriptionAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideSessionAnalyticEventsProvider));
            // Stored in a field with a subscription-based name, this is the PaymentInputApi, which
            // takes the payment use case, user settings, auth, notifications, the subscription
            // repository and remote config.
            this.provideInputSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_ProvideInputSubscriptionApiFactory.create(subscriptionModule, this.providePaymentUseCaseProvider, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideNotificationRepositoryProvider, this.provideSubscriptionRepositoryProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOutputSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_ProvideOutputSubscriptionApiFactory.create(subscriptionModule, this.provideComposeClewProvider, this.provideNotificationRepositoryProvider));
            this.provideAnalyticsSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory.create(subscriptionModule, this.provideSubscriptionAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideAppContextProvider));
            // Left unscoped and placed last in this pass. The profile repository reads it in the
            // third pass, and getDispatcherProvider calls the module directly instead.
            this.provideDispatcherProvider = CoreModule_ProvideDispatcherProviderFactory.create(coreModule);
        }

    /**
     * Fields first assigned by the third pass.
     */
    private Provider<ReaderErrorsStorage> getReaderErrorsStorageProvider;

    private Provider<AnalyticSeriesApi> provideAnalyticSeriesApiProvider;

    private Provider<AnalyticSplashApi> provideAnalyticSplashApiProvider;

    private Provider<AnalyticSubscriptionOnBoardingApi> provideAnalyticSubscriptionsOnBoardingApiProvider;

    private Provider<AnalyticsDivinationApi> provideAnalyticsDivinationApiProvider;

    private Provider<AnalyticsLastOpenedBookWidgetApi> provideAnalyticsLastOpenedBookWidgetApiProvider;

    private Provider<AnalyticProfileApi> provideAnalyticsProfileApiProvider;

    private Provider<AppRatingSettings> provideAppRatingSettingsProvider;

    private Provider<BookStorage> provideBookStorageProvider;

    private Provider<EpubBookmarksService> provideBookmarksServiceProvider;

    private Provider<ChildAnalyticsApi> provideChildAnalyticsApiProvider;

    private Provider<ChildInputApi> provideChildInputApiProvider;

    private Provider<ChildOutputApi> provideChildOutputApiProvider;

    private Provider<ChildSchoolApi> provideChildSchoolApiProvider;

    private Provider<ComicsReaderInputApi> provideComicsInputApiProvider;

    private Provider<ComicsReaderAnalyticsApi> provideComicsReaderAnalyticsApiProvider;

    private Provider<ComicsReaderOutputApi> provideComicsReaderOutputApiProvider;

    private Provider<ComicsStorage> provideComicsStorageProvider;

    private Provider<CommonApiManager> provideCommonApiManagerProvider;

    private Provider<CommonInteractor> provideCommonInteractorProvider;

    private Provider<DivinationAnalyticEvents> provideDivinationAnalyticEventsProvider;

    private Provider<DivinationInteractor> provideDivinationInteractorProvider;

    private Provider<DivinationRepository> provideDivinationRepositoryProvider;

    private Provider<DownloadServiceApi> provideDownloadServiceApiProvider;

    private Provider<EncryptionUseCase> provideEncryptionRepositoryProvider;

    private Provider<EndDialogPlayerApi> provideEndDialogPlayerApiProvider;

    private Provider<EpubAnalyticsApi> provideEpubAnalyticsApiProvider;

    private Provider<EpubBookmarksProxy> provideEpubBookmarksProxyProvider;

    /**
     * The third wiring pass. Its parameters shadow the stored module fields but refer to the same
     * objects, and provider fields are read without this since no parameter shares their names.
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
      this.provideProfileInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideProfileInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // Reads the dispatcher provider set at the end of the second pass, so this pass cannot move
      // ahead of initialize2.
      this.provideProfileRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProfileRepositoryFactory.create(repositoryModule, provideAppContextProvider, provideAppScopeProvider, provideDispatcherProvider, provideProfileInteractorProvider, provideAppUserSettingsProvider));
      this.provideAppRatingSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAppRatingSettingsFactory.create(settingsModule, providePrefsProvider));
      // The press, book, summary and comics storages are built here from the storages module
      // alone. The profile and feedback APIs read them below, and the parallel-reading input API
      // reads the book storage in the fourth pass.
      this.providePressStorageProvider = DoubleCheck.provider(StoragesModule_ProvidePressStorageFactory.create(storagesModule));
      this.provideBookStorageProvider = DoubleCheck.provider(StoragesModule_ProvideBookStorageFactory.create(storagesModule));
      this.provideSummaryStorageProvider = DoubleCheck.provider(StoragesModule_ProvideSummaryStorageFactory.create(storagesModule));
      this.provideComicsStorageProvider = DoubleCheck.provider(StoragesModule_ProvideComicsStorageFactory.create(storagesModule));
      // The profile input API takes twenty-three providers, among them the five media storages:
      // four built just above and the school storage from the first pass.
      this.provideInputProfileApiProvider = DoubleCheck.provider(ProfileModule_ProvideInputProfileApiFactory.create(profileModule, provideProfileRepositoryProvider, providePaymentUseCaseProvider, provideOfflineContentProxyProvider, provideCoinsRepositoryProvider, provideAuthProxyProvider, provideIdTokenRepositoryProvider, provideAppCommonSettingsProvider, provideSettingsDataProvider, providePlayerDownloadControllerProvider, provideAppRatingSettingsProvider, providePurchasedContentRepositoryProvider, provideAppContextProvider, provideAdultRepositoryProvider, provideOwnStorageProvider, providePressStorageProvider, provideBookStorageProvider, provideSummaryStorageProvider, provideSchoolStorageProvider, provideComicsStorageProvider, provideNotificationRepositoryProvider, provideAppScopeProvider, provideSchoolRepositoryProvider, provideSubscriptionRepositoryProvider));
      this.provideOutputProfileApiProvider = DoubleCheck.provider(ProfileModule_ProvideOutputProfileApiFactory.create(profileModule, provideComposeClewProvider, provideSettingsDataProvider, provideAppRatingSettingsProvider, provideAppContextProvider));
      this.providerProfileAnalyticEventProvider = DoubleCheck.provider(AnalyticModule_ProviderProfileAnalyticEventFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideAnalyticsProfileApiProvider = DoubleCheck.provider(ProfileModule_ProvideAnalyticsProfileApiFactory.create(profileModule, provideLoginAnalyticEventsProvider, provideSubscriptionAnalyticEventsProvider, providerProfileAnalyticEventProvider, provideAppMetricaAgentProvider, provideAppContextProvider));
      this.provideInputApiProvider = DoubleCheck.provider(SeriesCardModule_ProvideInputApiFactory.create(seriesCardModule, provideMultiCardRepositoryProvider, provideOctopusProvider, provideNotificationRepositoryProvider));
      this.provideOutputApiProvider = DoubleCheck.provider(SeriesCardModule_ProvideOutputApiFactory.create(seriesCardModule, provideComposeClewProvider));
      this.provideAnalyticSeriesApiProvider = DoubleCheck.provider(SeriesCardModule_ProvideAnalyticSeriesApiFactory.create(seriesCardModule, provideLoginAnalyticEventsProvider, provideContentAnalyticEventsProvider));
      this.provideInputCoinsApiProvider = DoubleCheck.provider(CoinsModule_ProvideInputCoinsApiFactory.create(coinsModule, provideCoinsRepositoryProvider, provideAuthProxyProvider));
      this.provideOutputCoinsApiProvider = DoubleCheck.provider(CoinsModule_ProvideOutputCoinsApiFactory.create(coinsModule, provideComposeClewProvider));
      this.providePodcastActionSheetApiProvider = DoubleCheck.provider(CoreModule_ProvidePodcastActionSheetApiFactory.create(coreModule, provideComposeClewProvider, provideBookWishServiceProvider, provideContentReadServiceProvider, providePlayerDownloadControllerProvider, provideAppScopeProvider, provideContentActionSheetApiProvider, provideAuthProxyProvider, provideOfflineContentProxyProvider));
      this.providesPlayerOutputApiProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerOutputApiFactory.create(playerModule, provideNotificationRepositoryProvider, provideSettingsDataProvider, provideAppCommonSettingsProvider, provideComposeClewProvider));
      this.provideEndDialogPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvideEndDialogPlayerApiFactory.create(playerModule, provideComposeClewProvider, provideAppScopeProvider));
      this.providePayRoadMapPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvidePayRoadMapPlayerApiFactory.create(playerModule, providePayRoadmapProvider, provideAppScopeProvider));
      // Unscoped purchase-coins roadmap factory. The scoped player API on the next line captures
      // this provider, while getPurchaseCoinsRoadMapFactory builds a factory directly.
      this.providePurchaseCoinsRoadMapFactoryProvider = PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory.create(paymentModule, providePurchaseCoinsRoadMapInputApiProvider);
      this.providePurchaseByCoinsMapPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory.create(playerModule, providePurchaseCoinsRoadMapFactoryProvider, provideAppScopeProvider));
      this.provideStreamingOnboardingPlayerApiProvider = DoubleCheck.provider(PlayerModule_ProvideStreamingOnboardingPlayerApiFactory.create(playerModule, provideAppUserSettingsProvider));
      this.provideChildInputApiProvider = DoubleCheck.provider(ChildModule_ProvideChildInputApiFactory.create(childModule, provideKidsRepositoryProvider, provideChildWishBooksProxyProvider, provideChildContentReadProxyProvider, provideSchoolRepositoryProvider, providePaymentUseCaseProvider, provideOctopusProvider, provideAuthProxyProvider, provideBookAccessManagerProvider, provideNotificationRepositoryProvider, provideOfflineContentProxyProvider));
      this.provideChildOutputApiProvider = DoubleCheck.provider(ChildModule_ProvideChildOutputApiFactory.create(childModule, providePlayerServiceControllerProvider, provideComposeClewProvider));
      this.provideChildAnalyticsApiProvider = DoubleCheck.provider(ChildModule_ProvideChildAnalyticsApiFactory.create(childModule, provideLoginAnalyticEventsProvider, provideReaderAnalyticEventsProvider, providePlayerAnalyticEventsProvider, provideContentAnalyticEventsProvider, provideSessionAnalyticEventsProvider));
      this.provideLoadBookImageProvider = DoubleCheck.provider(CoreModule_ProvideLoadBookImageFactory.create(coreModule, provideImageLoaderManagerProvider));
      // Reads LoadBookImage from the line above, so the two statements must stay in this order.
      this.provideChildSchoolApiProvider = DoubleCheck.provider(ChildModule_ProvideChildSchoolApiFactory.create(childModule, provideSchoolRepositoryProvider, provideLoadBookImageProvider, provideClewProvider));
      this.provideInputTopGenresApiProvider = DoubleCheck.provider(TopGenresModule_ProvideInputTopGenresApiFactory.create(topGenresModule, provideTopGenresRepositoryProvider));
      this.provideOutputTopGenresApiProvider = DoubleCheck.provider(TopGenresModule_ProvideOutputTopGenresApiFactory.create(topGenresModule, provideComposeClewProvider));
      this.provideOutputSubscriptionsOnBoardingApiProvider = DoubleCheck.provider(SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory.create(subscriptionsOnBoardingModule, provideComposeClewProvider));
      this.provideInputSubscriptionsOnBoardingApiProvider = DoubleCheck.provider(SubscriptionsOnBoardingModule_ProvideInputSubscriptionsOnBoardingApiFactory.create(subscriptionsOnBoardingModule, provideAppUserSettingsProvider));
      this.provideAnalyticSubscriptionsOnBoardingApiProvider = DoubleCheck.provider(SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory.create(subscriptionsOnBoardingModule, provideSubscriptionAnalyticEventsProvider));
      this.provideReaderErrorsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideReaderErrorsInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      // A non-caching Room provider whose only reader is the reader errors repository on the next
      // line.
      this.getReaderErrorsStorageProvider = new GetReaderErrorsStorageProvider(roomDependencies);
      this.provideReaderErrorsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReaderErrorsRepositoryFactory.create(repositoryModule, provideReaderErrorsInteractorProvider, getReaderErrorsStorageProvider));
      this.provideWebReaderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWebReaderRepositoryFactory.create(repositoryModule, provideAppContextProvider));
      this.provideParallelReadingInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideParallelReadingInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideParallelReadingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideParallelReadingRepositoryFactory.create(repositoryModule, provideParallelReadingInteractorProvider, provideAppContextProvider));
      this.provideEpubStyleSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideEpubStyleSettingsFactory.create(settingsModule, provideAppContextProvider));
      // The epub input API takes twenty-two providers, including the reader errors, web reader and
      // parallel-reading repositories and the epub style settings assigned just above it.
      this.provideEpubInputApiProvider = DoubleCheck.provider(EpubModule_ProvideEpubInputApiFactory.create(epubModule, provideAppContextProvider, providePlayerServiceControllerProvider, provideComposeClewProvider, provideAuthProxyProvider, provideAppScopeProvider, provideCurrentBookProxyProvider, provideDownloadUseCaseProvider, provideOfflineContentProxyProvider, provideOwnStorageProvider, provideEpubPositionProxyProvider, provideAppCommonSettingsProvider, provideReaderErrorsRepositoryProvider, provideOctopusProvider, provideWebReaderRepositoryProvider, provideSubscriptionRepositoryProvider, providePaymentUseCaseProvider, provideNotificationRepositoryProvider, provideSettingsDataProvider, provideSettingsRepositoryProvider, provideParallelReadingRepositoryProvider, provideEpubStyleSettingsProvider, provideWaterBaseRemoteConfigApiProvider));
      // The deep-link controller is built here, before the epub output API, splash output and
      // fourth-pass article bindings that take it.
      this.provideMtsDeeplinkControllerProvider = DoubleCheck.provider(AppModule_ProvideMtsDeeplinkControllerFactory.create(appModule, provideAppCommonSettingsProvider, provideAppContextProvider, provideComposeClewProvider));
      this.provideEpubOutputApiProvider = DoubleCheck.provider(EpubModule_ProvideEpubOutputApiFactory.create(epubModule, provideComposeClewProvider, provideMtsDeeplinkControllerProvider, provideAppCommonSettingsProvider));
      this.provideParallelReadingAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideParallelReadingAnalyticEventsFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideEpubAnalyticsApiProvider = DoubleCheck.provider(EpubModule_ProvideEpubAnalyticsApiFactory.create(epubModule, provideLoginAnalyticEventsProvider, provideReaderAnalyticEventsProvider, provideQuotesAnalyticEventsProvider, provideScreenAnalyticEventsProvider, provideAppScopeProvider, provideEpubStyleSettingsProvider, provideContentAnalyticEventsProvider, provideSubscriptionAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider, provideAppContextProvider, provideParallelReadingAnalyticEventsProvider, provideWishQuoteProxyProvider));
      this.provideEpubBookmarksProxyProvider = DoubleCheck.provider(ProxyModule_ProvideEpubBookmarksProxyFactory.create(proxyModule, provideOctopusProvider));
      // The epub bookmarks service wraps the bookmarks proxy from the previous line.
      // getEpubBookmarksService shares it.
      this.provideBookmarksServiceProvider = DoubleCheck.provider(CoreModule_ProvideBookmarksServiceFactory.create(coreModule, provideEpubBookmarksProxyProvider));
      this.provideParallelReadingRoadMapApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory.create(parallelReadingModule, provideNetworkCheckerProvider, provideNotificationRepositoryProvider, provideAppUserSettingsProvider));
      this.provideDivinationInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDivinationInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideDivinationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDivinationRepositoryFactory.create(repositoryModule, provideDivinationInteractorProvider));
      this.provideInputDivinationApiProvider = DoubleCheck.provider(DivinationModule_ProvideInputDivinationApiFactory.create(divinationModule, provideDivinationRepositoryProvider, provideSettingsDataProvider));
      this.provideOutputDivinationApiProvider = DoubleCheck.provider(DivinationModule_ProvideOutputDivinationApiFactory.create(divinationModule, provideComposeClewProvider));
      this.provideDivinationAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideDivinationAnalyticEventsFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideAnalyticsDivinationApiProvider = DoubleCheck.provider(DivinationModule_ProvideAnalyticsDivinationApiFactory.create(divinationModule, provideDivinationAnalyticEventsProvider, provideScreenAnalyticEventsProvider));
      this.provideFeedbackInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFeedbackInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFeedbackRepositoryFactory.create(repositoryModule, provideAppContextProvider, provideFeedbackInteractorProvider, provideWishBooksProxyProvider, provideContentReadProxyProvider, providePlayerDownloadControllerProvider, getPaymentStorageProvider, provideAuthProxyProvider, providePressStorageProvider, provideBookStorageProvider, provideSummaryStorageProvider, provideCurrentBookProxyProvider, provideOfflineContentProxyProvider));
      this.provideInputFeedBackApiProvider = DoubleCheck.provider(FeedbackModule_ProvideInputFeedBackApiFactory.create(feedbackModule, provideFeedbackRepositoryProvider, provideAuthProxyProvider, provideNotificationRepositoryProvider));
      this.providePdfBookmarksProxyProvider = DoubleCheck.provider(ProxyModule_ProvidePdfBookmarksProxyFactory.create(proxyModule, provideOctopusProvider));
      this.provideUpdateOfflineProxyProvider = DoubleCheck.provider(ProxyModule_ProvideUpdateOfflineProxyFactory.create(proxyModule, provideOctopusProvider));
      // The update use case combines fifteen providers and must follow the pdf bookmarks and
      // update-offline proxies just above. The splash input here and the updater worker API in the
      // fourth pass take it.
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUpdateUseCaseFactory.create(useCaseModule, provideWishQuoteProxyProvider, provideWishBooksProxyProvider, provideWishAuthorsProxyProvider, provideEpubBookmarksProxyProvider, provideContentReadProxyProvider, provideWishCollectionProxyProvider, provideMultiCardRepositoryProvider, providePurchasedContentRepositoryProvider, provideSubscriptionRepositoryProvider, provideAppScopeProvider, provideReaderErrorsRepositoryProvider, providePdfBookmarksProxyProvider, provideAuthProxyProvider, provideAppCommonSettingsProvider, provideUpdateOfflineProxyProvider));
      // The version update use case feeds the splash input API below and the warning version API
      // in the fourth pass.
      this.provideVersionUpdateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideVersionUpdateUseCaseFactory.create(useCaseModule, provideAppScopeProvider, provideSettingsRepositoryProvider, provideNetworkCheckerProvider, provideSettingsDataProvider, provideAppSettingsProvider));
      this.provideInputSplashApiProvider = DoubleCheck.provider(SplashModule_ProvideInputSplashApiFactory.create(splashModule, provideAppScopeProvider, provideSettingsRepositoryProvider, provideSettingsDataProvider, provideCurrentBookProxyProvider, provideAppSettingsProvider, provideAppCommonSettingsProvider, provideUpdateUseCaseProvider, provideAuthProxyProvider, provideAppsFlyerAnalyticAgentProvider, provideAppMetricaManagerProvider, provideVersionUpdateUseCaseProvider));
      this.provideOutputSplashApiProvider = DoubleCheck.provider(SplashModule_ProvideOutputSplashApiFactory.create(splashModule, provideComposeClewProvider, provideSettingsDataProvider, provideBookAccessManagerProvider, provideMtsDeeplinkControllerProvider, provideAppContextProvider));
      this.provideAnalyticSplashApiProvider = DoubleCheck.provider(SplashModule_ProvideAnalyticSplashApiFactory.create(splashModule, provideLoginAnalyticEventsProvider, provideSessionAnalyticEventsProvider));
      // Unscoped poll timer. The scoped splash poll API on the next line takes it along with the
      // poll manager from the second pass.
      this.providePollTimerProvider = AppModule_ProvidePollTimerFactory.create(appModule, provideAppScopeProvider);
      this.provideSplashPollApiProvider = DoubleCheck.provider(SplashModule_ProvideSplashPollApiFactory.create(splashModule, providePollTimerProvider, provideAppCommonSettingsProvider, providePollManagerProvider, provideComposeClewProvider, provideAppScopeProvider));
      this.provideWalletInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideWalletInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideWalletRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWalletRepositoryFactory.create(repositoryModule, provideWalletInteractorProvider));
      this.provideInputWalletApiProvider = DoubleCheck.provider(WalletModule_ProvideInputWalletApiFactory.create(walletModule, provideNetworkSettingsProvider, provideWalletRepositoryProvider, provideAuthProxyProvider));
      this.provideOutputWalletApiProvider = DoubleCheck.provider(WalletModule_ProvideOutputWalletApiFactory.create(walletModule, provideComposeClewProvider));
      this.provideInputLastOpenedBookWidgetApiProvider = DoubleCheck.provider(LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory.create(lastOpenedBookModule, provideCurrentBookProxyProvider, provideEpubPositionProxyProvider, providePdfPositionProxyProvider, provideBookAccessManagerProvider, providePlayerServiceControllerProvider));
      this.provideOutputLastOpenedBookWidgetApiProvider = DoubleCheck.provider(LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory.create(lastOpenedBookModule, provideComposeClewProvider, provideBookAccessManagerProvider, provideAppScopeProvider));
      this.provideAnalyticsLastOpenedBookWidgetApiProvider = DoubleCheck.provider(LastOpenedBookModule_ProvideAnalyticsLastOpenedBookWidgetApiFactory.create(lastOpenedBookModule, provideContentAnalyticEventsProvider));
      this.providePushProvider = DoubleCheck.provider(AnalyticModule_ProvidePushProviderFactory.create(analyticModule));
      this.provideLoginInputApiProvider = DoubleCheck.provider(LoginModule_ProvideLoginInputApiFactory.create(loginModule, provideAuthProxyProvider, provideOctopusProvider, provideSettingsRepositoryProvider, provideSettingsDataProvider, provideProfileRepositoryProvider, provideAppScopeProvider));
      this.provideLoginOutputApiProvider = DoubleCheck.provider(LoginModule_ProvideLoginOutputApiFactory.create(loginModule, provideComposeClewProvider, provideClewProvider));
      this.providePremiumInputApiProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumInputApiFactory.create(premiumModule, provideAuthProxyProvider));
      this.providePremiumScreenAnalyticApiProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumScreenAnalyticApiFactory.create(premiumModule, provideAppContextProvider, provideSubscriptionAnalyticEventsProvider));
      this.provideCommonInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCommonInteractorFactory.create(interactorModule, provideOctopusProvider, provideRemoteLoggerProvider));
      this.provideCommonApiManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideCommonApiManagerFactory.create(repositoryModule, provideCommonInteractorProvider));
      // The pdf viewer API reads the common API manager built on the line above from the common
      // interactor.
      this.providePdfViewerApiProvider = DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerApiFactory.create(pdfViewerModule, provideAppContextProvider, provideCommonApiManagerProvider));
      this.provideEncryptionRepositoryProvider = DoubleCheck.provider(UseCaseModule_ProvideEncryptionRepositoryFactory.create(useCaseModule, provideSettingsRepositoryProvider));
      // The school pdf reader takes the encryption use case built on the line above, plus school
      // repository, Clew, auth, download and current-book bindings.
      this.provideSchoolPdfReaderApiProvider = DoubleCheck.provider(PdfReaderModule_ProvideSchoolPdfReaderApiFactory.create(pdfReaderModule, provideSchoolRepositoryProvider, provideClewProvider, provideAuthProxyProvider, provideDownloadUseCaseProvider, provideCurrentBookProxyProvider, provideEncryptionRepositoryProvider));
      this.providesReaderSettingsProvider = DoubleCheck.provider(SettingsModule_ProvidesReaderSettingsFactory.create(settingsModule, provideAppContextProvider, providePrefsProvider));
      // The pdf reader settings API is built from the reader settings on the line above.
      // getPdfReaderSettingsApi shares it.
      this.providePdfReaderSettingsApiProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderSettingsApiFactory.create(pdfReaderModule, providesReaderSettingsProvider));
      this.providePdfManagersApiProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfManagersApiFactory.create(pdfReaderModule, provideDownloadUseCaseProvider, provideOfflineContentProxyProvider, providePdfPositionProxyProvider, provideAppScopeProvider, providePlayerServiceControllerProvider));
      this.providePdfAnalyticsApiProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfAnalyticsApiFactory.create(pdfReaderModule, provideScreenAnalyticEventsProvider, provideLoginAnalyticEventsProvider, provideReaderAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider));
      this.provideSchoolAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSchoolAnalyticEventsFactory.create(analyticModule, provideAppMetricaAgentProvider, provideMtsAnalyticsAgentProvider));
      this.provideSchoolPdfAnalyticsApiProvider = DoubleCheck.provider(PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory.create(pdfReaderModule, provideLoginAnalyticEventsProvider, provideSchoolAnalyticEventsProvider));
      this.providePdfBookmarksServiceProvider = DoubleCheck.provider(CoreModule_ProvidePdfBookmarksServiceFactory.create(coreModule, providePdfBookmarksProxyProvider));
      this.providePdfStylesSettingsProvider = DoubleCheck.provider(SettingsModule_ProvidePdfStylesSettingsFactory.create(settingsModule, provideAppContextProvider));
      this.provideComicsInputApiProvider = DoubleCheck.provider(ComicsModule_ProvideComicsInputApiFactory.create(comicsModule, provideAuthProxyProvider, providePdfPositionProxyProvider, provideCurrentBookProxyProvider, provideAppScopeProvider, provideNotificationRepositoryProvider, providePlayerServiceControllerProvider, provideOwnStorageProvider, provideOctopusProvider, providePdfStylesSettingsProvider, providePaymentUseCaseProvider, provideSubscriptionRepositoryProvider, provideSettingsDataProvider, provideSettingsRepositoryProvider, provideWaterBaseRemoteConfigApiProvider));
      this.provideComicsReaderOutputApiProvider = DoubleCheck.provider(ComicsModule_ProvideComicsReaderOutputApiFactory.create(comicsModule, provideSettingsDataProvider, provideComposeClewProvider, provideReaderAnalyticEventsProvider, provideAppCommonSettingsProvider));
      this.provideReaderBrightnessSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideReaderBrightnessSettingsFactory.create(settingsModule, provideAppContextProvider));
      // The pdf settings API combines pdf style settings and reader brightness settings, both
      // assigned just above. getSettingsApi returns it.
      this.providePdfSettingsApiProvider = DoubleCheck.provider(ComicsModule_ProvidePdfSettingsApiFactory.create(comicsModule, providePdfStylesSettingsProvider, provideReaderBrightnessSettingsProvider));
      this.provideDownloadServiceApiProvider = DoubleCheck.provider(ComicsModule_ProvideDownloadServiceApiFactory.create(comicsModule, provideDownloadUseCaseProvider));
      this.provideComicsReaderAnalyticsApiProvider = DoubleCheck.provider(ComicsModule_ProvideComicsReaderAnalyticsApiFactory.create(comicsModule, provideReaderAnalyticEventsProvider, provideScreenAnalyticEventsProvider, provideLoginAnalyticEventsProvider, provideAppScopeProvider, providePdfStylesSettingsProvider, provideContentAnalyticEventsProvider, provideAppContextProvider, provideSubscriptionAnalyticEventsProvider, provideAppsFlyerAnalyticEventsProvider));
      this.provideSchoolCatalogRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSchoolCatalogRepositoryFactory.create(repositoryModule, provideSchoolInteractorProvider));
      // The single scoped school input API. Five getters derive their APIs from it through the
      // school module on each call, so they all share this one underlying object.
      this.provideInputSchoolApiProvider = DoubleCheck.provider(SchoolModule_ProvideInputSchoolApiFactory.create(schoolModule, provideAppsFlyerAnalyticEventsProvider, provideSchoolRepositoryProvider, provideAppCommonSettingsProvider, provideWalletRepositoryProvider, provideNetworkSettingsProvider, provideLoadBookImageProvider, provideBookAccessManagerProvider, provideSchoolCatalogRepositoryProvider, provideAuthProxyProvider));
      this.provideOutputSchoolApiProvider = DoubleCheck.provider(SchoolModule_ProvideOutputSchoolApiFactory.create(schoolModule, provideSettingsDataProvider, provideClewProvider));
    }
        /**
         * Fields first assigned by the fourth pass. The raw worker factories are kept next to the
         * adapted factory providers built from them.
         */
        private Provider<ArticlesInteractor> articleCardInteractorProvider;
        private DownloadWorker_Factory downloadWorkerProvider;
        /**
         * The numeric suffixes follow the order of the fourth pass: 1 download, 2 get-links, 3
         * saving, 4 updater worker, 5 main view model.
         */
        private Provider<DownloadWorker.Factory> factoryProvider;
        private Provider<GetLinksWorker.Factory> factoryProvider2;
        private Provider<SavingWorker.Factory> factoryProvider3;
        private Provider<UpdaterWorker.Factory> factoryProvider4;
        private Provider<MainViewModel.Factory> factoryProvider5;
        private GetLinksWorker_Factory getLinksWorkerProvider;
        private MainViewModel_Factory mainViewModelProvider;
        private Provider<AnalyticAgentsCreator> provideAnalyticAgentsCreatorProvider;
        private Provider<AnalyticsArticleApi> provideAnalyticsArticleApiProvider;
        private Provider<AnalyticsParallelReadingApi> provideAnalyticsParallelReadingApiProvider;
        private Provider<AnalyticsPodcastApi> provideAnalyticsPodcastApiProvider;
        private Provider<AnalyticSchoolApi> provideAnalyticsSchoolApiProvider;
        private Provider<OfferAnalyticsApi> provideAnalyticsSubscriptionApiProvider2;
        private Provider<ArticlesRepository> provideArticleCardRepositoryProvider;
        private Provider<ClearUseCase> provideClearUseCaseProvider;
        private Provider<DownloadWorkerApi> provideDownloadWorkerApiProvider;

        /**
         * The last wiring pass. Several statements assign a field inside another call's argument
         * list, so one line both builds and stores an inner provider.
         */
        private void initialize4(final AppModule appModule, final PaymentModule paymentModule, final AnalyticModule analyticModule, final RepositoryModule repositoryModule, final CoreModule coreModule, final NavigationModule navigationModule, final SearchModule searchModule, final FavoriteModule favoriteModule, final CurtainModule curtainModule, final CompilationModule compilationModule, final FeedModule feedModule, final AuthorCardModule authorCardModule, final PublishersCardModule publishersCardModule, final InteractorModule interactorModule, final MultiCardModule multiCardModule, final ProfileModule profileModule, final WorkerModule workerModule, final SubscriptionModule subscriptionModule, final SeriesCardModule seriesCardModule, final CoinsModule coinsModule, final PlayerModule playerModule, final ChildModule childModule, final SettingsModule settingsModule, final NetworkModule networkModule, final OctopusModule octopusModule, final TopGenresModule topGenresModule, final EpubModule epubModule, final DivinationModule divinationModule, final FeedbackModule feedbackModule, final WalletModule walletModule, final SplashModule splashModule, final StatisticsTimerModule statisticsTimerModule, final AnalyticTimerModule analyticTimerModule, final PaymentPartnersTimerModule paymentPartnersTimerModule, final LastOpenedBookModule lastOpenedBookModule, final LoginModule loginModule, final PdfReaderModule pdfReaderModule, final PdfViewerModule pdfViewerModule, final SchoolModule schoolModule, final StoragesModule storagesModule, final UseCaseModule useCaseModule, final ArticleCardModule articleCardModule, final PremiumModule premiumModule, final PollModule pollModule, final OrientationModule orientationModule, final ComicsModule comicsModule, final ParallelReadingModule parallelReadingModule, final ProxyModule proxyModule, final SubscriptionsOnBoardingModule subscriptionsOnBoardingModule, final PodcastsModule podcastsModule, final OfferModule offerModule, final RemoteConfigModule remoteConfigModule, final RoomDependencies roomDependencies, final Application application) {
            // Reads the school analytic events built in the third pass, so this pass must follow
            // initialize3.
            this.provideAnalyticsSchoolApiProvider = DoubleCheck.provider(SchoolModule_ProvideAnalyticsSchoolApiFactory.create(schoolModule, this.provideLoginAnalyticEventsProvider, this.provideSchoolAnalyticEventsProvider, this.provideReaderAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider, this.provideSearchAnalyticEventsProvider));
            // Stores the article interactor and repository providers inside the arguments of the
            // articles input API. Each is wrapped in DoubleCheck, so the repository and interactor
            // are single shared instances like the others.
            this.provideInputApiProvider2 = DoubleCheck.provider(ArticleCardModule_ProvideInputApiFactory.create(articleCardModule, this.provideArticleCardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideArticleCardRepositoryFactory.create(repositoryModule, this.articleCardInteractorProvider = DoubleCheck.provider(InteractorModule_ArticleCardInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider)))), this.provideNotificationRepositoryProvider));
            this.provideOutputApiProvider2 = DoubleCheck.provider(ArticleCardModule_ProvideOutputApiFactory.create(articleCardModule, this.provideComposeClewProvider, this.provideMtsDeeplinkControllerProvider));
            this.provideAnalyticsArticleApiProvider = DoubleCheck.provider(ArticleCardModule_ProvideAnalyticsArticleApiFactory.create(articleCardModule, this.provideContentAnalyticEventsProvider, this.provideMediaAnalyticEventsProvider, this.provideMtsDeeplinkControllerProvider, this.provideAppContextProvider));
            this.provideInputParallelReadingApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideInputParallelReadingApiFactory.create(parallelReadingModule, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideBookStorageProvider, this.provideParallelReadingRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.provideOutputParallelReadingApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideOutputParallelReadingApiFactory.create(parallelReadingModule, this.provideComposeClewProvider));
            this.provideAnalyticsParallelReadingApiProvider = DoubleCheck.provider(ParallelReadingModule_ProvideAnalyticsParallelReadingApiFactory.create(parallelReadingModule, this.provideParallelReadingAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider));
            this.provideDownloadWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideDownloadWorkerApiFactory.create(workerModule, this.provideContentFilesRepositoryProvider, this.provideDownloadUseCaseProvider));
            // The raw download worker factory is built on the download worker API and stored in
            // its own field, then adapted into the DownloadWorker.Factory provider that the worker
            // factory binding takes.
            this.factoryProvider = DownloadWorker_Factory_Impl.create(this.downloadWorkerProvider = DownloadWorker_Factory.create(this.provideDownloadWorkerApiProvider));
            this.provideGetLinksWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideGetLinksWorkerApiFactory.create(workerModule, this.provideOfflineContentProxyProvider));
            // The get-links worker follows the same pattern: a scoped API from the offline proxy,
            // a raw factory stored in a field, and an adapted factory provider.
            this.factoryProvider2 = GetLinksWorker_Factory_Impl.create(this.getLinksWorkerProvider = GetLinksWorker_Factory.create(this.provideGetLinksWorkerApiProvider));
            this.provideSavingWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideSavingWorkerApiFactory.create(workerModule, this.provideOfflineContentProxyProvider));
            // The saving worker also takes its scoped API from the offline proxy, the same source
            // the get-links worker uses.
            this.factoryProvider3 = SavingWorker_Factory_Impl.create(this.savingWorkerProvider = SavingWorker_Factory.create(this.provideSavingWorkerApiProvider));
            this.provideUpdaterWorkerApiProvider = DoubleCheck.provider(WorkerModule_ProvideUpdaterWorkerApiFactory.create(workerModule, this.provideAppCommonSettingsProvider, this.provideKidsRepositoryProvider, this.provideUpdateUseCaseProvider));
            // The updater worker API combines common settings, the kids repository and the update
            // use case from the third pass.
            this.factoryProvider4 = UpdaterWorker_Factory_Impl.create(this.updaterWorkerProvider = UpdaterWorker_Factory.create(this.provideUpdaterWorkerApiProvider));
            // Must follow the four statements that assign factoryProvider to factoryProvider4.
            // getWorkerFactory returns this single scoped result.
            this.provideWorkerFactoryProvider = DoubleCheck.provider(WorkerModule_ProvideWorkerFactoryFactory.create(workerModule, this.factoryProvider, this.factoryProvider2, this.factoryProvider3, this.factoryProvider4));
            this.provideUpdaterSchedulerProvider = DoubleCheck.provider(WorkerModule_ProvideUpdaterSchedulerFactory.create(workerModule, this.provideAppContextProvider));
            this.provideOutputPodcastsApiProvider = DoubleCheck.provider(PodcastsModule_ProvideOutputPodcastsApiFactory.create(podcastsModule, this.provideNotificationRepositoryProvider, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.providePlayerServiceControllerProvider));
            // The podcasts input API takes ten providers, among them the network exception
            // provider and the podcast proxy from the first pass.
            this.provideInputPodcastsApiProvider = DoubleCheck.provider(PodcastsModule_ProvideInputPodcastsApiFactory.create(podcastsModule, this.provideOctopusProvider, this.provideAdultRepositoryProvider, this.provideAuthProxyProvider, this.providePodcastProxyProvider, this.provideSearchRepositoryProvider, this.provideNetworkExceptionProvider, this.providePlayerServiceControllerProvider, this.provideOfflineContentProxyProvider, this.providePlayerDownloadControllerProvider, this.provideAppScopeProvider));
            this.providePodcastRateStateApiProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastRateStateApiFactory.create(podcastsModule, this.provideMultiCardRepositoryProvider, this.provideAuthProxyProvider));
            this.provideAnalyticsPodcastApiProvider = DoubleCheck.provider(PodcastsModule_ProvideAnalyticsPodcastApiFactory.create(podcastsModule, this.provideContentAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideAppContextProvider));
            this.provideOfferInputApiProvider = DoubleCheck.provider(OfferModule_ProvideOfferInputApiFactory.create(offerModule, this.providePaymentUseCaseProvider, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOfferOutputApiProvider = DoubleCheck.provider(OfferModule_ProvideOfferOutputApiFactory.create(offerModule, this.provideComposeClewProvider));
            this.provideAnalyticsSubscriptionApiProvider2 = DoubleCheck.provider(OfferModule_ProvideAnalyticsSubscriptionApiFactory.create(offerModule, this.provideSubscriptionAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideAppContextProvider));
            // The clear use case reads fifteen providers spread over all three earlier passes,
            // including both wish-book proxies, both read proxies and the epub bookmarks proxy.
            this.provideClearUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideClearUseCaseFactory.create(useCaseModule, this.provideWishQuoteProxyProvider, this.provideAudioPositionProxyProvider, this.provideProfileRepositoryProvider, this.providePurchasedContentRepositoryProvider, this.provideWishBooksProxyProvider, this.provideChildWishBooksProxyProvider, this.provideSubscriptionRepositoryProvider, this.provideWishCollectionProxyProvider, this.provideContentReadProxyProvider, this.provideChildContentReadProxyProvider, this.provideWishAuthorsProxyProvider, this.provideMultiCardRepositoryProvider, this.provideEpubBookmarksProxyProvider, this.provideAppScopeProvider, this.provideAuthProxyProvider));
            // Builds and stores the subscription-over use case inline as the second argument of
            // the subscription-over actions. The main view model later takes those actions.
            this.provideSubscriptionOverActionsProvider = DoubleCheck.provider(AppModule_ProvideSubscriptionOverActionsFactory.create(appModule, this.provideComposeClewProvider, this.provideSubscriptionOverUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSubscriptionOverUseCaseFactory.create(useCaseModule, this.provideAppScopeProvider, this.provideAuthProxyProvider, this.provideAppUserSettingsProvider, this.provideSubscriptionRepositoryProvider)), this.provideNotificationRepositoryProvider, this.provideAppScopeProvider));
            // Combines the four agent providers from the first pass into the agents creator.
            // getAnalyticAgentsCreator returns it.
            this.provideAnalyticAgentsCreatorProvider = DoubleCheck.provider(AnalyticModule_ProvideAnalyticAgentsCreatorFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideFirebaseAnalyticAgentProvider, this.provideAppsFlyerAnalyticAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideOrientationAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideOrientationAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideWaterBaseConfigAnalyticEventProvider = DoubleCheck.provider(AnalyticModule_ProvideWaterBaseConfigAnalyticEventFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideOrientationObserverProvider = DoubleCheck.provider(OrientationModule_ProvideOrientationObserverFactory.create(orientationModule));
            // The configs creator reuses the remote config creator from the second pass, so the
            // two share one scoped creator.
            this.providerConfigsCreatorProvider = DoubleCheck.provider(RemoteConfigModule_ProviderConfigsCreatorFactory.create(remoteConfigModule, this.provideWaterBaseRemoteConfigCreatorProvider));
            // The warning version and permission dialog providers are unscoped. Each get() builds
            // a new API, and the main view model factory on the last statement takes both
            // providers.
            this.provideWarningVersionApiProvider = AppModule_ProvideWarningVersionApiFactory.create(appModule, this.provideVersionUpdateUseCaseProvider, this.provideSettingsDataProvider, this.provideAppContextProvider);
            this.provideWishPermissionDialogApiProvider = AppModule_ProvideWishPermissionDialogApiFactory.create(appModule, this.provideWishBooksProxyProvider, this.provideAppCommonSettingsProvider, this.provideAppContextProvider);
            // The main view model factory needs eleven providers from every earlier pass, so it is
            // wired last. getMainViewModelFactory reads the adapted provider stored in
            // factoryProvider5.
            this.factoryProvider5 = MainViewModel_Factory_Impl.create(this.mainViewModelProvider = MainViewModel_Factory.create(this.provideCurrentBookProxyProvider, this.provideNotificationUseCaseProvider, this.providePlayerServiceControllerProvider, this.provideSubscriptionOverActionsProvider, this.provideEndDialogPlayerApiProvider, this.providePayRoadMapPlayerApiProvider, this.providePurchaseByCoinsMapPlayerApiProvider, this.provideStreamingOnboardingPlayerApiProvider, this.provideNotificationChannelCreatorProvider, this.provideWarningVersionApiProvider, this.provideWishPermissionDialogApiProvider));
        }

    /**
     * Getters like this one return a scoped provider's value. The first call builds the object and
     * every later call returns the same instance.
     */
    @Override
    public PostalManagerCoroutine getPostalManagerCoroutine() {
      return providePostalManagerCoroutineProvider.get();
    }

    @Override
    public PresenterStore getPresenterStore() {
      return providePresenterStoreProvider.get();
    }

    @Override
    public NetworkChecker getNetworkChecker() {
      return provideNetworkCheckerProvider.get();
    }

    @Override
    public ImagePathManager getImagePathManager() {
      return provideImagePathManagerProvider.get();
    }

    @Override
    public ImageLoaderManager getImageLoaderManager() {
      return provideImageLoaderManagerProvider.get();
    }

    /**
     * Returns the scoped manager built on top of the access manager API, not the API itself.
     */
    @Override
    public ContentAccessManager getContentAccessManager() {
      return provideBookAccessManagerProvider.get();
    }

    /**
     * Builds a new book wish service on each call from three scoped inputs. Two calls therefore
     * return two service objects that share the same settings and proxies.
     */
    @Override
    public BookWishService getBookWishService() {
      return CoreModule_ProvideBookWishServiceFactory.provideBookWishService(coreModule, provideAppCommonSettingsProvider.get(), provideChildWishBooksProxyProvider.get(), provideWishBooksProxyProvider.get());
    }

    @Override
    public NetworkExceptionProvider getNetworkExceptionProvider() {
      return provideNetworkExceptionProvider.get();
    }

    @Override
    public Clew getClew() {
      return provideClewProvider.get();
    }

    @Override
    public ComposeClew getComposeClew() {
      return provideComposeClewProvider.get();
    }

    @Override
    public NotificationChannelCreator getNotificationChannelCreator() {
      return provideNotificationChannelCreatorProvider.get();
    }

    /**
     * Passes the unscoped container provider itself. Each container the factory fetches brings
     * three new managers built over the shared timer APIs.
     */
    @Override
    public ContentTimer.Factory getContentTimerFactory() {
      return CoreModule_ProvideContentTimerFactoryFactory.provideContentTimerFactory(coreModule, provideTimerManagersProvider);
    }

    /**
     * Walks the school helper chain on every call, so each returned factory is built over new
     * wrappers around the one scoped school timer API.
     */
    @Override
    public SchoolAnalyticsContentTimer.Factory getSchoolAnalyticsContentTimerFactory() {
      return CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory.provideSchoolAnalyticsContentTimerProviderContainer(coreModule, schoolAnalyticsContentTimerProviderContainer());
    }

    /**
     * Rebuilds the own-content provider and container on each call before handing them to the core
     * module's factory method.
     */
    @Override
    public OwnContentTimer.Factory getOwnContentTimerFactory() {
      return CoreModule_ProvideOwnContentTimerFactoryFactory.provideOwnContentTimerFactory(coreModule, ownTimerProviderContainer());
    }

    /**
     * Public but not part of the interface contract. getMediaTimerFactory delegates here, so both
     * paths build a new media container on each call.
     */
    public AnalyticsMediaTimer.Factory getAnalyticsMediaTimer() {
      return CoreModule_ProvideAnalyticsMediaTimerProviderFactoryFactory.provideAnalyticsMediaTimerProviderFactory(coreModule, analyticsMediaTimerProviderContainer());
    }

    @Override
    public ContentActionSheetApi getActionSheetApi() {
      return provideContentActionSheetApiProvider.get();
    }

    /**
     * Reads the field with a compilation-based name, which holds the search module's input API.
     * The compilation API comes from getInputCompilationApi.
     */
    @Override
    public InputSearchApi getInputSearchApi() {
      return provideInputCompilationApiProvider.get();
    }

    @Override
    public OutputSearchApi getOutputSearchApi() {
      return provideOutputCompilationApiProvider.get();
    }

    @Override
    public AnalyticsSearchApi getAnalyticsSearchApi() {
      return provideAnalyticsSearchApiProvider.get();
    }

    @Override
    public CollectionWishService getCollectionWishService() {
      return provideCollectionWishServiceProvider.get();
    }

    @Override
    public FiltersCommonShareData getFilters() {
      return provideFiltersShareDataProvider.get();
    }

    @Override
    public InputFavoritesApi getInputFavoritesApi() {
      return provideInputFavoritesApiProvider.get();
    }

    @Override
    public OutputFavoriteApi getOutputFavoriteApi() {
      return provideOutputFavoriteApiProvider.get();
    }

    @Override
    public AnalyticFavoriteApi getAnalyticFavoriteApi() {
      return provideAnalyticFavoriteApiProvider.get();
    }

    @Override
    public QuotesService getQuotesService() {
      return provideQuotesServiceProvider.get();
    }

    /**
     * Reads the suffixed field that holds the compilation module's input API, built from the
     * collection and notification repositories.
     */
    @Override
    public InputCompilationApi getInputCompilationApi() {
      return provideInputCompilationApiProvider2.get();
    }

    @Override
    public OutputCompilationApi getOutputCompilationApi() {
      return provideOutputCompilationApiProvider2.get();
    }

    @Override
    public AnalyticsCompilationApi getAnalyticsCompilationApi() {
      return provideAnalyticsCompilationEventsProvider.get();
    }

    @Override
    public InputCurtainApi getInputCurtainApi() {
      return provideInputCurtainApiProvider.get();
    }

    @Override
    public OutputCurtainApi getOutputCurtainApi() {
      return provideOutputCurtainApiProvider.get();
    }

    @Override
    public CurtainAnalyticsApi getCurtainAnalyticsApi() {
      return provideCurtainAnalyticsApiProvider.get();
    }

    @Override
    public InputMultiCardApi getInputMultiCardApi() {
      return provideInputMultiCardApiProvider.get();
    }

    @Override
    public KionStateApi getKionStateApi() {
      return provideKionStateApiProvider.get();
    }

    /**
     * Returns the multi-card RateStateApi. getPodcastRateStateApi returns the podcasts type, built
     * by a different module from the same repository and auth inputs.
     */
    @Override
    public ru.telvolin.books.multicard.di.api.RateStateApi getRateStateApi() {
      return provideRateStateApiProvider.get();
    }

    @Override
    public ReadButtonStateApi getReadButtonStateApi() {
      return provideReadButtonStateApiProvider.get();
    }

    @Override
    public ClientOfferApi getClientOfferApi() {
      return provideClientOfferApiProvider.get();
    }

    @Override
    public OutputMultiCardApi getOutputMultiCardApi() {
      return provideOutputMultiCardApiProvider.get();
    }

    @Override
    public AnalyticMultiCardApi getAnalyticMultiCardApi() {
      return provideAnalyticMultiCardApiProvider.get();
    }

    /**
     * Builds a new content read service on each call from common settings and the two read
     * proxies. getReadService delegates here.
     */
    @Override
    public ContentReadService getContentReadService() {
      return CoreModule_ProvideContentReadServiceFactory.provideContentReadService(coreModule, provideAppCommonSettingsProvider.get(), provideChildContentReadProxyProvider.get(), provideContentReadProxyProvider.get());
    }

    /**
     * No provider field exists for this factory: each call builds one from the scoped subscription
     * roadmap input and output APIs.
     */
    @Override
    public SubscriptionRoadMap.Factory getSubscriptionRoadMapFactory() {
      return PaymentModule_ProvideSubscriptionRoadMapFactoryFactory.provideSubscriptionRoadMapFactory(paymentModule, provideSubscriptionRoadMapInputApiProvider.get(), provideSubscriptionRoadMapOutputApiProvider.get());
    }

    @Override
    public AppCoroutineScope getAppScope() {
      return provideAppScopeProvider.get();
    }

    /**
     * Calls the module directly, just as the unscoped provider field would, so every call returns
     * a newly built factory over the shared input API.
     */
    @Override
    public PurchaseCoinsRoadMap.Factory getPurchaseCoinsRoadMapFactory() {
      return PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory.providePurchaseCoinsRoadMapFactory(paymentModule, providePurchaseCoinsRoadMapInputApiProvider.get());
    }

    @Override
    public PromoCodeRoadmap.Factory getPromoCodeRoadmapFactory() {
      return providePromoCodeRoadMapFactoryProvider.get();
    }

    /**
     * getPayRoadMap below returns the same scoped roadmap under a differently capitalised name.
     */
    @Override
    public PayRoadmap getPayRoadmap() {
      return providePayRoadmapProvider.get();
    }

    @Override
    public InputAuthorCardApi getInputAuthorCardApi() {
      return provideInputAuthorCardApiProvider.get();
    }

    @Override
    public OutputAuthorCardApi getOutputAuthorCardApi() {
      return provideOutputAuthorCardApiProvider.get();
    }

    @Override
    public AnalyticsAuthorCardApi getAnalyticsAuthorCardApi() {
      return provideAnalyticsAuthorCardApiProvider.get();
    }

    @Override
    public AuthorWishService getAuthorWishService() {
      return provideAuthorWishServiceProvider.get();
    }

    @Override
    public InputPublishersCardApi getInputPublishersCardApi() {
      return provideInputPublishersCardApiProvider.get();
    }

    @Override
    public OutputPublishersCardApi getOutputPublishersCardApi() {
      return provideOutputPublishersCardApiProvider.get();
    }

    @Override
    public AnalyticPublishersCardApi getAnalyticPublishersCardApi() {
      return provideAnalyticsPublishersApiProvider.get();
    }

    @Override
    public FeedPollApi getFeedPollApi() {
      return provideFeedPollApiProvider.get();
    }

    @Override
    public InputFeedApi getInputFeedApi() {
      return provideInputFeedApiProvider.get();
    }

    @Override
    public OutputFeedApi getOutputFeedApi() {
      return provideOutputFeedApiProvider.get();
    }

    @Override
    public AnalyticsFeedApi getAnalyticsFeedApi() {
      return provideAnalyticsFeedApiProvider.get();
    }

    /**
     * Reads the field with a subscription-based name, which holds the payment module's
     * PaymentInputApi.
     */
    @Override
    public PaymentInputApi getPaymentInputApi() {
      return provideInputSubscriptionApiProvider.get();
    }

    @Override
    public PaymentOutputApi getPaymentOutputApi() {
      return provideOutputSubscriptionApiProvider.get();
    }

    /**
     * Returns the PaymentAnalyticsApi from the subscription module. The offer module's analytics
     * API sits in the field with suffix 2.
     */
    @Override
    public PaymentAnalyticsApi getPaymentAnalyticsApi() {
      return provideAnalyticsSubscriptionApiProvider.get();
    }

    @Override
    public Context getContext() {
      return provideAppContextProvider.get();
    }

    @Override
    public InputProfileApi getInputProfileApi() {
      return provideInputProfileApiProvider.get();
    }

    @Override
    public OutputProfileApi getOutputProfileApi() {
      return provideOutputProfileApiProvider.get();
    }

    @Override
    public AnalyticProfileApi getAnalyticProfileApi() {
      return provideAnalyticsProfileApiProvider.get();
    }

    @Override
    public PayRoadmap getPayRoadMap() {
      return providePayRoadmapProvider.get();
    }

    /**
     * Returns the series card input API from the unsuffixed provideInputApiProvider. The articles
     * input comes from the field with suffix 2.
     */
    @Override
    public InputSeriesApi getInputSeriesApi() {
      return provideInputApiProvider.get();
    }

    @Override
    public OutputSeriesApi getOutputSeriesApi() {
      return provideOutputApiProvider.get();
    }

    @Override
    public AnalyticSeriesApi getAnalyticSeriesApi() {
      return provideAnalyticSeriesApiProvider.get();
    }

    @Override
    public InputCoinsApi getInputCoinsApi() {
      return provideInputCoinsApiProvider.get();
    }

    @Override
    public OutputCoinsApi getOutputCoinsApi() {
      return provideOutputCoinsApiProvider.get();
    }

    @Override
    public PlayerServiceStateManager getPlayerServiceStateManager() {
      return providePlayerServiceControllerProvider.get();
    }

    @Override
    public PodcastActionSheetApi getPodcastActionSheetApi() {
      return providePodcastActionSheetApiProvider.get();
    }

    @Override
    public PlayerDownloadManager getPlayerDownloadManager() {
      return providePlayerDownloadControllerProvider.get();
    }

    @Override
    public PlayerAnalyticsApi getAnalyticsApi() {
      return providesPlayerAnalyticsApiProvider.get();
    }

    @Override
    public PlayerInputApi getInputApi() {
      return providesPlayerInputApiProvider.get();
    }

    @Override
    public PlayerOutputApi getOutputApi() {
      return providesPlayerOutputApiProvider.get();
    }

    @Override
    public EndDialogPlayerApi getEndDialogPlayerApi() {
      return provideEndDialogPlayerApiProvider.get();
    }

    @Override
    public PaymentRoadMapApi getPayRoadMapPlayerApi() {
      return providePayRoadMapPlayerApiProvider.get();
    }

    @Override
    public PurchaseByCoinsRoadMapPlayerApi getPurchaseByCoinsRoadMapPlayerApi() {
      return providePurchaseByCoinsMapPlayerApiProvider.get();
    }

    @Override
    public StreamingOnboardingPlayerApi getStreamingOnboardingPlayerApi() {
      return provideStreamingOnboardingPlayerApiProvider.get();
    }

    @Override
    public PlayerDataSourceProvider getPlayerDataSourceProvider() {
      return providePlayerDataSourceProvider.get();
    }

    @Override
    public ChildInputApi getChildInputApi() {
      return provideChildInputApiProvider.get();
    }

    @Override
    public ChildOutputApi getChildOutputApi() {
      return provideChildOutputApiProvider.get();
    }

    @Override
    public ChildAnalyticsApi getChildAnalyticsApi() {
      return provideChildAnalyticsApiProvider.get();
    }

    @Override
    public ChildSchoolApi getChildSchoolApi() {
      return provideChildSchoolApiProvider.get();
    }

    @Override
    public LoadBookImage getLoadBookImage() {
      return provideLoadBookImageProvider.get();
    }

    @Override
    public InputTopGenresApi getInputTopGenresApi() {
      return provideInputTopGenresApiProvider.get();
    }

    @Override
    public OutputTopGenresApi getOutputTopGenresApi() {
      return provideOutputTopGenresApiProvider.get();
    }

    @Override
    public OutputSubscriptionsOnBoardingApi getOutputSubscriptionsOnBoardingApi() {
      return provideOutputSubscriptionsOnBoardingApiProvider.get();
    }

    @Override
    public InputSubscriptionsOnBoardingApi getInputSubscriptionsOnBoardingApi() {
      return provideInputSubscriptionsOnBoardingApiProvider.get();
    }

    @Override
    public AnalyticSubscriptionOnBoardingApi getAnalyticSubscriptionOnBoardingApi() {
      return provideAnalyticSubscriptionsOnBoardingApiProvider.get();
    }

    @Override
    public EpubInputApi getEpubInputApi() {
      return provideEpubInputApiProvider.get();
    }

    @Override
    public EpubOutputApi getEpubOutputApi() {
      return provideEpubOutputApiProvider.get();
    }

    @Override
    public EpubAnalyticsApi getEpubAnalyticsApi() {
      return provideEpubAnalyticsApiProvider.get();
    }

    /**
     * Delegates to getContentReadService, so each call builds a new read service.
     */
    @Override
    public ContentReadService getReadService() {
      return DaggerAppComponent.AppComponentImpl.this.getContentReadService();
    }

    @Override
    public EpubBookmarksService getEpubBookmarksService() {
      return provideBookmarksServiceProvider.get();
    }

    @Override
    public CertificateManager getCertificateManager() {
      return provideCertificateManagerProvider.get();
    }

    @Override
    public EpubStylesSettings getEpubStylesSettings() {
      return provideEpubStyleSettingsProvider.get();
    }

    @Override
    public ParallelReadingRoadMapApi getParallelReadingRoadMapApi() {
      return provideParallelReadingRoadMapApiProvider.get();
    }

    @Override
    public InputDivinationApi getInputDivinationApi() {
      return provideInputDivinationApiProvider.get();
    }

    @Override
    public OutputDivinationApi getOutputDivinationApi() {
      return provideOutputDivinationApiProvider.get();
    }

    @Override
    public AnalyticsDivinationApi getAnalyticsDivinationApi() {
      return provideAnalyticsDivinationApiProvider.get();
    }

    @Override
    public InputFeedbackApi getInputFeedBackApi() {
      return provideInputFeedBackApiProvider.get();
    }

    @Override
    public InputSplashApi getInputSplashApi() {
      return provideInputSplashApiProvider.get();
    }

    @Override
    public OutputSplashApi getOutputSplashApi() {
      return provideOutputSplashApiProvider.get();
    }

    @Override
    public AnalyticSplashApi getAnalyticSplashApi() {
      return provideAnalyticSplashApiProvider.get();
    }

    @Override
    public SplashPollApi getSplashPollApi() {
      return provideSplashPollApiProvider.get();
    }

    @Override
    public InputWalletApi getInputWalletApi() {
      return provideInputWalletApiProvider.get();
    }

    @Override
    public OutputWalletApi getOutputWalletApi() {
      return provideOutputWalletApiProvider.get();
    }

    @Override
    public InputLastOpenedBookWidgetApi getInputLastOpenedBookWidgetApi() {
      return provideInputLastOpenedBookWidgetApiProvider.get();
    }

    @Override
    public OutputLastOpenedBookWidgetApi getOutputLastOpenedBookWidgetApi() {
      return provideOutputLastOpenedBookWidgetApiProvider.get();
    }

    @Override
    public AnalyticsLastOpenedBookWidgetApi getAnalyticsLastOpenedBookWidgetApi() {
      return provideAnalyticsLastOpenedBookWidgetApiProvider.get();
    }

    @Override
    public PushProvider getPushProvider() {
      return providePushProvider.get();
    }

    @Override
    public LoginInputApi getInputLoginApi() {
      return provideLoginInputApiProvider.get();
    }

    @Override
    public LoginOutputApi getOutputLoginApi() {
      return provideLoginOutputApiProvider.get();
    }

    @Override
    public IdentityTokenRepository getIdentityTokenRepository() {
      return provideIdentityTokenRepositoryProvider.get();
    }

    /**
     * Skips the remote logger provider field and calls the app module directly, so each call asks
     * the module for a logger built from the scoped context and scope.
     */
    @Override
    public RemoteLogger getRemoteLogger() {
      return AppModule_ProvideRemoteLoggerFactory.provideRemoteLogger(appModule, provideAppContextProvider.get(), provideAppScopeProvider.get());
    }

    @Override
    public PremiumScreenInputApi getPremiumScreenInputApi() {
      return providePremiumInputApiProvider.get();
    }

    @Override
    public PremiumScreenAnalyticApi getPremiumScreenAnalyticApi() {
      return providePremiumScreenAnalyticApiProvider.get();
    }

    @Override
    public PdfViewerApi getPdfViewerApi() {
      return providePdfViewerApiProvider.get();
    }

    @Override
    public SchoolPdfReaderApi getSchoolPdfReaderApi() {
      return provideSchoolPdfReaderApiProvider.get();
    }

    @Override
    public PdfReaderSettingsApi getPdfReaderSettingsApi() {
      return providePdfReaderSettingsApiProvider.get();
    }

    @Override
    public PdfManagersApi getPdfManagersApi() {
      return providePdfManagersApiProvider.get();
    }

    @Override
    public SchoolPdfAnalyticsApi getSchoolPdfAnalyticsApi() {
      return provideSchoolPdfAnalyticsApiProvider.get();
    }

    /**
     * Despite its name, it returns the pdf bookmarks service built from the pdf bookmarks proxy.
     */
    @Override
    public PdfBookmarksService getPdfBookWishService() {
      return providePdfBookmarksServiceProvider.get();
    }

    @Override
    public ComicsReaderInputApi getComicsReaderInputApi() {
      return provideComicsInputApiProvider.get();
    }

    @Override
    public ComicsReaderOutputApi getComicsReaderOutputApi() {
      return provideComicsReaderOutputApiProvider.get();
    }

    /**
     * Returns the PdfSettingsApi from the comics module, built from pdf style and reader
     * brightness settings.
     */
    @Override
    public PdfSettingsApi getSettingsApi() {
      return providePdfSettingsApiProvider.get();
    }

    @Override
    public DownloadServiceApi getDownloadServiceApi() {
      return provideDownloadServiceApiProvider.get();
    }

    @Override
    public ComicsReaderAnalyticsApi getComicsReaderAnalyticsApi() {
      return provideComicsReaderAnalyticsApiProvider.get();
    }

    /**
     * Calls the core module directly on each call, which matches the unscoped dispatcher provider
     * field.
     */
    @Override
    public DispatcherProvider getDispatcherProvider() {
      return CoreModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(coreModule);
    }

    @Override
    public InputSchoolApi getInputSchoolApi() {
      return provideInputSchoolApiProvider.get();
    }

    @Override
    public OutputSchoolApi getOutputSchoolApi() {
      return provideOutputSchoolApiProvider.get();
    }

    /**
     * Derives the payment school API from the single scoped school input API through the school
     * module. The module method runs on every call.
     */
    @Override
    public InputPaymentSchoolApi getInputPaymentSchoolApi() {
      return SchoolModule_ProvideInputPaymentSchoolApiFactory.provideInputPaymentSchoolApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    @Override
    public OutputPaymentSchoolApi getOutputPaymentSchoolApi() {
      return SchoolModule_ProvideOutputPaymentSchoolApiFactory.provideOutputPaymentSchoolApi(schoolModule, provideOutputSchoolApiProvider.get());
    }

    @Override
    public AnalyticSchoolApi getAnalyticSchoolApi() {
      return provideAnalyticsSchoolApiProvider.get();
    }

    /**
     * Like the other school getters, it narrows the same scoped school input API through a school
     * module method called on each request.
     */
    @Override
    public MainSchoolInputApi getMainSchoolInputApi() {
      return SchoolModule_ProvideMainSchoolInputApiFactory.provideMainSchoolInputApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    @Override
    public InputSchoolPurchasedAssetApi getInputSchoolPurchasedAssetApi() {
      return SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory.provideInputSchoolPurchasedAssetApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    @Override
    public InputSchoolPackageGradesApi getInputSchoolPackageGradesApi() {
      return SchoolModule_ProvideInputSchoolPackageGradesApiFactory.provideInputSchoolPackageGradesApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    @Override
    public InputSchoolGradesApi getInputSchoolGradesApi() {
      return SchoolModule_ProvideInputSchoolGradesApiFactory.provideInputSchoolGradesApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    /**
     * Returns the articles input API from the suffixed field, built in the fourth pass over the
     * articles repository and notifications.
     */
    @Override
    public InputArticlesApi getInputArticlesApi() {
      return provideInputApiProvider2.get();
    }

    @Override
    public OutputArticlesApi getOutputArticlesApi() {
      return provideOutputApiProvider2.get();
    }

    @Override
    public AnalyticsArticleApi getAnalyticsArticleApi() {
      return provideAnalyticsArticleApiProvider.get();
    }

    /**
     * Delegates to getAnalyticsMediaTimer, so each call builds a new media provider container
     * around the scoped media timer API.
     */
    @Override
    public AnalyticsMediaTimer.Factory getMediaTimerFactory() {
      return DaggerAppComponent.AppComponentImpl.this.getAnalyticsMediaTimer();
    }

    @Override
    public InputParallelReadingApi getInputParallelReadingApi() {
      return provideInputParallelReadingApiProvider.get();
    }

    @Override
    public OutputParallelReadingApi getOutputParallelReadingApi() {
      return provideOutputParallelReadingApiProvider.get();
    }

    @Override
    public AnalyticsParallelReadingApi getAnalyticsParallelReadingApi() {
      return provideAnalyticsParallelReadingApiProvider.get();
    }

    @Override
    public InputPodcastsApi getInputPodcastsApi() {
      return provideInputPodcastsApiProvider.get();
    }

    @Override
    public OutputPodcastsApi getOutputPodcastsApi() {
      return provideOutputPodcastsApiProvider.get();
    }

    /**
     * Returns the podcasts RateStateApi built by the podcasts module, not the multi-card type
     * returned by getRateStateApi.
     */
    @Override
    public RateStateApi getPodcastRateStateApi() {
      return providePodcastRateStateApiProvider.get();
    }

    @Override
    public AnalyticsPodcastApi getAnalyticsPodcastApi() {
      return provideAnalyticsPodcastApiProvider.get();
    }

    @Override
    public OfferInputApi getOfferInputApi() {
      return provideOfferInputApiProvider.get();
    }

    @Override
    public OfferOutputApi getOfferOutputApi() {
      return provideOfferOutputApiProvider.get();
    }

    /**
     * Returns the OfferAnalyticsApi held in the suffixed field. It is built by the offer module
     * from subscription events, a second events binding and the context.
     */
    @Override
    public OfferAnalyticsApi getOfferAnalyticsApi() {
      return provideAnalyticsSubscriptionApiProvider2.get();
    }

    /**
     * Each storage getter asks RoomDependencies on every call and keeps nothing. A null result
     * throws NullPointerException from Dagger's Preconditions instead of returning null.
     */
    @Override
    public AuthStorage getAuthStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getAuthStorage());
    }

    @Override
    public CurrentBookStorage getCurrentBookStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getCurrentBookStorage());
    }

    @Override
    public PaymentStorage getPaymentStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getPaymentStorage());
    }

    @Override
    public UserBooksStorage getUserBooksStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getUserBooksStorage());
    }

    @Override
    public UserBookPositionsStorage getUserBookPositionsStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getUserBookPositionsStorage());
    }

    @Override
    public WishQuoteStorage getWishQuoteStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getWishQuoteStorage());
    }

    @Override
    public OfflineContentInfoStorage getOfflineContentInfoStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getOfflineContentInfoStorage());
    }

    @Override
    public KidsOfflineContentInfoStorage getKidsOfflineContentInfoStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getKidsOfflineContentInfoStorage());
    }

    @Override
    public EpubPositionsStorage getEpubPositionsStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getEpubPositionsStorage());
    }

    @Override
    public PdfPositionsStorage getPdfPositionsStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getPdfPositionsStorage());
    }

    @Override
    public AudioPositionStorage getAudioPositionsStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getAudioPositionsStorage());
    }

    @Override
    public SchoolPositionStorage getSchoolPositionStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getSchoolPositionStorage());
    }

    @Override
    public ChildSettingsStorage getChildSettingsStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getChildSettingsStorage());
    }

    @Override
    public EpubBookmarksStorage getEpubBookmarkStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getEpubBookmarkStorage());
    }

    @Override
    public StatisticsTimeStorage getStatisticsTimeStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getStatisticsTimeStorage());
    }

    @Override
    public PurchasedContentStorage getPurchasedContentStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getPurchasedContentStorage());
    }

    @Override
    public ContentRatingStorage getContentRatingStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getContentRatingStorage());
    }

    @Override
    public ReaderErrorsStorage getReaderErrorsStorage() {
      return Preconditions.checkNotNullFromComponent(roomDependencies.getReaderErrorsStorage());
    }

    /**
     * Returns the scoped settings repository that the network settings, payment, splash, epub and
     * comics bindings also read.
     */
    @Override
    public SettingsRepository getSettingsRepository() {
      return provideSettingsRepositoryProvider.get();
    }

    @Override
    public WebReaderRepository getWebReaderRepository() {
      return provideWebReaderRepositoryProvider.get();
    }

    @Override
    public CommonApiManager getCommonApiManager() {
      return provideCommonApiManagerProvider.get();
    }

    @Override
    public NotificationRepository getNotificationRepository() {
      return provideNotificationRepositoryProvider.get();
    }

    /**
     * Reads the former placeholder, which holds its scoped delegate once construction finishes.
     * Every binding given the Octopus therefore resolves to this same instance.
     */
    @Override
    public Octopus getOctopus() {
      return provideOctopusProvider.get();
    }

    @Override
    public UpdateUseCase getUpdateUseCase() {
      return provideUpdateUseCaseProvider.get();
    }

    @Override
    public ClearUseCase getClearUseCase() {
      return provideClearUseCaseProvider.get();
    }

    @Override
    public OwnStorage getOwnStorage() {
      return provideOwnStorageProvider.get();
    }

    @Override
    public PressStorage getPressStorage() {
      return providePressStorageProvider.get();
    }

    @Override
    public BookStorage getBookStorage() {
      return provideBookStorageProvider.get();
    }

    @Override
    public SummaryStorage getSummaryStorage() {
      return provideSummaryStorageProvider.get();
    }

    @Override
    public ComicsStorage getComicsStorage() {
      return provideComicsStorageProvider.get();
    }

    @Override
    public SchoolStorage getSchoolStorage() {
      return provideSchoolStorageProvider.get();
    }

    @Override
    public AppCommonSettings getAppCommonSettings() {
      return provideAppCommonSettingsProvider.get();
    }

    @Override
    public AppSettings getAppSettings() {
      return provideAppSettingsProvider.get();
    }

    @Override
    public NetworkClient getNetworkClient() {
      return provideNetworkClientProvider.get();
    }

    /**
     * Returns the scoped worker factory built from the download, get-links, saving and updater
     * worker factories.
     */
    @Override
    public MtsWorkerFactory getWorkerFactory() {
      return provideWorkerFactoryProvider.get();
    }

    @Override
    public UpdaterScheduler getUpdaterScheduler() {
      return provideUpdaterSchedulerProvider.get();
    }

    @Override
    public SessionAnalyticEvents getSessionAnalyticEvents() {
      return provideSessionAnalyticEventsProvider.get();
    }

    @Override
    public OrientationAnalyticEvents getOrientationAnalyticEvents() {
      return provideOrientationAnalyticEventsProvider.get();
    }

    @Override
    public WaterBaseConfigEvents getWaterBaseConfigEvents() {
      return provideWaterBaseConfigAnalyticEventProvider.get();
    }

    @Override
    public AnalyticAgentsCreator getAnalyticAgentsCreator() {
      return provideAnalyticAgentsCreatorProvider.get();
    }

    @Override
    public OrientationObserver getOrientationObserver() {
      return provideOrientationObserverProvider.get();
    }

    @Override
    public ActivityEventObserver getActivityEventObserver() {
      return provideActivityEventObserveProvider.get();
    }

    /**
     * Returns the value of the auth placeholder filled during the first pass, the same scoped
     * proxy that the many consuming bindings receive.
     */
    @Override
    public AuthProxy getAuthProxy() {
      return provideAuthProxyProvider.get();
    }

    /**
     * Returns the scoped offline proxy from the filled placeholder. It is the same object the
     * player, kids, favorites and pdf bindings use.
     */
    @Override
    public OfflineContentProxy getOfflineContentProxy() {
      return provideOfflineContentProxyProvider.get();
    }

    @Override
    public ConfigsCreator getConfigsCreator() {
      return providerConfigsCreatorProvider.get();
    }

    @Override
    public WaterBaseRemoteConfigApi getWaterBaseRemoteConfig() {
      return provideWaterBaseRemoteConfigApiProvider.get();
    }

    /**
     * Reads the adapted main view model factory provider, which was wired last in the fourth pass.
     */
    @Override
    public MainViewModel.Factory getMainViewModelFactory() {
      return factoryProvider5.get();
    }

    // Providers that fetch Room storages from the room dependencies.
    private static final class GetPaymentStorageProvider implements Provider<PaymentStorage> {
      /**
       * Keeps the RoomDependencies reference passed at wiring time. get() reads through it each
       * time, so the returned storage is whatever RoomDependencies gives back on that call.
       */
      private final RoomDependencies roomDependencies;

      /**
       * Package-private constructor used only while the first pass wires the payment storage
       * binding.
       */
      GetPaymentStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      /**
       * No caching: a null storage from RoomDependencies throws NullPointerException here on each
       * call, instead of being handed to the subscription repository or the obligatory-params
       * provider.
       */
      @Override
      public PaymentStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getPaymentStorage());
      }
    }

    /**
     * Serves the child settings storage on each get(). The obligatory-params provider and the kids
     * repository in the first pass read it.
     */
    private static final class GetChildSettingsStorageProvider implements Provider<ChildSettingsStorage> {
      private final RoomDependencies roomDependencies;

      GetChildSettingsStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public ChildSettingsStorage get() {
        // Fails with NullPointerException if RoomDependencies returns no child settings storage.
        // Nothing is cached between calls.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getChildSettingsStorage());
      }
    }

    /**
     * Serves the content rating storage read by the multi-card repository. It is created in the
     * second pass.
     */
    private static final class GetContentRatingStorageProvider implements Provider<ContentRatingStorage> {
      private final RoomDependencies roomDependencies;

      GetContentRatingStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public ContentRatingStorage get() {
        // Each call asks RoomDependencies again, and a null result throws instead of reaching the
        // multi-card repository.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getContentRatingStorage());
      }
    }

    /**
     * Serves the reader errors storage on each get(). The reader errors repository built in the
     * third pass is its only reader.
     */
    private static final class GetReaderErrorsStorageProvider implements Provider<ReaderErrorsStorage> {
      private final RoomDependencies roomDependencies;

      GetReaderErrorsStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public ReaderErrorsStorage get() {
        // A null storage throws NullPointerException from Preconditions, and nothing is cached
        // between calls.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getReaderErrorsStorage());
      }
    }

    /**
     * Serves the purchased content storage to the purchased content repository wired in the first
     * pass.
     */
    private static final class GetPurchasedContentStorageProvider implements Provider<PurchasedContentStorage> {
      private final RoomDependencies roomDependencies;

      GetPurchasedContentStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public PurchasedContentStorage get() {
        // Asks RoomDependencies on each call and throws on null, so a missing storage surfaces on
        // first use of the repository.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getPurchasedContentStorage());
      }
    }

    /**
     * Serves the statistics time storage to the statistics timer repository wired in the first
     * pass.
     */
    private static final class GetStatisticsTimeStorageProvider implements Provider<StatisticsTimeStorage> {
      private final RoomDependencies roomDependencies;

      GetStatisticsTimeStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public StatisticsTimeStorage get() {
        // Each call asks RoomDependencies again, and a null result throws NullPointerException
        // from Preconditions.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getStatisticsTimeStorage());
      }
    }

    /**
     * Serves the school position storage to the school repository wired in the second pass.
     */
    private static final class GetSchoolPositionStorageProvider implements Provider<SchoolPositionStorage> {
      private final RoomDependencies roomDependencies;

      GetSchoolPositionStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public SchoolPositionStorage get() {
        // Asks RoomDependencies on each call and throws NullPointerException on null. The scoped
        // school repository keeps whatever storage its module method receives.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getSchoolPositionStorage());
      }
    }
    }
}
