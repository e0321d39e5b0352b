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

/**
 * Holds the application's dependency graph. It is final, so the graph can be changed only here and
 * not by subclassing.
 */
public final class DaggerAppComponent {

    /**
     * Sole implementation of AppComponent here. It is private and static, so only the outer class
     * can create it, and it holds no reference to an outer instance. Every dependency is kept as a
     * javax.inject.Provider rather than as the object itself, so nothing is built until get() is
     * called. Whether repeated get() calls return the same instance depends on the binding behind
     * each provider, not on these fields.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<ImagePathManager> provideImagePathManagerProvider;

        /**
         * The field type is Provider<NetworkExceptionProvider>, so get() returns the
         * NetworkExceptionProvider object itself and not an exception.
         */
        private Provider<NetworkExceptionProvider> provideNetworkExceptionProvider;

        private Provider<Prefs> providePrefsProvider;

        private Provider<EpubUserContentMetadataExtractor> provideEpubUserContentMetadataExtractorProvider;

        private Provider<MtsBooksDeepLinkController> provideMtsDeeplinkControllerProvider;

        private Provider<GetLinksWorkerApi> provideGetLinksWorkerApiProvider;

        private Provider<IdTokenRepository> provideIdTokenRepositoryProvider;

        private Provider<PresenterStore> providePresenterStoreProvider;

        /**
         * Holds Octopus. OctopusProvider is held in provideOctopusProvider2, and the trailing 2 is
         * the only thing that tells the two names apart.
         */
        private Provider<Octopus> provideOctopusProvider;

        private Provider<PlayerDataSourceProvider> providePlayerDataSourceProvider;

        private Provider<LoginAnalyticEvents> provideLoginAnalyticEventsProvider;

        private Provider<InputSubscriptionsOnBoardingApi> provideInputSubscriptionsOnBoardingApiProvider;

        private Provider<OutputSubscriptionsOnBoardingApi> provideOutputSubscriptionsOnBoardingApiProvider;

        private Provider<LoginInputApi> provideLoginInputApiProvider;

        private Provider<LoginOutputApi> provideLoginOutputApiProvider;

        private Provider<PremiumScreenInputApi> providePremiumInputApiProvider;

        private Provider<ModalDialogsProxy> provideModalDialogsProxyProvider;

        private Provider<PaymentPartnersRepository> providePaymentPartnersRepositoryProvider;

        private Provider<PressStorage> providePressStorageProvider;

        private Provider<OwnStorage> provideOwnStorageProvider;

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
         * Holds a PlayerServiceStateManager even though the field name says controller. Go by the
         * type when wiring.
         */
        private Provider<PlayerServiceStateManager> providePlayerServiceControllerProvider;

        /**
         * Holds a PlayerDownloadManager even though the field name says controller.
         */
        private Provider<PlayerDownloadManager> providePlayerDownloadControllerProvider;

        private Provider<ProcessDelayer> provideProcessDelayerProvider;

        private Provider<LoadBookImage> provideLoadBookImageProvider;

        private Provider<FirebaseAnalyticAgent> provideFirebaseAnalyticAgentProvider;

        private Provider<NotificationChannelCreator> provideNotificationChannelCreatorProvider;

        /**
         * The provider yields a PromoCodeRoadmap.Factory and not a roadmap. Each roadmap is
         * created through the factory, so callers can get a new one without going back to this
         * component.
         */
        private Provider<PromoCodeRoadmap.Factory> providePromoCodeRoadMapFactoryProvider;

        /**
         * As with the promo code factory, this yields PurchaseCoinsRoadMap.Factory, and roadmaps
         * are made from it.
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
         * Holds OctopusProvider. It is a different type from the Octopus held in
         * provideOctopusProvider.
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
         * Two timer bindings sit side by side. This one is the PaymentPartnersTimerApi, and the
         * next one is the PaymentPartnersTimerProvider. Keep them apart when editing, because
         * their names differ only in the last word.
         */
        private Provider<PaymentPartnersTimerApi> providePaymentPartnersTimerApiProvider;

        private Provider<PaymentPartnersTimerProvider> providePaymentPartnersTimerManagerProvider;

        private Provider<NotificationRepository> provideNotificationRepositoryProvider;

        private Provider<PaymentPartnersInteractor> providePaymentPartnersInteractorProvider;

        private Provider<NotificationUseCase> provideNotificationUseCaseProvider;

        /**
         * Holds AnalyticsMediaTimerApi. The word order in the field name is not the same as in the
         * type name.
         */
        private Provider<AnalyticsMediaTimerApi> provideMediaAnalyticTimerApiProvider;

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

