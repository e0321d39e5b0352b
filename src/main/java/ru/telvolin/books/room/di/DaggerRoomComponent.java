/*
 * Dagger component wiring for the storage layer. One Application instance feeds a single lazily
 * created AppDatabase, each DAO is obtained from that database, and each storage wraps one or two
 * DAOs. Every provider except the application one is wrapped in DoubleCheck, so each object is
 * built on first request and the same instance is returned afterwards for the life of the
 * component. The static factory is the only entry point: it creates the three modules and passes
 * them, with the application, to the component, whose getters ask the matching storage provider
 * for its instance.
 */
package ru.telvolin.books.room.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.room.AppDatabase;
import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao;
import ru.telvolin.books.room.dao.books.ContentRatingDao;
import ru.telvolin.books.room.dao.books.PurchasedContentDao;
import ru.telvolin.books.room.dao.books.UserBooksDao;
import ru.telvolin.books.room.dao.favorite.WishQuoteDao;
import ru.telvolin.books.room.dao.offline.app.OfflineContentDao;
import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao;
import ru.telvolin.books.room.dao.position.PositionsDao;
import ru.telvolin.books.room.dao.position.SchoolPositionsDao;
import ru.telvolin.books.room.dao.reader.ReaderErrorsDao;
import ru.telvolin.books.room.dao.settings.AuthDao;
import ru.telvolin.books.room.dao.settings.ChildSettingsDao;
import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao;
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao;
import ru.telvolin.books.room.dao.settings.PaymentDao;
import ru.telvolin.books.room.dao.time.StatisticTimeDao;
import ru.telvolin.books.room.di.modules.DaoModule;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideAppMultiCardDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideAuthDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideChildSettingDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideContentRatingDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideCurrentReadingBookDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideCurrentReadingSchoolBookDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideEpubBookMarksDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideKidsMultiCardDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideNoteBooksDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvidePositionsDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvidePurchasedContentDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideReaderErrorsDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideSchoolPositionsDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideStatisticTimeDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideSubscriptionsDaoFactory;
import ru.telvolin.books.room.di.modules.DaoModule_ProvideUserBooksDaoFactory;
import ru.telvolin.books.room.di.modules.DbModule;
import ru.telvolin.books.room.di.modules.DbModule_ProvideDatabaseFactory;
import ru.telvolin.books.room.di.modules.StorageModule;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideAppMultiCardStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideAudioPositionsStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideAuthStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideChildSettingStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideContentRatingStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideCurrentBookStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideEpubBookmarksStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideEpubPositionsStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideKidsMultiCardStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvidePaymentStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvidePdfPositionsStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvidePurchasedContentStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideReaderErrorsStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideSchoolPositionsStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideUserBookPositionsStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideUserBooksStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvideWishQuoteStorageFactory;
import ru.telvolin.books.room.di.modules.StorageModule_ProvidesStatisticTimeStorageFactory;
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

public final class DaggerRoomComponent {
  /**
   * Each call returns a new Factory, and each create call on it builds a separate component with
   * its own database and storage instances.
   */
  public static RoomComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RoomComponent.Factory {
    @Override
    public RoomComponent create(Application application) {
      // A null application fails here, at creation time, instead of later when the database is
      // first built.
      Preconditions.checkNotNull(application);
      // Fresh module instances are made for every component, so no module state is shared between
      // two components.
      return new RoomComponentImpl(new DbModule(), new DaoModule(), new StorageModule(), application);
    }
  }

  /**
   * Holds one provider per DAO and per storage plus the database and application providers. All of
   * them are assigned once in initialize and read only by the getters below.
   */
  private static final class RoomComponentImpl implements RoomComponent {
    private final RoomComponentImpl roomComponentImpl = this;

    /**
     * Every provider field stays null until initialize runs. A getter called earlier would fail,
     * which the constructor prevents by calling initialize first.
     */
    private Provider<AuthDao> provideAuthDaoProvider;

    private Provider<CurrentReadingBookDao> provideCurrentReadingBookDaoProvider;

    private Provider<CurrentReadingSchoolBookDao> provideCurrentReadingSchoolBookDaoProvider;

    /**
     * This field supplies the PaymentDao that the payment storage provider receives.
     */
    private Provider<PaymentDao> provideSubscriptionsDaoProvider;

