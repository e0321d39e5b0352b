package ru.telvolin.books.droid.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.telvolin.books.config.ConfigsCreator;
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel;
import ru.telvolin.books.droid.source.manager.CommonApiManager;
import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.droid.source.mediastorage.PressStorage;
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage;
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.repository.WebReaderRepository;
import ru.telvolin.books.droid.source.usecase.ClearUseCase;
import ru.telvolin.books.droid.source.usecase.UpdateUseCase;
import ru.telvolin.books.droid.utils.worker.MtsWorkerFactory;
import ru.telvolin.books.metrics.AnalyticAgentsCreator;
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.remote.WaterBaseConfigEvents;
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents;
import ru.telvolin.books.network.NetworkClient;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.api.OfferOutputApi;
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.room.di.RoomDependencies;
import ru.telvolin.books.room.storage.AudioPositionStorage;
import ru.telvolin.books.room.storage.AuthStorage;
import ru.telvolin.books.room.storage.ChildSettingsStorage;
import ru.telvolin.books.room.storage.ContentRatingStorage;
import ru.telvolin.books.room.storage.CurrentBookStorage;
import ru.telvolin.books.room.storage.EpubPositionsStorage;
import ru.telvolin.books.room.storage.KidsOfflineContentInfoStorage;
import ru.telvolin.books.room.storage.OfflineContentInfoStorage;
import ru.telvolin.books.room.storage.PaymentStorage;
import ru.telvolin.books.room.storage.PdfPositionsStorage;
import ru.telvolin.books.room.storage.ReaderErrorsStorage;
import ru.telvolin.books.room.storage.SchoolPositionStorage;
import ru.telvolin.books.room.storage.UserBookPositionsStorage;
import ru.telvolin.books.room.storage.UserBooksStorage;
import ru.telvolin.books.room.storage.WishQuoteStorage;
import ru.telvolin.books.room.storage.bookmarks.EpubBookmarksStorage;
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage;
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppSettings;
import ru.telvolin.books.updater.UpdaterScheduler;
import ru.telvolin.orientation.ActivityEventObserver;
import ru.telvolin.orientation.OrientationObserver;

/**
 * Outer holder for the component implementation. Callers reach the object graph only through the
 * AppComponent interface that the nested class implements.
 */
public final class DaggerAppComponent {
  /**
   * Every getter here either delegates to a Provider field or reads straight from
   * roomDependencies. No getter builds an object itself, so the lifetime and sharing of what it
   * returns are set by the provider or by RoomDependencies, not by this class.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These Provider fields are not final. Each one has to hold a provider before its getter is
     * first called, otherwise the call throws NullPointerException.
     */
    private Provider<OfferInputApi> provideOfferInputApiProvider;

    private Provider<OfferOutputApi> provideOfferOutputApiProvider;

    private Provider<OfferAnalyticsApi> provideAnalyticsSubscriptionApiProvider2;

    private Provider<InputPodcastsApi> provideInputPodcastsApiProvider;

    private Provider<OutputPodcastsApi> provideOutputPodcastsApiProvider;

    private Provider<RateStateApi> providePodcastRateStateApiProvider;

    private Provider<AnalyticsPodcastApi> provideAnalyticsPodcastApiProvider;

    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<WebReaderRepository> provideWebReaderRepositoryProvider;

    private Provider<CommonApiManager> provideCommonApiManagerProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<Octopus> provideOctopusProvider;

    private Provider<UpdateUseCase> provideUpdateUseCaseProvider;

    private Provider<ClearUseCase> provideClearUseCaseProvider;

    private Provider<OwnStorage> provideOwnStorageProvider;

    private Provider<PressStorage> providePressStorageProvider;

    private Provider<BookStorage> provideBookStorageProvider;

    private Provider<SummaryStorage> provideSummaryStorageProvider;

    private Provider<ComicsStorage> provideComicsStorageProvider;

    private Provider<SchoolStorage> provideSchoolStorageProvider;

    private Provider<AppCommonSettings> provideAppCommonSettingsProvider;

    private Provider<AppSettings> provideAppSettingsProvider;

    private Provider<NetworkClient> provideNetworkClientProvider;

    private Provider<MtsWorkerFactory> provideWorkerFactoryProvider;

    private Provider<UpdaterScheduler> provideUpdaterSchedulerProvider;

    private Provider<SessionAnalyticEvents> provideSessionAnalyticEventsProvider;

    private Provider<OrientationAnalyticEvents> provideOrientationAnalyticEventsProvider;

    private Provider<WaterBaseConfigEvents> provideWaterBaseConfigAnalyticEventProvider;

    private Provider<AnalyticAgentsCreator> provideAnalyticAgentsCreatorProvider;

    private Provider<OrientationObserver> provideOrientationObserverProvider;

    private Provider<ActivityEventObserver> provideActivityEventObserveProvider;

    private Provider<AuthProxy> provideAuthProxyProvider;

    private Provider<OfflineContentProxy> provideOfflineContentProxyProvider;

