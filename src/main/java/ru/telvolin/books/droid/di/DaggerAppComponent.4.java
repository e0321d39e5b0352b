package ru.telvolin.books.droid.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.config.api.ConfigInputApi;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.curtain.CurtainAnalyticsApi;
import ru.telvolin.books.curtain.InputCurtainApi;
import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.droid.di.module.AnalyticModule;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideCurtainAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideMediaAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvidePromoCodeAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideQuotesAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSearchAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticModule_ProvideSessionAnalyticEventsFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory;
import ru.telvolin.books.droid.di.module.AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory;
import ru.telvolin.books.droid.di.module.AppModule;
import ru.telvolin.books.droid.di.module.AuthorCardModule;
import ru.telvolin.books.droid.di.module.AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule_ProvideInputAuthorCardApiFactory;
import ru.telvolin.books.droid.di.module.AuthorCardModule_ProvideOutputAuthorCardApiFactory;
import ru.telvolin.books.droid.di.module.ChildModule;
import ru.telvolin.books.droid.di.module.CoinsModule;
import ru.telvolin.books.droid.di.module.ComicsModule;
import ru.telvolin.books.droid.di.module.CompilationModule;
import ru.telvolin.books.droid.di.module.CompilationModule_ProvideAnalyticsCompilationEventsFactory;
import ru.telvolin.books.droid.di.module.CompilationModule_ProvideInputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.CompilationModule_ProvideOutputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAuthorWishServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideCollectionWishServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideDispatcherProviderFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideQuotesServiceFactory;
import ru.telvolin.books.droid.di.module.CurtainModule;
import ru.telvolin.books.droid.di.module.CurtainModule_ProvideCurtainAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.CurtainModule_ProvideInputCurtainApiFactory;
import ru.telvolin.books.droid.di.module.CurtainModule_ProvideOutputCurtainApiFactory;
import ru.telvolin.books.droid.di.module.DivinationModule;
import ru.telvolin.books.droid.di.module.EpubModule;
import ru.telvolin.books.droid.di.module.EpubModule_ProvideUserContentMetadataExtractorFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule;
import ru.telvolin.books.droid.di.module.FavoriteModule_ProvideAnalyticFavoriteApiFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule_ProvideInputFavoritesApiFactory;
import ru.telvolin.books.droid.di.module.FavoriteModule_ProvideOutputFavoriteApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideAnalyticsFeedApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideFeedPollApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideInputFeedApiFactory;
import ru.telvolin.books.droid.di.module.FeedModule_ProvideOutputFeedApiFactory;
import ru.telvolin.books.droid.di.module.FeedbackModule;
import ru.telvolin.books.droid.di.module.InteractorModule;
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
import ru.telvolin.books.droid.di.module.LastOpenedBookModule;
import ru.telvolin.books.droid.di.module.LoginModule;
import ru.telvolin.books.droid.di.module.NavigationModule;
import ru.telvolin.books.droid.di.module.NetworkModule;
import ru.telvolin.books.droid.di.module.OctopusModule;
import ru.telvolin.books.droid.di.module.OfferModule;
import ru.telvolin.books.droid.di.module.OrientationModule;
import ru.telvolin.books.droid.di.module.OrientationModule_ProvideActivityEventObserveFactory;
import ru.telvolin.books.droid.di.module.ParallelReadingModule;
import ru.telvolin.books.droid.di.module.PaymentModule;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePayAnalyticsEventFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePayRoadMapInputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePayRoadmapFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvideSubscriptionRoadMapInputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory;
import ru.telvolin.books.droid.di.module.PaymentPartnersTimerModule;
import ru.telvolin.books.droid.di.module.PdfReaderModule;
import ru.telvolin.books.droid.di.module.PdfViewerModule;
import ru.telvolin.books.droid.di.module.PlayerModule;
import ru.telvolin.books.droid.di.module.PollModule;
import ru.telvolin.books.droid.di.module.PollModule_ProvidePollApiFactory;
import ru.telvolin.books.droid.di.module.PollModule_ProvidePollManagerApiFactory;
import ru.telvolin.books.droid.di.module.PollModule_ProvidePollManagerFactory;
import ru.telvolin.books.droid.di.module.PremiumModule;
import ru.telvolin.books.droid.di.module.ProfileModule;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadMapFactoryFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadmapInputApiFactory;
import ru.telvolin.books.droid.di.module.ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory;
import ru.telvolin.books.droid.di.module.ProxyModule;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideModalDialogsProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishAuthorsProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishCollectionProxyFactory;
import ru.telvolin.books.droid.di.module.ProxyModule_ProvideWishQuoteProxyFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule;
import ru.telvolin.books.droid.di.module.PublishersCardModule_ProvideAnalyticsPublishersApiFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule_ProvideInputPublishersCardApiFactory;
import ru.telvolin.books.droid.di.module.PublishersCardModule_ProvideOutputPublishersCardApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideConfigInputApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory;
import ru.telvolin.books.droid.di.module.RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory;
import ru.telvolin.books.droid.di.module.RepositoryModule;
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
import ru.telvolin.books.droid.di.module.SchoolModule;
import ru.telvolin.books.droid.di.module.SearchModule;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideAnalyticsSearchApiFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideFiltersShareDataFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideInputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.SearchModule_ProvideOutputCompilationApiFactory;
import ru.telvolin.books.droid.di.module.SettingsModule;
import ru.telvolin.books.droid.di.module.SplashModule;
import ru.telvolin.books.droid.di.module.StatisticsTimerModule;
import ru.telvolin.books.droid.di.module.StoragesModule;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideEpubUserContentMetadataExtractorFactory;
import ru.telvolin.books.droid.di.module.StoragesModule_ProvideOwnStorageFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule;
import ru.telvolin.books.droid.di.module.SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule_ProvideInputSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionModule_ProvideOutputSubscriptionApiFactory;
import ru.telvolin.books.droid.di.module.SubscriptionsOnBoardingModule;
import ru.telvolin.books.droid.di.module.TopGenresModule;
import ru.telvolin.books.droid.di.module.UseCaseModule;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideDownloadUseCaseFactory;
import ru.telvolin.books.droid.di.module.UseCaseModule_ProvideRefreshUseCaseFactory;
import ru.telvolin.books.droid.di.module.WalletModule;
import ru.telvolin.books.droid.di.module.WorkerModule;
import ru.telvolin.books.droid.di.module.card.ArticleCardModule;
import ru.telvolin.books.droid.di.module.card.MultiCardModule;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideAnalyticMultiCardApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideClientOfferApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideInputMultiCardApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideKionStateApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideOutputMultiCardApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideRateStateApiFactory;
import ru.telvolin.books.droid.di.module.card.MultiCardModule_ProvideReadButtonStateApiFactory;
import ru.telvolin.books.droid.di.module.card.PodcastsModule;
import ru.telvolin.books.droid.di.module.card.SeriesCardModule;
import ru.telvolin.books.droid.source.mediastorage.EpubUserContentMetadataExtractor;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.BadgesRepository;
import ru.telvolin.books.droid.source.repository.CardsRepository;
import ru.telvolin.books.droid.source.repository.ClientStatisticsFavoriteRepository;
import ru.telvolin.books.droid.source.repository.CollectionRepository;
import ru.telvolin.books.droid.source.repository.FeedRepository;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.interactors.BadgesInteractor;
import ru.telvolin.books.interactors.CardsInteractor;
import ru.telvolin.books.interactors.CollectionInteractor;
import ru.telvolin.books.interactors.coins.CoinsInteractor;
import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor;
import ru.telvolin.books.interactors.feed.FeedInteractor;
import ru.telvolin.books.interactors.multicard.MultiCardInteractor;
import ru.telvolin.books.interactors.promocode.PromoCodeInteractor;
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.KionStateApi;
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi;
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;
import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.room.di.RoomDependencies;
import ru.telvolin.books.room.storage.ContentRatingStorage;
import ru.telvolin.books.room.storage.SchoolPositionStorage;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.certificates.CertificateManager;
import ru.telvolin.orientation.ActivityEventObserver;