    /**
     * Shared by the user-books storage and the user-book-positions storage, so both work with one
     * UserBooksDao instance.
     */
    private Provider<UserBooksDao> provideUserBooksDaoProvider;

    private Provider<WishQuoteDao> provideNoteBooksDaoProvider;

    private Provider<OfflineContentDao> provideAppMultiCardDaoProvider;

    private Provider<KidsOfflineContentDao> provideKidsMultiCardDaoProvider;

    /**
     * One PositionsDao instance backs three storages: EPUB, PDF and audio positions.
     */
    private Provider<PositionsDao> providePositionsDaoProvider;

    private Provider<AuthStorage> provideAuthStorageProvider;

    private Provider<CurrentBookStorage> provideCurrentBookStorageProvider;

    private Provider<PaymentStorage> providePaymentStorageProvider;

    private Provider<UserBooksStorage> provideUserBooksStorageProvider;

    private Provider<UserBookPositionsStorage> provideUserBookPositionsStorageProvider;

    private Provider<WishQuoteStorage> provideWishQuoteStorageProvider;

    private Provider<OfflineContentInfoStorage> provideAppMultiCardStorageProvider;

    private Provider<KidsOfflineContentInfoStorage> provideKidsMultiCardStorageProvider;

    private Provider<EpubPositionsStorage> provideEpubPositionsStorageProvider;

    private Provider<PdfPositionsStorage> providePdfPositionsStorageProvider;

    private Provider<AudioPositionStorage> provideAudioPositionsStorageProvider;

    private Provider<SchoolPositionsDao> provideSchoolPositionsDaoProvider;

    private Provider<SchoolPositionStorage> provideSchoolPositionsStorageProvider;

    private Provider<ChildSettingsDao> provideChildSettingDaoProvider;

    private Provider<ChildSettingsStorage> provideChildSettingStorageProvider;

    private Provider<EpubBookmarksDao> provideEpubBookMarksDaoProvider;

    private Provider<EpubBookmarksStorage> provideEpubBookmarksStorageProvider;

    private Provider<StatisticTimeDao> provideStatisticTimeDaoProvider;

    private Provider<StatisticsTimeStorage> providesStatisticTimeStorageProvider;

    private Provider<PurchasedContentDao> providePurchasedContentDaoProvider;

    private Provider<PurchasedContentStorage> providePurchasedContentStorageProvider;

    /**
     * Root of the graph. Every DAO provider reads from this provider, so all DAOs come from the
     * same AppDatabase instance.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Wraps the already existing Application, so no DoubleCheck is needed; it just hands back the
     * object passed to create.
     */
    private Provider<Application> applicationProvider;

    private Provider<ContentRatingDao> provideContentRatingDaoProvider;

    private Provider<ContentRatingStorage> provideContentRatingStorageProvider;

    private Provider<ReaderErrorsDao> provideReaderErrorsDaoProvider;

    private Provider<ReaderErrorsStorage> provideReaderErrorsStorageProvider;

    private RoomComponentImpl(DbModule dbModuleParam, DaoModule daoModuleParam,
        StorageModule storageModuleParam, Application applicationParam) {

      // Runs before the constructor returns, so every provider field is set by the time any getter
      // can be called.
      initialize(dbModuleParam, daoModuleParam, storageModuleParam, applicationParam);

    }