    private Provider<ConfigsCreator> providerConfigsCreatorProvider;

    private Provider<WaterBaseRemoteConfigApi> provideWaterBaseRemoteConfigApiProvider;

    private Provider<MainViewModel.Factory> factoryProvider5;

    /**
     * Room storages are not wrapped in providers at this level. Each getter reads them from this
     * object again on every call.
     */
    private final RoomDependencies roomDependencies;

    /**
     * Returns whatever the provider yields. This method adds no caching or null check of its own;
     * the other provider-backed getters below follow the same rule.
     */
    @Override
    public InputPodcastsApi getInputPodcastsApi() {
      return provideInputPodcastsApiProvider.get();
    }

    @Override
    public OutputPodcastsApi getOutputPodcastsApi() {
      return provideOutputPodcastsApiProvider.get();
    }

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
     * This field is the offer analytics binding despite its name. Keep it paired with
     * getOfferAnalyticsApi by type when rewiring.
     */
    @Override
    public OfferAnalyticsApi getOfferAnalyticsApi() {
      return provideAnalyticsSubscriptionApiProvider2.get();
    }

    /**
     * Storages are fetched from roomDependencies on every call. checkNotNullFromComponent throws
     * NullPointerException when the dependency returns null, so a null storage fails here at the
     * call site instead of spreading further. Each storage getter down to getReaderErrorsStorage
     * repeats this pattern.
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
     * Repositories, use cases and media storages from here down come from providers, not from
     * roomDependencies, so no null check is applied at this level.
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

    @Override
    public AuthProxy getAuthProxy() {
      return provideAuthProxyProvider.get();
    }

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
     * The main view model factory is provider-backed like the getters above. Whether repeated
     * calls return the same factory depends on how factoryProvider5 was built.
     */
    @Override
    public MainViewModel.Factory getMainViewModelFactory() {
      return factoryProvider5.get();
    }

    // Providers that fetch Room storages from the room dependencies.
    private static final class GetPaymentStorageProvider implements Provider<PaymentStorage> {
      /**
       * The nested providers are static, so they hold only roomDependencies and keep no reference
       * to the enclosing component.
       */
      private final RoomDependencies roomDependencies;

      /**
       * Only stores the reference. Nothing is fetched or null-checked until get() runs, so a null
       * roomDependencies surfaces only then, as NullPointerException.
       */
      GetPaymentStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public PaymentStorage get() {
        // Reads the storage again on every get() instead of holding the first result. A null
        // result is rejected with the same check used by getPaymentStorage() above.
        return Preconditions.checkNotNullFromComponent(roomDependencies.getPaymentStorage());
      }
    }

    /**
     * Same shape as GetPaymentStorageProvider: the child settings storage is looked up lazily on
     * each get(), and null is rejected there.
     */
    private static final class GetChildSettingsStorageProvider implements Provider<ChildSettingsStorage> {
      private final RoomDependencies roomDependencies;

      GetChildSettingsStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public ChildSettingsStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getChildSettingsStorage());
      }
    }

    /**
     * Lazy lookup of the content rating storage. It is not cached, and a null storage throws on
     * get().
     */
    private static final class GetContentRatingStorageProvider implements Provider<ContentRatingStorage> {
      private final RoomDependencies roomDependencies;

      GetContentRatingStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public ContentRatingStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getContentRatingStorage());
      }
    }

    /**
     * Lazy lookup of the reader errors storage. It is not cached, and a null storage throws on
     * get().
     */
    private static final class GetReaderErrorsStorageProvider implements Provider<ReaderErrorsStorage> {
      private final RoomDependencies roomDependencies;

      GetReaderErrorsStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public ReaderErrorsStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getReaderErrorsStorage());
      }
    }

    /**
     * Lazy lookup of the purchased content storage. It is not cached, and a null storage throws on
     * get().
     */
    private static final class GetPurchasedContentStorageProvider implements Provider<PurchasedContentStorage> {
      private final RoomDependencies roomDependencies;

      GetPurchasedContentStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public PurchasedContentStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getPurchasedContentStorage());
      }
    }

    /**
     * Lazy lookup of the statistics time storage. It is not cached, and a null storage throws on
     * get().
     */
    private static final class GetStatisticsTimeStorageProvider implements Provider<StatisticsTimeStorage> {
      private final RoomDependencies roomDependencies;

      GetStatisticsTimeStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public StatisticsTimeStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getStatisticsTimeStorage());
      }
    }

    /**
     * Lazy lookup of the school position storage. It is not cached, and a null storage throws on
     * get().
     */
    private static final class GetSchoolPositionStorageProvider implements Provider<SchoolPositionStorage> {
      private final RoomDependencies roomDependencies;

      GetSchoolPositionStorageProvider(RoomDependencies roomDependencies) {
        this.roomDependencies = roomDependencies;
      }

      @Override
      public SchoolPositionStorage get() {
        return Preconditions.checkNotNullFromComponent(roomDependencies.getSchoolPositionStorage());
      }
    }
  }
}