        private Provider<RateStateApi> providePodcastRateStateApiProvider;

        private Provider<KionStateApi> provideKionStateApiProvider;

        private Provider<InputSchoolApi> provideInputSchoolApiProvider;

        private Provider<InputFeedbackApi> provideInputFeedBackApiProvider;

        private Provider<OutputSchoolApi> provideOutputSchoolApiProvider;

        /**
         * Holds the series input API. The articles input API is in provideInputApiProvider2, so
         * the suffix and not the name marks the feature.
         */
        private Provider<InputSeriesApi> provideInputApiProvider;

        private Provider<InputArticlesApi> provideInputApiProvider2;

        /**
         * Holds the series output API. The articles output API is in provideOutputApiProvider2.
         */
        private Provider<OutputSeriesApi> provideOutputApiProvider;

        private Provider<OutputArticlesApi> provideOutputApiProvider2;

        private Provider<InputCoinsApi> provideInputCoinsApiProvider;

        private Provider<OutputCoinsApi> provideOutputCoinsApiProvider;

        /**
         * Holds the search input API despite the compilation name. The compilation input API is in
         * provideInputCompilationApiProvider2.
         */
        private Provider<InputSearchApi> provideInputCompilationApiProvider;

        /**
         * Holds the search output API. The compilation output API is in
         * provideOutputCompilationApiProvider2.
         */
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

        /**
         * The field type is Provider<ObligatoryParamsProvider>, so get() returns the params
         * provider object and not the params.
         */
        private Provider<ObligatoryParamsProvider> provideObligatoryParamsProvider;

        private Provider<MtsAnalyticsAgent> provideMtsAnalyticsAgentProvider;

        /**
         * Holds PaymentInputApi even though the field name says subscription.
         */
        private Provider<PaymentInputApi> provideInputSubscriptionApiProvider;

        /**
         * Holds PaymentOutputApi even though the field name says subscription.
         */
        private Provider<PaymentOutputApi> provideOutputSubscriptionApiProvider;

        private Provider<PlayerAnalyticEvents> providePlayerAnalyticEventsProvider;

        /**
         * Holds PurchaseByCoinsRoadMapPlayerApi. The field name leaves out the word Road.
         */
        private Provider<PurchaseByCoinsRoadMapPlayerApi> providePurchaseByCoinsMapPlayerApiProvider;

        /**
         * Holds PaymentRoadMapApi, which is the player-side payment roadmap entry, not PayRoadmap.
         * PayRoadmap is held separately in providePayRoadmapProvider.
         */
        private Provider<PaymentRoadMapApi> providePayRoadMapPlayerApiProvider;

        private Provider<MediaAnalyticEvents> provideMediaAnalyticEventsProvider;

        private Provider<ImagePathApi> provideImagePathApiProvider;

        private Provider<PdfBookmarksService> providePdfBookmarksServiceProvider;

        private Provider<OrientationAnalyticEvents> provideOrientationAnalyticEventsProvider;

        private Provider<PayRoadmap> providePayRoadmapProvider;

        private Provider<PromoCodeAnalyticEvents> providePromoCodeAnalyticEventsProvider;

        private Provider<PodcastActionSheetApi> providePodcastActionSheetApiProvider;

        /**
         * Holds a DelayedEventEmitterApi. The poll timer wording comes only from the field name.
         */
        private Provider<DelayedEventEmitterApi> providePollTimerProvider;

        /**
         * PollManager and PollManagerApi are bound separately, the latter in
         * providePollManagerApiProvider. Code that needs only the API type should take it from
         * there.
         */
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

        /**
         * Compilation input API. The unsuffixed provideInputCompilationApiProvider holds the
         * search API instead.
         */
        private Provider<InputCompilationApi> provideInputCompilationApiProvider2;

        /**
         * Compilation output API. The unsuffixed provideOutputCompilationApiProvider holds the
         * search API instead.
         */
        private Provider<OutputCompilationApi> provideOutputCompilationApiProvider2;

        private Provider<PollManagerApi> providePollManagerApiProvider;

        private Provider<OfferInputApi> provideOfferInputApiProvider;

        private Provider<OfferOutputApi> provideOfferOutputApiProvider;

        private Provider<PdfAnalyticsApi> providePdfAnalyticsApiProvider;

        private Provider<PdfSettingsApi> providePdfSettingsApiProvider;

        private Provider<PdfViewerApi> providePdfViewerApiProvider;

        private Provider<PurchasedContentInteractor> providePurchasedContentInteractorProvider;
    }
}
