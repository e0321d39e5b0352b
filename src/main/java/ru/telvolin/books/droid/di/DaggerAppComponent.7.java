package ru.telvolin.books.droid.di;
import android.content.Context;

import javax.inject.Provider;
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.coins.di.InputCoinsApi;
import ru.telvolin.books.coins.di.OutputCoinsApi;
import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.compilation.di.api.OutputCompilationApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.ImagePathManager;
import ru.telvolin.books.core.manager.PostalManagerCoroutine;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer;
import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.core.manager.timer.ContentTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer;
import ru.telvolin.books.core.mvp.PresenterStore;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.curtain.CurtainAnalyticsApi;
import ru.telvolin.books.curtain.InputCurtainApi;
import ru.telvolin.books.curtain.OutputCurtainApi;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideAnalyticsMediaTimerProviderFactoryFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideBookWishServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideContentReadServiceFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideContentTimerFactoryFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideOwnContentTimerFactoryFactory;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory;
import ru.telvolin.books.droid.di.module.PaymentModule;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory;
import ru.telvolin.books.droid.di.module.PaymentModule_ProvideSubscriptionRoadMapFactoryFactory;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.KionStateApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;
import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.di.api.PaymentOutputApi;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.profile.di.api.OutputProfileApi;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;
import ru.telvolin.books.series.di.api.AnalyticSeriesApi;
import ru.telvolin.books.series.di.api.InputSeriesApi;
import ru.telvolin.books.series.di.api.OutputSeriesApi;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.clew.modo.Clew;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi;