    /**
     * Each provider must be assigned after the providers its factory receives, because create
     * captures the fields' current values. Moving a storage line above its DAO line would pass
     * null and fail on first use. Building goes applicationProvider, then provideDatabaseProvider,
     * then provideAuthDaoProvider, then provideAuthStorageProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DbModule dbModuleParam, final DaoModule daoModuleParam,
        final StorageModule storageModuleParam, final Application applicationParam) {
      // The Application enters the graph here, and only the database factory consumes it.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // A single scoped database instance shared by all DAOs
      this.provideDatabaseProvider = DoubleCheck.provider(DbModule_ProvideDatabaseFactory.create(dbModuleParam, applicationProvider));
      // Nothing is built at this point. The first getAuthStorage call makes the storage factory
      // request the DAO, which requests the database, and every later call returns those same
      // objects.
      this.provideAuthDaoProvider = DoubleCheck.provider(DaoModule_ProvideAuthDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideAuthStorageProvider = DoubleCheck.provider(StorageModule_ProvideAuthStorageFactory.create(storageModuleParam, provideAuthDaoProvider));
      this.provideCurrentReadingBookDaoProvider = DoubleCheck.provider(DaoModule_ProvideCurrentReadingBookDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideCurrentReadingSchoolBookDaoProvider = DoubleCheck.provider(DaoModule_ProvideCurrentReadingSchoolBookDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      // The current-book storage is the one storage here that needs two DAOs, so both reading-book
      // DAO providers must already be assigned above.
      this.provideCurrentBookStorageProvider = DoubleCheck.provider(StorageModule_ProvideCurrentBookStorageFactory.create(storageModuleParam, provideCurrentReadingBookDaoProvider, provideCurrentReadingSchoolBookDaoProvider));
      this.provideSubscriptionsDaoProvider = DoubleCheck.provider(DaoModule_ProvideSubscriptionsDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.providePaymentStorageProvider = DoubleCheck.provider(StorageModule_ProvidePaymentStorageFactory.create(storageModuleParam, provideSubscriptionsDaoProvider));
      this.provideUserBooksDaoProvider = DoubleCheck.provider(DaoModule_ProvideUserBooksDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideUserBooksStorageProvider = DoubleCheck.provider(StorageModule_ProvideUserBooksStorageFactory.create(storageModuleParam, provideUserBooksDaoProvider));
      // This line reuses provideUserBooksDaoProvider from two lines up instead of creating a
      // second DAO provider.
      this.provideUserBookPositionsStorageProvider = DoubleCheck.provider(StorageModule_ProvideUserBookPositionsStorageFactory.create(storageModuleParam, provideUserBooksDaoProvider));
      this.provideNoteBooksDaoProvider = DoubleCheck.provider(DaoModule_ProvideNoteBooksDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideWishQuoteStorageProvider = DoubleCheck.provider(StorageModule_ProvideWishQuoteStorageFactory.create(storageModuleParam, provideNoteBooksDaoProvider));
      this.provideAppMultiCardDaoProvider = DoubleCheck.provider(DaoModule_ProvideAppMultiCardDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideAppMultiCardStorageProvider = DoubleCheck.provider(StorageModule_ProvideAppMultiCardStorageFactory.create(storageModuleParam, provideAppMultiCardDaoProvider));
      this.provideKidsMultiCardDaoProvider = DoubleCheck.provider(DaoModule_ProvideKidsMultiCardDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideKidsMultiCardStorageProvider = DoubleCheck.provider(StorageModule_ProvideKidsMultiCardStorageFactory.create(storageModuleParam, provideKidsMultiCardDaoProvider));
      this.providePositionsDaoProvider = DoubleCheck.provider(DaoModule_ProvidePositionsDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      // The next three storage providers all receive providePositionsDaoProvider, so one DAO
      // instance serves them.
      this.provideEpubPositionsStorageProvider = DoubleCheck.provider(StorageModule_ProvideEpubPositionsStorageFactory.create(storageModuleParam, providePositionsDaoProvider));
      this.providePdfPositionsStorageProvider = DoubleCheck.provider(StorageModule_ProvidePdfPositionsStorageFactory.create(storageModuleParam, providePositionsDaoProvider));
      this.provideAudioPositionsStorageProvider = DoubleCheck.provider(StorageModule_ProvideAudioPositionsStorageFactory.create(storageModuleParam, providePositionsDaoProvider));
      this.provideSchoolPositionsDaoProvider = DoubleCheck.provider(DaoModule_ProvideSchoolPositionsDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideSchoolPositionsStorageProvider = DoubleCheck.provider(StorageModule_ProvideSchoolPositionsStorageFactory.create(storageModuleParam, provideSchoolPositionsDaoProvider));
      this.provideChildSettingDaoProvider = DoubleCheck.provider(DaoModule_ProvideChildSettingDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideChildSettingStorageProvider = DoubleCheck.provider(StorageModule_ProvideChildSettingStorageFactory.create(storageModuleParam, provideChildSettingDaoProvider));
      this.provideEpubBookMarksDaoProvider = DoubleCheck.provider(DaoModule_ProvideEpubBookMarksDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideEpubBookmarksStorageProvider = DoubleCheck.provider(StorageModule_ProvideEpubBookmarksStorageFactory.create(storageModuleParam, provideEpubBookMarksDaoProvider));
      // The statistic-time DAO is the one implemented in StatisticTimeDao_Impl, and the storage
      // provider on the next line wraps it.
      this.provideStatisticTimeDaoProvider = DoubleCheck.provider(DaoModule_ProvideStatisticTimeDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.providesStatisticTimeStorageProvider = DoubleCheck.provider(StorageModule_ProvidesStatisticTimeStorageFactory.create(storageModuleParam, provideStatisticTimeDaoProvider));
      this.providePurchasedContentDaoProvider = DoubleCheck.provider(DaoModule_ProvidePurchasedContentDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.providePurchasedContentStorageProvider = DoubleCheck.provider(StorageModule_ProvidePurchasedContentStorageFactory.create(storageModuleParam, providePurchasedContentDaoProvider));
      this.provideContentRatingDaoProvider = DoubleCheck.provider(DaoModule_ProvideContentRatingDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      this.provideContentRatingStorageProvider = DoubleCheck.provider(StorageModule_ProvideContentRatingStorageFactory.create(storageModuleParam, provideContentRatingDaoProvider));
      this.provideReaderErrorsDaoProvider = DoubleCheck.provider(DaoModule_ProvideReaderErrorsDaoFactory.create(daoModuleParam, provideDatabaseProvider));
      // Last assignment. The reader-errors storage depends only on its DAO, which depends only on
      // the database.
      this.provideReaderErrorsStorageProvider = DoubleCheck.provider(StorageModule_ProvideReaderErrorsStorageFactory.create(storageModuleParam, provideReaderErrorsDaoProvider));
    }

    @Override
    public AuthStorage getAuthStorage() {
      // DoubleCheck makes this return the same AuthStorage on every call and from every thread
      // once it has been built.
      return provideAuthStorageProvider.get();
    }

    @Override
    public CurrentBookStorage getCurrentBookStorage() {
      // Returns the storage built from both the current reading book DAO and the school book DAO.
      return provideCurrentBookStorageProvider.get();
    }

    @Override
    public PaymentStorage getPaymentStorage() {
      return providePaymentStorageProvider.get();
    }

    @Override
    public UserBooksStorage getUserBooksStorage() {
      return provideUserBooksStorageProvider.get();
    }

    @Override
    public UserBookPositionsStorage getUserBookPositionsStorage() {
      // This storage shares its UserBooksDao with the one returned by getUserBooksStorage.
      return provideUserBookPositionsStorageProvider.get();
    }

    @Override
    public WishQuoteStorage getWishQuoteStorage() {
      return provideWishQuoteStorageProvider.get();
    }

    @Override
    public OfflineContentInfoStorage getOfflineContentInfoStorage() {
      // Returns the storage built on the OfflineContentDao, taken from
      // provideAppMultiCardStorageProvider.
      return provideAppMultiCardStorageProvider.get();
    }

    @Override
    public KidsOfflineContentInfoStorage getKidsOfflineContentInfoStorage() {
      return provideKidsMultiCardStorageProvider.get();
    }

    @Override
    public EpubPositionsStorage getEpubPositionsStorage() {
      // The EPUB, PDF and audio position getters return distinct storages that share one
      // PositionsDao.
      return provideEpubPositionsStorageProvider.get();
    }

    @Override
    public PdfPositionsStorage getPdfPositionsStorage() {
      return providePdfPositionsStorageProvider.get();
    }

    @Override
    public AudioPositionStorage getAudioPositionsStorage() {
      return provideAudioPositionsStorageProvider.get();
    }

    @Override
    public SchoolPositionStorage getSchoolPositionStorage() {
      return provideSchoolPositionsStorageProvider.get();
    }

    @Override
    public ChildSettingsStorage getChildSettingsStorage() {
      return provideChildSettingStorageProvider.get();
    }

    @Override
    public EpubBookmarksStorage getEpubBookmarkStorage() {
      return provideEpubBookmarksStorageProvider.get();
    }

    @Override
    public StatisticsTimeStorage getStatisticsTimeStorage() {
      // Returns the storage built on the statistic-time DAO, so its reads and writes reach
      // statistic_time_entity.
      return providesStatisticTimeStorageProvider.get();
    }

    @Override
    public PurchasedContentStorage getPurchasedContentStorage() {
      return providePurchasedContentStorageProvider.get();
    }

    @Override
    public ContentRatingStorage getContentRatingStorage() {
      return provideContentRatingStorageProvider.get();
    }

    @Override
    public ReaderErrorsStorage getReaderErrorsStorage() {
      // Like every getter here, this only reads a provider. The first call builds the DAO and
      // storage, and later calls return the cached instance.
      return provideReaderErrorsStorageProvider.get();
    }
  }
}