/**
 * Holds the application-wide component implementation. The outer class keeps no state of its own;
 * everything lives in the nested implementation.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by keeping one Provider per binding. A field that has not been
     * assigned yet is null. A factory that is given such a field keeps that null reference, so the
     * order of assignment matters.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * A provider wrapped by DoubleCheck builds its object on the first get() and returns that
         * same object on every later get() for the life of this component instance, even when the
         * first calls come from several threads at once. So every consumer of such a binding
         * shares one instance. The few providers assigned without the wrapper return whatever
         * their source hands back on each call.
         */
        private Provider<BadgesInteractor> badgesInteractorProvider;
        private Provider<CardsInteractor> cardsInteractorProvider;
        private Provider<FeedInteractor> feedInteractorProvider;
        /**
         * This provider is not wrapped by DoubleCheck. Each get() goes back to RoomDependencies,
         * so the lifetime of the storage is decided there and not by this component.
         */
        private Provider<ContentRatingStorage> getContentRatingStorageProvider;
        /**
         * Also unwrapped and also delegating to RoomDependencies. This is why it must be assigned
         * before the school repository factory reads it.
         */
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
        /**
         * The field type is PaymentAnalyticsApi even though the name says subscription. Consumers
         * reach this binding by asking for PaymentAnalyticsApi.
         */
        private Provider<PaymentAnalyticsApi> provideAnalyticsSubscriptionApiProvider;
        private Provider<AppCommonSettings> provideAppCommonSettingsProvider;
        private Provider<Context> provideAppContextProvider;
        private Provider<AppMetricaAgent> provideAppMetricaAgentProvider;
        private Provider<AppCoroutineScope> provideAppScopeProvider;
        private Provider<AppUserSettings> provideAppUserSettingsProvider;
        private Provider<AppsFlyerAnalyticEvents> provideAppsFlyerAnalyticEventsProvider;
        private Provider<AuthProxy> provideAuthProxyProvider;
        private Provider<AuthorWishService> provideAuthorWishServiceProvider;
        private Provider<BadgesRepository> provideBadgesRepositoryProvider;
        private Provider<ContentAccessManager> provideBookAccessManagerProvider;
        private Provider<CardsRepository> provideCardsRepositoryProvider;
        private Provider<CertificateManager> provideCertificateManagerProvider;
        private Provider<ClientOfferApi> provideClientOfferApiProvider;
        private Provider<ClientStatisticsFavoriteInteractor> provideClientStatisticInteractorProvider;
        private Provider<ClientStatisticsFavoriteRepository> provideClientStatisticRepositoryProvider;
        private Provider<CoinsInteractor> provideCoinsInteractorProvider;
        private Provider<CoinsRepository> provideCoinsRepositoryProvider;
        private Provider<CollectionInteractor> provideCollectionInteractorProvider;
        private Provider<CollectionRepository> provideCollectionRepositoryProvider;
        private Provider<CollectionWishService> provideCollectionWishServiceProvider;
        private Provider<ComposeClew> provideComposeClewProvider;
        private Provider<ConfigInputApi> provideConfigInputApiProvider;
        private Provider<ContentAnalyticEvents> provideContentAnalyticEventsProvider;
        private Provider<ContentReadProxy> provideContentReadProxyProvider;
        private Provider<CurtainAnalyticEvents> provideCurtainAnalyticEventsProvider;
        private Provider<CurtainAnalyticsApi> provideCurtainAnalyticsApiProvider;
        private Provider<DispatcherProvider> provideDispatcherProvider;
        private Provider<DownloadUseCase> provideDownloadUseCaseProvider;
        private Provider<EpubUserContentMetadataExtractor> provideEpubUserContentMetadataExtractorProvider;
        private Provider<FeedPollApi> provideFeedPollApiProvider;
        private Provider<FeedRepository> provideFeedRepositoryProvider;
        private Provider<FiltersCommonShareData> provideFiltersShareDataProvider;
        private Provider<IdTokenRepository> provideIdTokenRepositoryProvider;
        private Provider<InputAuthorCardApi> provideInputAuthorCardApiProvider;
        /**
         * Despite its name, this field holds an InputSearchApi from SearchModule. The compilation
         * input lives in the field with the suffix 2. The two fields have different types, so
         * swapping their assignments does not compile.
         */
        private Provider<InputSearchApi> provideInputCompilationApiProvider;
        /**
         * Holds the InputCompilationApi from CompilationModule. The suffix 2 only separates it
         * from the search-typed field of the same base name.
         */
        private Provider<InputCompilationApi> provideInputCompilationApiProvider2;
        private Provider<InputCurtainApi> provideInputCurtainApiProvider;
        private Provider<InputFavoritesApi> provideInputFavoritesApiProvider;
        private Provider<InputFeedApi> provideInputFeedApiProvider;
        private Provider<InputMultiCardApi> provideInputMultiCardApiProvider;
        private Provider<InputPublishersCardApi> provideInputPublishersCardApiProvider;
        /**
         * The field type is PaymentInputApi, and its value comes from SubscriptionModule.
         * Consumers reach it by that payment type.
         */
        private Provider<PaymentInputApi> provideInputSubscriptionApiProvider;
        private Provider<KionStateApi> provideKionStateApiProvider;
        private Provider<LoginAnalyticEvents> provideLoginAnalyticEventsProvider;
        private Provider<MediaAnalyticEvents> provideMediaAnalyticEventsProvider;

        /**
         * Continues the wiring of the component. This method only assigns fields. Nothing is
         * constructed here, because DoubleCheck and the factories defer creation until the first
         * get(). Each create(...) stores the Provider references it receives. So every field
         * passed as an argument must already be assigned when its line runs, either earlier in
         * this method or before this method is called. If a line is moved above the assignment of
         * a field it reads, that null is stored and the failure only shows up on the first get()
         * of that binding.
         */
        private void initialize2(AppModule appModule, PaymentModule paymentModule, AnalyticModule analyticModule, RepositoryModule repositoryModule, CoreModule coreModule, NavigationModule navigationModule, SearchModule searchModule, FavoriteModule favoriteModule, CurtainModule curtainModule, CompilationModule compilationModule, FeedModule feedModule, AuthorCardModule authorCardModule, PublishersCardModule publishersCardModule, InteractorModule interactorModule, MultiCardModule multiCardModule, ProfileModule profileModule, WorkerModule workerModule, SubscriptionModule subscriptionModule, SeriesCardModule seriesCardModule, CoinsModule coinsModule, PlayerModule playerModule, ChildModule childModule, SettingsModule settingsModule, NetworkModule networkModule, OctopusModule octopusModule, TopGenresModule topGenresModule, EpubModule epubModule, DivinationModule divinationModule, FeedbackModule feedbackModule, WalletModule walletModule, SplashModule splashModule, StatisticsTimerModule statisticsTimerModule, AnalyticTimerModule analyticTimerModule, PaymentPartnersTimerModule paymentPartnersTimerModule, LastOpenedBookModule lastOpenedBookModule, LoginModule loginModule, PdfReaderModule pdfReaderModule, PdfViewerModule pdfViewerModule, SchoolModule schoolModule, StoragesModule storagesModule, UseCaseModule useCaseModule, ArticleCardModule articleCardModule, PremiumModule premiumModule, PollModule pollModule, OrientationModule orientationModule, ComicsModule comicsModule, ParallelReadingModule parallelReadingModule, ProxyModule proxyModule, SubscriptionsOnBoardingModule subscriptionsOnBoardingModule, PodcastsModule podcastsModule, OfferModule offerModule, RemoteConfigModule remoteConfigModule, RoomDependencies roomDependencies, Application application) {
            // The school interactor comes first because the school repository two steps below
            // captures it.
            this.provideSchoolInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSchoolInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            // This must stay above the school repository, whose factory captures this reference.
            this.getSchoolPositionStorageProvider = new GetSchoolPositionStorageProvider(roomDependencies);
            // The school repository is read by the school content timer next, so it must stay
            // above it.
            this.provideSchoolRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSchoolRepositoryFactory.create(repositoryModule, this.provideSchoolInteractorProvider, this.provideAuthProxyProvider, this.getSchoolPositionStorageProvider));
            // Both this timer and the own timer below capture the reader analytic events and
            // AppsFlyer events providers, which must already be assigned before this method runs.
            this.provideSchoolAnalyticContentTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory.create(analyticTimerModule, this.provideReaderAnalyticEventsProvider, this.provideSchoolRepositoryProvider));
            this.provideOwnAnalyticTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory.create(analyticTimerModule, this.provideReaderAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider));
            // Media analytic events are assigned directly above the media timer that captures
            // them. Moving this line below the timer would pass null into the timer factory.
            this.provideMediaAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideMediaAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideMediaAnalyticTimerApiProvider = DoubleCheck.provider(AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory.create(analyticTimerModule, this.provideMediaAnalyticEventsProvider));
            // The interactor-then-repository pairs that follow (search, badges, top genres, user
            // counters, client statistics, collection, multi-card, coins, promo code, cards, feed)
            // all build the interactor from the same Octopus and remote logger providers. Each
            // repository must be assigned after its interactor.
            this.searchInteractorProvider = DoubleCheck.provider(InteractorModule_SearchInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModule, this.searchInteractorProvider));
            this.badgesInteractorProvider = DoubleCheck.provider(InteractorModule_BadgesInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideBadgesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBadgesRepositoryFactory.create(repositoryModule, this.badgesInteractorProvider));
            this.provideTopGenresInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideTopGenresInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideTopGenresRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTopGenresRepositoryFactory.create(repositoryModule, this.provideTopGenresInteractorProvider));
            // This is the search input binding stored under the compilation-style name. It
            // combines the search, badges and top genres repositories assigned just above, so it
            // must stay below all three.
            this.provideInputCompilationApiProvider = DoubleCheck.provider(SearchModule_ProvideInputCompilationApiFactory.create(searchModule, this.provideSearchRepositoryProvider, this.provideBadgesRepositoryProvider, this.provideTopGenresRepositoryProvider, this.provideNotificationRepositoryProvider));
            // This is the search output binding. The compilation output from CompilationModule
            // goes to the field with the suffix 2 further down.
            this.provideOutputCompilationApiProvider = DoubleCheck.provider(SearchModule_ProvideOutputCompilationApiFactory.create(searchModule, this.provideComposeClewProvider, this.provideSettingsDataProvider));
            this.provideSearchAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSearchAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            // Search analytics reads the search events assigned on the previous line, together
            // with the login, content and screen events prepared outside this method.
            this.provideAnalyticsSearchApiProvider = DoubleCheck.provider(SearchModule_ProvideAnalyticsSearchApiFactory.create(searchModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideSearchAnalyticEventsProvider, this.provideScreenAnalyticEventsProvider));
            // The wish collection proxy is cached. The collection wish service below and the
            // favorites input API therefore receive the same proxy instance, and anything it holds
            // is seen by both.
            this.provideWishCollectionProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishCollectionProxyFactory.create(proxyModule, this.provideAppContextProvider, this.provideOctopusProvider, this.provideAppScopeProvider, this.provideContentAnalyticEventsProvider));
            this.provideCollectionWishServiceProvider = DoubleCheck.provider(CoreModule_ProvideCollectionWishServiceFactory.create(coreModule, this.provideWishCollectionProxyProvider));
            // SearchModule builds the shared filters data with no dependencies. The cached
            // instance is passed to the favorites output API, so search and favorites work against
            // one filters object.
            this.provideFiltersShareDataProvider = DoubleCheck.provider(SearchModule_ProvideFiltersShareDataFactory.create(searchModule));
            this.provideQuotesAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideQuotesAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            // The quote proxy is shared the same way. The favorites input API and the quotes
            // service both get this single instance. It also captures the quotes analytic events
            // from the line above, so it must stay below them.
            this.provideWishQuoteProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishQuoteProxyFactory.create(proxyModule, this.provideOctopusProvider, this.provideQuotesAnalyticEventsProvider, this.provideNotificationRepositoryProvider, this.provideAppScopeProvider));
            // The authors proxy is shared between the favorites input API and the author wish
            // service.
            this.provideWishAuthorsProxyProvider = DoubleCheck.provider(ProxyModule_ProvideWishAuthorsProxyFactory.create(proxyModule, this.provideOctopusProvider, this.provideAppScopeProvider, this.provideContentAnalyticEventsProvider));
            this.userCountersInteractorProvider = DoubleCheck.provider(InteractorModule_UserCountersInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideUserCountersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserCountersRepositoryFactory.create(repositoryModule, this.userCountersInteractorProvider));
            this.provideClientStatisticInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideClientStatisticInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideClientStatisticRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideClientStatisticRepositoryFactory.create(repositoryModule, this.provideClientStatisticInteractorProvider));
            // This starts the extractor chain. EpubModule's extractor feeds the StoragesModule
            // extractor, which feeds own storage. Each step captures the previous one, so the
            // three must keep this order.
            this.provideUserContentMetadataExtractorProvider = DoubleCheck.provider(EpubModule_ProvideUserContentMetadataExtractorFactory.create(epubModule));
            this.provideEpubUserContentMetadataExtractorProvider = DoubleCheck.provider(StoragesModule_ProvideEpubUserContentMetadataExtractorFactory.create(storagesModule, this.provideUserContentMetadataExtractorProvider));
            this.provideOwnStorageProvider = DoubleCheck.provider(StoragesModule_ProvideOwnStorageFactory.create(storagesModule, this.provideAppScopeProvider, this.provideOctopusProvider, this.provideEpubUserContentMetadataExtractorProvider));
            this.provideDownloadUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDownloadUseCaseFactory.create(useCaseModule, this.provideAppContextProvider));
            // This is the largest consumer here. It reads the proxies and repositories assigned
            // above in this method, plus the auth, wish books, offline content, purchased content,
            // settings, notification and player download providers assigned outside this method.
            // All of them must be non-null by this point.
            this.provideInputFavoritesApiProvider = DoubleCheck.provider(FavoriteModule_ProvideInputFavoritesApiFactory.create(favoriteModule, this.provideAuthProxyProvider, this.provideWishQuoteProxyProvider, this.provideWishBooksProxyProvider, this.provideOctopusProvider, this.provideWishCollectionProxyProvider, this.provideWishAuthorsProxyProvider, this.provideContentReadProxyProvider, this.provideUserCountersRepositoryProvider, this.provideOfflineContentProxyProvider, this.provideSchoolRepositoryProvider, this.provideClientStatisticRepositoryProvider, this.providePurchasedContentRepositoryProvider, this.provideBookAccessManagerProvider, this.provideOwnStorageProvider, this.provideSettingsDataProvider, this.provideNotificationRepositoryProvider, this.provideDownloadUseCaseProvider, this.providePlayerDownloadControllerProvider));
            this.provideOutputFavoriteApiProvider = DoubleCheck.provider(FavoriteModule_ProvideOutputFavoriteApiFactory.create(favoriteModule, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.provideFiltersShareDataProvider, this.provideBookAccessManagerProvider, this.providePlayerServiceControllerProvider));
            this.provideAnalyticFavoriteApiProvider = DoubleCheck.provider(FavoriteModule_ProvideAnalyticFavoriteApiFactory.create(favoriteModule, this.provideLoginAnalyticEventsProvider, this.provideQuotesAnalyticEventsProvider, this.provideContentAnalyticEventsProvider));
            // The quotes service reuses the cached quote proxy instead of getting its own.
            this.provideQuotesServiceProvider = DoubleCheck.provider(CoreModule_ProvideQuotesServiceFactory.create(coreModule, this.provideWishQuoteProxyProvider));
            this.provideCollectionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCollectionInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            // The collection repository is captured by compilation input here, and later by the
            // multi-card input and the feed input. It must stay above all three.
            this.provideCollectionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCollectionRepositoryFactory.create(repositoryModule, this.provideCollectionInteractorProvider));
            this.provideInputCompilationApiProvider2 = DoubleCheck.provider(CompilationModule_ProvideInputCompilationApiFactory.create(compilationModule, this.provideCollectionRepositoryProvider, this.provideNotificationRepositoryProvider));
            // The compilation output binding goes into the field with the suffix 2. The field
            // without the suffix already holds the search output.
            this.provideOutputCompilationApiProvider2 = DoubleCheck.provider(CompilationModule_ProvideOutputCompilationApiFactory.create(compilationModule, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.provideOctopusProvider));
            this.provideAnalyticsCompilationEventsProvider = DoubleCheck.provider(CompilationModule_ProvideAnalyticsCompilationEventsFactory.create(compilationModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider));
            this.provideInputCurtainApiProvider = DoubleCheck.provider(CurtainModule_ProvideInputCurtainApiFactory.create(curtainModule, this.provideAppCommonSettingsProvider));
            this.provideOutputCurtainApiProvider = DoubleCheck.provider(CurtainModule_ProvideOutputCurtainApiFactory.create(curtainModule, this.provideComposeClewProvider));
            this.provideCurtainAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideCurtainAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideCurtainAnalyticsApiProvider = DoubleCheck.provider(CurtainModule_ProvideCurtainAnalyticsApiFactory.create(curtainModule, this.provideScreenAnalyticEventsProvider, this.provideCurtainAnalyticEventsProvider));
            this.multiCardInteractorProvider = DoubleCheck.provider(InteractorModule_MultiCardInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            // The rating storage comes straight from RoomDependencies without caching. It must be
            // assigned before the multi-card repository that captures it.
            this.getContentRatingStorageProvider = new GetContentRatingStorageProvider(roomDependencies);
            // The multi-card repository is read by the multi-card input API and by the Kion, rate
            // and read-button state APIs below, so it must stay above all of them.
            this.provideMultiCardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMultiCardRepositoryFactory.create(repositoryModule, this.multiCardInteractorProvider, this.getContentRatingStorageProvider, this.provideOfflineContentProxyProvider, this.provideAppScopeProvider));
            this.provideModalDialogsProxyProvider = DoubleCheck.provider(ProxyModule_ProvideModalDialogsProxyFactory.create(proxyModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideAdultRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAdultRepositoryFactory.create(repositoryModule, this.provideAppCommonSettingsProvider));
            // This needs the multi-card, collection, search and adult repositories and the modal
            // dialogs proxy, all assigned above in this method. Keep it below them.
            this.provideInputMultiCardApiProvider = DoubleCheck.provider(MultiCardModule_ProvideInputMultiCardApiFactory.create(multiCardModule, this.providePurchasedContentRepositoryProvider, this.provideMultiCardRepositoryProvider, this.provideCollectionRepositoryProvider, this.provideSearchRepositoryProvider, this.provideDownloadUseCaseProvider, this.provideAuthProxyProvider, this.provideBookAccessManagerProvider, this.providePlayerDownloadControllerProvider, this.provideOfflineContentProxyProvider, this.provideModalDialogsProxyProvider, this.provideAdultRepositoryProvider, this.provideAppCommonSettingsProvider, this.provideOctopusProvider));
            // The Kion, rate and read-button state APIs all receive the same cached multi-card
            // repository instance.
            this.provideKionStateApiProvider = DoubleCheck.provider(MultiCardModule_ProvideKionStateApiFactory.create(multiCardModule, this.provideMultiCardRepositoryProvider));
            this.provideRateStateApiProvider = DoubleCheck.provider(MultiCardModule_ProvideRateStateApiFactory.create(multiCardModule, this.provideMultiCardRepositoryProvider, this.provideAuthProxyProvider));
            this.provideReadButtonStateApiProvider = DoubleCheck.provider(MultiCardModule_ProvideReadButtonStateApiFactory.create(multiCardModule, this.provideMultiCardRepositoryProvider, this.provideBookAccessManagerProvider));
            // The client offer API depends on the payment use case and the auth proxy, not on the
            // multi-card repository. It can move within this group as long as those two are
            // assigned beforehand.
            this.provideClientOfferApiProvider = DoubleCheck.provider(MultiCardModule_ProvideClientOfferApiFactory.create(multiCardModule, this.providePaymentUseCaseProvider, this.provideAuthProxyProvider));
            this.provideOutputMultiCardApiProvider = DoubleCheck.provider(MultiCardModule_ProvideOutputMultiCardApiFactory.create(multiCardModule, this.provideComposeClewProvider, this.provideBookAccessManagerProvider, this.providePlayerServiceControllerProvider, this.provideNotificationRepositoryProvider, this.provideSettingsDataProvider));
            this.provideAnalyticMultiCardApiProvider = DoubleCheck.provider(MultiCardModule_ProvideAnalyticMultiCardApiFactory.create(multiCardModule, this.provideLoginAnalyticEventsProvider, this.provideSubscriptionAnalyticEventsProvider, this.provideReaderAnalyticEventsProvider, this.providePlayerAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideAppContextProvider));
            this.provideSubscriptionRoadMapInputApiProvider = DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapInputApiFactory.create(paymentModule, this.providePaymentUseCaseProvider, this.provideAuthProxyProvider, this.provideNotificationRepositoryProvider));
            this.provideSubscriptionRoadMapOutputApiProvider = DoubleCheck.provider(PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory.create(paymentModule, this.provideComposeClewProvider));
            this.provideCoinsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCoinsInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            // The coins repository must precede the purchase coins roadmap input on the next line,
            // which captures it.
            this.provideCoinsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCoinsRepositoryFactory.create(repositoryModule, this.provideCoinsInteractorProvider));
            this.providePurchaseCoinsRoadMapInputApiProvider = DoubleCheck.provider(PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory.create(paymentModule, this.providePaymentUseCaseProvider, this.provideCoinsRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.promoCodeInteractorProvider = DoubleCheck.provider(InteractorModule_PromoCodeInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.providePromoCodeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePromoCodeRepositoryFactory.create(repositoryModule, this.promoCodeInteractorProvider));
            // The promo code roadmap input reads the promo code repository assigned just above,
            // plus subscription, auth, notification and purchased content providers assigned
            // outside this method.
            this.providePromoCodeRoadmapInputApiProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadmapInputApiFactory.create(profileModule, this.providePromoCodeRepositoryProvider, this.provideSubscriptionRepositoryProvider, this.provideAuthProxyProvider, this.provideNotificationRepositoryProvider, this.providePurchasedContentRepositoryProvider));
            this.providePromoCodeRoadmapOutputApiProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory.create(profileModule, this.provideComposeClewProvider));
            this.providePromoCodeAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvidePromoCodeAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.providePromoCodeRoadmapAnalyticsApiProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory.create(profileModule, this.provideScreenAnalyticEventsProvider, this.providePromoCodeAnalyticEventsProvider));
            // This combines the three promo code roadmap APIs. It must come after all of them, and
            // after the promo code analytic events that the analytics API captures.
            this.providePromoCodeRoadMapFactoryProvider = DoubleCheck.provider(ProfileModule_ProvidePromoCodeRoadMapFactoryFactory.create(profileModule, this.providePromoCodeRoadmapInputApiProvider, this.providePromoCodeRoadmapOutputApiProvider, this.providePromoCodeRoadmapAnalyticsApiProvider));
            // The pay roadmap input and the pay analytics event provider must both be assigned
            // before the pay roadmap, which captures both of them together with the app scope.
            this.providePayRoadMapInputApiProvider = DoubleCheck.provider(PaymentModule_ProvidePayRoadMapInputApiFactory.create(paymentModule, this.providePaymentUseCaseProvider, this.provideAuthProxyProvider, this.provideIdTokenRepositoryProvider, this.provideSettingsRepositoryProvider, this.provideAppCommonSettingsProvider, this.provideNotificationRepositoryProvider));
            this.providePayAnalyticsEventProvider = DoubleCheck.provider(PaymentModule_ProvidePayAnalyticsEventFactory.create(paymentModule, this.provideSubscriptionAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider));
            this.providePayRoadmapProvider = DoubleCheck.provider(PaymentModule_ProvidePayRoadmapFactory.create(paymentModule, this.provideComposeClewProvider, this.providePayRoadMapInputApiProvider, this.provideAppScopeProvider, this.providePayAnalyticsEventProvider));
            this.cardsInteractorProvider = DoubleCheck.provider(InteractorModule_CardsInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideCardsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCardsRepositoryFactory.create(repositoryModule, this.cardsInteractorProvider, this.provideAppScopeProvider));
            // The remote config chain runs in a fixed order: input API, then creator, then get
            // API, then config API. Each step captures the one before it. The author card input,
            // feed input and subscription input read the last one, so the whole chain must stay
            // above them.
            this.provideConfigInputApiProvider = DoubleCheck.provider(RemoteConfigModule_ProvideConfigInputApiFactory.create(remoteConfigModule));
            this.provideWaterBaseRemoteConfigCreatorProvider = DoubleCheck.provider(RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory.create(remoteConfigModule, this.provideConfigInputApiProvider));
            this.provideWaterBaseRemoteGetApiProvider = DoubleCheck.provider(RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory.create(remoteConfigModule, this.provideWaterBaseRemoteConfigCreatorProvider));
            this.provideWaterBaseRemoteConfigApiProvider = DoubleCheck.provider(RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory.create(remoteConfigModule, this.provideWaterBaseRemoteGetApiProvider));
            // The author card input reads the cards repository assigned just above and the remote
            // config API from the chain. It must stay below both.
            this.provideInputAuthorCardApiProvider = DoubleCheck.provider(AuthorCardModule_ProvideInputAuthorCardApiFactory.create(authorCardModule, this.provideCardsRepositoryProvider, this.provideSearchRepositoryProvider, this.provideOctopusProvider, this.provideNotificationRepositoryProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOutputAuthorCardApiProvider = DoubleCheck.provider(AuthorCardModule_ProvideOutputAuthorCardApiFactory.create(authorCardModule, this.provideComposeClewProvider, this.provideSettingsDataProvider));
            this.provideAnalyticsAuthorCardApiProvider = DoubleCheck.provider(AuthorCardModule_ProvideAnalyticsAuthorCardApiFactory.create(authorCardModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideAppContextProvider));
            this.provideAuthorWishServiceProvider = DoubleCheck.provider(CoreModule_ProvideAuthorWishServiceFactory.create(coreModule, this.provideWishAuthorsProxyProvider));
            // The publishers card input shares the cached cards and search repositories with the
            // author card input.
            this.provideInputPublishersCardApiProvider = DoubleCheck.provider(PublishersCardModule_ProvideInputPublishersCardApiFactory.create(publishersCardModule, this.provideCardsRepositoryProvider, this.provideSearchRepositoryProvider, this.provideNotificationRepositoryProvider));
            this.provideOutputPublishersCardApiProvider = DoubleCheck.provider(PublishersCardModule_ProvideOutputPublishersCardApiFactory.create(publishersCardModule, this.provideComposeClewProvider, this.provideSettingsDataProvider));
            this.provideAnalyticsPublishersApiProvider = DoubleCheck.provider(PublishersCardModule_ProvideAnalyticsPublishersApiFactory.create(publishersCardModule, this.provideLoginAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideAppContextProvider));
            // The poll chain runs in order: manager API, then manager (which also takes the
            // certificate manager), then poll API, then feed poll API. Each step captures the
            // previous one.
            this.providePollManagerApiProvider = DoubleCheck.provider(PollModule_ProvidePollManagerApiFactory.create(pollModule, this.provideAppContextProvider, this.provideAuthProxyProvider));
            this.providePollManagerProvider = DoubleCheck.provider(PollModule_ProvidePollManagerFactory.create(pollModule, this.provideAppContextProvider, this.providePollManagerApiProvider, this.provideCertificateManagerProvider));
            this.providePollApiProvider = DoubleCheck.provider(PollModule_ProvidePollApiFactory.create(pollModule, this.providePollManagerProvider, this.provideAuthProxyProvider, this.providePlayerServiceControllerProvider, this.provideAppScopeProvider));
            this.provideFeedPollApiProvider = DoubleCheck.provider(FeedModule_ProvideFeedPollApiFactory.create(feedModule, this.providePollApiProvider));
            this.feedInteractorProvider = DoubleCheck.provider(InteractorModule_FeedInteractorFactory.create(interactorModule, this.provideOctopusProvider, this.provideRemoteLoggerProvider));
            this.provideFeedRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFeedRepositoryFactory.create(repositoryModule, this.feedInteractorProvider, this.provideAppScopeProvider));
            // The activity event observer is built from the module alone. It must precede the
            // refresh use case that captures it.
            this.provideActivityEventObserveProvider = DoubleCheck.provider(OrientationModule_ProvideActivityEventObserveFactory.create(orientationModule));
            // The refresh use case reads the purchased content, subscription, auth and activity
            // observer providers. The feed input API below captures this use case.
            this.provideRefreshUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshUseCaseFactory.create(useCaseModule, this.provideAppScopeProvider, this.providePurchasedContentRepositoryProvider, this.provideSubscriptionRepositoryProvider, this.provideAuthProxyProvider, this.provideActivityEventObserveProvider));
            // The feed input reads the feed and collection repositories, the refresh use case and
            // the remote config API, all assigned above in this method.
            this.provideInputFeedApiProvider = DoubleCheck.provider(FeedModule_ProvideInputFeedApiFactory.create(feedModule, this.provideAppCommonSettingsProvider, this.provideFeedRepositoryProvider, this.provideCollectionRepositoryProvider, this.provideNotificationRepositoryProvider, this.provideRefreshUseCaseProvider, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOutputFeedApiProvider = DoubleCheck.provider(FeedModule_ProvideOutputFeedApiFactory.create(feedModule, this.provideComposeClewProvider, this.provideSettingsDataProvider, this.provideOctopusProvider, this.provideAppUserSettingsProvider));
            // Session events are read in this method only by the feed analytics API, which is why
            // they are assigned just before it.
            this.provideSessionAnalyticEventsProvider = DoubleCheck.provider(AnalyticModule_ProvideSessionAnalyticEventsFactory.create(analyticModule, this.provideAppMetricaAgentProvider, this.provideMtsAnalyticsAgentProvider));
            this.provideAnalyticsFeedApiProvider = DoubleCheck.provider(FeedModule_ProvideAnalyticsFeedApiFactory.create(feedModule, this.provideLoginAnalyticEventsProvider, this.provideSubscriptionAnalyticEventsProvider, this.provideContentAnalyticEventsProvider, this.provideSessionAnalyticEventsProvider));
            // This is stored as PaymentInputApi. It reads the remote config API from the chain
            // above, so it must stay below that chain.
            this.provideInputSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_ProvideInputSubscriptionApiFactory.create(subscriptionModule, this.providePaymentUseCaseProvider, this.provideAppUserSettingsProvider, this.provideAuthProxyProvider, this.provideNotificationRepositoryProvider, this.provideSubscriptionRepositoryProvider, this.provideWaterBaseRemoteConfigApiProvider));
            this.provideOutputSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_ProvideOutputSubscriptionApiFactory.create(subscriptionModule, this.provideComposeClewProvider, this.provideNotificationRepositoryProvider));
            // This is stored as PaymentAnalyticsApi. It is built from subscription and AppsFlyer
            // events together with the app context.
            this.provideAnalyticsSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory.create(subscriptionModule, this.provideSubscriptionAnalyticEventsProvider, this.provideAppsFlyerAnalyticEventsProvider, this.provideAppContextProvider));
            // This provider is not wrapped in DoubleCheck, so every get() calls the module's
            // provider method again. Consumers get distinct DispatcherProvider objects unless
            // CoreModule itself returns a shared one.
            this.provideDispatcherProvider = CoreModule_ProvideDispatcherProviderFactory.create(coreModule);
        }
    }
}