/**
 * Entry type for the application object graph. AppComponentImpl does the wiring: each getter
 * either asks a stored Provider or calls a module provide method directly.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent. Most getters return Provider.get() from a field, so whether a caller
   * gets a shared or a fresh object depends on how that provider was built, not on the getter. The
   * fields are not final, so every one must be assigned before its getter is first used.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AnalyticFavoriteApi> provideAnalyticFavoriteApiProvider;

    private Provider<AnalyticMultiCardApi> provideAnalyticMultiCardApiProvider;

    private Provider<AnalyticsAuthorCardApi> provideAnalyticsAuthorCardApiProvider;

    private Provider<AnalyticsCompilationApi> provideAnalyticsCompilationEventsProvider;

    private Provider<AnalyticsFeedApi> provideAnalyticsFeedApiProvider;

    private Provider<AnalyticPublishersCardApi> provideAnalyticsPublishersApiProvider;

    private Provider<AnalyticsSearchApi> provideAnalyticsSearchApiProvider;

    /**
     * Feeds getPaymentAnalyticsApi despite the subscription name. The same holds for the input and
     * output subscription providers, which back the payment getters.
     */
    private Provider<PaymentAnalyticsApi> provideAnalyticsSubscriptionApiProvider;

    private Provider<AppCommonSettings> provideAppCommonSettingsProvider;

    private Provider<AppCoroutineScope> provideAppScopeProvider;

    private Provider<AuthorWishService> provideAuthorWishServiceProvider;

    private Provider<ContentAccessManager> provideBookAccessManagerProvider;

    private Provider<ChildContentReadProxy> provideChildContentReadProxyProvider;

    private Provider<ChildWishBooksProxy> provideChildWishBooksProxyProvider;

    private Provider<Clew> provideClewProvider;

    private Provider<ClientOfferApi> provideClientOfferApiProvider;

    private Provider<CollectionWishService> provideCollectionWishServiceProvider;

    private Provider<ComposeClew> provideComposeClewProvider;

    private Provider<ContentActionSheetApi> provideContentActionSheetApiProvider;

    private Provider<ContentReadProxy> provideContentReadProxyProvider;

    private Provider<CurtainAnalyticsApi> provideCurtainAnalyticsApiProvider;

    private Provider<FeedPollApi> provideFeedPollApiProvider;

    private Provider<FiltersCommonShareData> provideFiltersShareDataProvider;

    private Provider<ImageLoaderManager> provideImageLoaderManagerProvider;

    private Provider<ImagePathManager> provideImagePathManagerProvider;

    private Provider<InputAuthorCardApi> provideInputAuthorCardApiProvider;

    /**
     * Despite its name, this field supplies InputSearchApi; the compilation input binding is
     * provideInputCompilationApiProvider2.
     */
    private Provider<InputSearchApi> provideInputCompilationApiProvider;

    /**
     * Supplies InputCompilationApi. The suffix 2 is the only thing that separates it from the
     * search binding above, so check the type argument when rewiring.
     */
    private Provider<InputCompilationApi> provideInputCompilationApiProvider2;

    private Provider<InputCurtainApi> provideInputCurtainApiProvider;

    private Provider<InputFavoritesApi> provideInputFavoritesApiProvider;

    private Provider<InputFeedApi> provideInputFeedApiProvider;

    private Provider<InputMultiCardApi> provideInputMultiCardApiProvider;

    private Provider<InputPublishersCardApi> provideInputPublishersCardApiProvider;

    private Provider<PaymentInputApi> provideInputSubscriptionApiProvider;

    private Provider<KionStateApi> provideKionStateApiProvider;

    private Provider<NetworkChecker> provideNetworkCheckerProvider;

    private Provider<NetworkExceptionProvider> provideNetworkExceptionProvider;

    private Provider<NotificationChannelCreator> provideNotificationChannelCreatorProvider;

    private Provider<OutputAuthorCardApi> provideOutputAuthorCardApiProvider;

    /**
     * Supplies OutputSearchApi; the compilation output binding is
     * provideOutputCompilationApiProvider2.
     */
    private Provider<OutputSearchApi> provideOutputCompilationApiProvider;

    private Provider<OutputCompilationApi> provideOutputCompilationApiProvider2;

    private Provider<OutputCurtainApi> provideOutputCurtainApiProvider;

    private Provider<OutputFavoriteApi> provideOutputFavoriteApiProvider;

    private Provider<OutputFeedApi> provideOutputFeedApiProvider;

    private Provider<OutputMultiCardApi> provideOutputMultiCardApiProvider;

    private Provider<OutputPublishersCardApi> provideOutputPublishersCardApiProvider;

    private Provider<PaymentOutputApi> provideOutputSubscriptionApiProvider;

    private Provider<PayRoadmap> providePayRoadmapProvider;

    private Provider<PostalManagerCoroutine> providePostalManagerCoroutineProvider;

    private Provider<PresenterStore> providePresenterStoreProvider;

    private Provider<PromoCodeRoadmap.Factory> providePromoCodeRoadMapFactoryProvider;

    private Provider<PurchaseCoinsRoadMapInputApi> providePurchaseCoinsRoadMapInputApiProvider;

    private Provider<QuotesService> provideQuotesServiceProvider;

    private Provider<ru.telvolin.books.multicard.di.api.RateStateApi> provideRateStateApiProvider;

    private Provider<ReadButtonStateApi> provideReadButtonStateApiProvider;

    private Provider<SubscriptionRoadMapInputApi> provideSubscriptionRoadMapInputApiProvider;

    private Provider<SubscriptionRoadMapOutputApi> provideSubscriptionRoadMapOutputApiProvider;

    private Provider<ContentTimerProviderContainer> provideTimerManagersProvider;

    private Provider<WishBooksProxy> provideWishBooksProxyProvider;

    /**
     * Passed as the first argument to every CoreModule provide method called below, so one module
     * instance configures all core bindings built on demand.
     */
    private final CoreModule coreModule;

    /**
     * Same role as coreModule for the subscription and purchase coins road map factories.
     */
    private final PaymentModule paymentModule;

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

    @Override
    public ContentAccessManager getContentAccessManager() {
      return provideBookAccessManagerProvider.get();
    }

    @Override
    public BookWishService getBookWishService() {
      // Not cached in a field. Each call resolves settings and both wish proxies, then runs the
      // module method again. Whether a new BookWishService results depends on that method, so
      // callers should not assume identity across calls.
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

    @Override
    public ContentTimer.Factory getContentTimerFactory() {
      // Hands over the Provider itself, not provideTimerManagersProvider.get(). The factory can
      // therefore obtain the timer managers when it needs them rather than at the moment this
      // getter runs.
      return CoreModule_ProvideContentTimerFactoryFactory.provideContentTimerFactory(coreModule, provideTimerManagersProvider);
    }

    @Override
    public SchoolAnalyticsContentTimer.Factory getSchoolAnalyticsContentTimerFactory() {
      // Calls schoolAnalyticsContentTimerProviderContainer() on every invocation before the module
      // method runs, so nothing here keeps the container between calls.
      return CoreModule_ProvideSchoolAnalyticsContentTimerProviderContainerFactory.provideSchoolAnalyticsContentTimerProviderContainer(coreModule, schoolAnalyticsContentTimerProviderContainer());
    }

    @Override
    public OwnContentTimer.Factory getOwnContentTimerFactory() {
      // Same pattern as the school analytics timer: ownTimerProviderContainer() is evaluated on
      // each call.
      return CoreModule_ProvideOwnContentTimerFactoryFactory.provideOwnContentTimerFactory(coreModule, ownTimerProviderContainer());
    }

    public AnalyticsMediaTimer.Factory getAnalyticsMediaTimer() {
      // analyticsMediaTimerProviderContainer() is evaluated on each call, as with the other timer
      // factories.
      return CoreModule_ProvideAnalyticsMediaTimerProviderFactoryFactory.provideAnalyticsMediaTimerProviderFactory(coreModule, analyticsMediaTimerProviderContainer());
    }

    @Override
    public ContentActionSheetApi getActionSheetApi() {
      return provideContentActionSheetApiProvider.get();
    }

    @Override
    public InputSearchApi getInputSearchApi() {
      // Read from the field named for compilation, which holds the search input binding.
      return provideInputCompilationApiProvider.get();
    }

    @Override
    public OutputSearchApi getOutputSearchApi() {
      // Read from the field named for compilation, which holds the search output binding.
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

    @Override
    public InputCompilationApi getInputCompilationApi() {
      // Uses the suffixed field, which is the one typed InputCompilationApi.
      return provideInputCompilationApiProvider2.get();
    }

    @Override
    public OutputCompilationApi getOutputCompilationApi() {
      // Uses the suffixed field, which is the one typed OutputCompilationApi.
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

    @Override
    public ContentReadService getContentReadService() {
      // Built on every call like getBookWishService. The settings, child read proxy and regular
      // read proxy are all resolved first, in that argument order, before the module method sees
      // them.
      return CoreModule_ProvideContentReadServiceFactory.provideContentReadService(coreModule, provideAppCommonSettingsProvider.get(), provideChildContentReadProxyProvider.get(), provideContentReadProxyProvider.get());
    }

    @Override
    public SubscriptionRoadMap.Factory getSubscriptionRoadMapFactory() {
      // Both road map APIs are resolved on each call, then passed to PaymentModule. No factory
      // instance is stored here.
      return PaymentModule_ProvideSubscriptionRoadMapFactoryFactory.provideSubscriptionRoadMapFactory(paymentModule, provideSubscriptionRoadMapInputApiProvider.get(), provideSubscriptionRoadMapOutputApiProvider.get());
    }

    @Override
    public AppCoroutineScope getAppScope() {
      return provideAppScopeProvider.get();
    }

    @Override
    public PurchaseCoinsRoadMap.Factory getPurchaseCoinsRoadMapFactory() {
      // Only the input API is required; no output API is passed for the purchase coins road map.
      return PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory.providePurchaseCoinsRoadMapFactory(paymentModule, providePurchaseCoinsRoadMapInputApiProvider.get());
    }

    @Override
    public PromoCodeRoadmap.Factory getPromoCodeRoadmapFactory() {
      return providePromoCodeRoadMapFactoryProvider.get();
    }

    @Override
    public PayRoadmap getPayRoadmap() {
      // getPayRoadMap further down reads this same provider, so both getters resolve the same
      // PayRoadmap binding. Change one and the other changes with it.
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

    @Override
    public PaymentInputApi getPaymentInputApi() {
      // Payment input is served by the field named for subscription input.
      return provideInputSubscriptionApiProvider.get();
    }

    @Override
    public PaymentOutputApi getPaymentOutputApi() {
      // Payment output is served by the field named for subscription output.
      return provideOutputSubscriptionApiProvider.get();
    }

    @Override
    public PaymentAnalyticsApi getPaymentAnalyticsApi() {
      // Payment analytics is served by the field named for subscription analytics.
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
      // Same provider as getPayRoadmap; the two names differ only in the case of the M.
      return providePayRoadmapProvider.get();
    }

    @Override
    public InputSeriesApi getInputSeriesApi() {
      // Series input comes from the field named provideInputApiProvider.
      return provideInputApiProvider.get();
    }

    @Override
    public OutputSeriesApi getOutputSeriesApi() {
      // Series output comes from the field named provideOutputApiProvider.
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
      // The player service state manager is served by the field named for a controller.
      return providePlayerServiceControllerProvider.get();
    }

    @Override
    public PodcastActionSheetApi getPodcastActionSheetApi() {
      return providePodcastActionSheetApiProvider.get();
    }

    @Override
    public PlayerDownloadManager getPlayerDownloadManager() {
      // The player download manager is served by the field named for a download controller.
      return providePlayerDownloadControllerProvider.get();
    }

    @Override
    public PlayerAnalyticsApi getAnalyticsApi() {
      // Returns the player analytics API, although the getter name carries no player prefix.
      return providesPlayerAnalyticsApiProvider.get();
    }

    @Override
    public PlayerInputApi getInputApi() {
      // Returns the player input API, although the getter name carries no player prefix.
      return providesPlayerInputApiProvider.get();
    }
  }

}
