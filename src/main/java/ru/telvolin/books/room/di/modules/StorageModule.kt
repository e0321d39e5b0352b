/*
 * Wraps DAOs in storage classes. Each provider takes one or two DAOs from DaoModule and constructs
 * a new storage around them, and these storages are the ones RoomDependencies exposes. Most map
 * one DAO to one storage, but some DAOs back several storages: UserBooksDao serves both the books
 * and book-positions storages, and PositionsDao serves the EPUB, PDF and audio position storages.
 * CurrentBookStorage is the only storage that needs two DAOs.
 */
package ru.telvolin.books.room.di.modules

import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao
import ru.telvolin.books.room.dao.books.ContentRatingDao
import ru.telvolin.books.room.dao.books.PurchasedContentDao
import ru.telvolin.books.room.dao.books.UserBooksDao
import ru.telvolin.books.room.dao.favorite.WishQuoteDao
import ru.telvolin.books.room.dao.offline.app.OfflineContentDao
import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao
import ru.telvolin.books.room.dao.position.PositionsDao
import ru.telvolin.books.room.dao.position.SchoolPositionsDao
import ru.telvolin.books.room.dao.reader.ReaderErrorsDao
import ru.telvolin.books.room.dao.settings.AuthDao
import ru.telvolin.books.room.dao.settings.ChildSettingsDao
import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao
import ru.telvolin.books.room.dao.settings.PaymentDao
import ru.telvolin.books.room.dao.time.StatisticTimeDao
import ru.telvolin.books.room.storage.AudioPositionStorage
import ru.telvolin.books.room.storage.AuthStorage
import ru.telvolin.books.room.storage.ChildSettingsStorage
import ru.telvolin.books.room.storage.ContentRatingStorage
import ru.telvolin.books.room.storage.CurrentBookStorage
import ru.telvolin.books.room.storage.EpubPositionsStorage
import ru.telvolin.books.room.storage.KidsOfflineContentInfoStorage
import ru.telvolin.books.room.storage.OfflineContentInfoStorage
import ru.telvolin.books.room.storage.PaymentStorage
import ru.telvolin.books.room.storage.PdfPositionsStorage
import ru.telvolin.books.room.storage.ReaderErrorsStorage
import ru.telvolin.books.room.storage.SchoolPositionStorage
import ru.telvolin.books.room.storage.UserBookPositionsStorage
import ru.telvolin.books.room.storage.UserBooksStorage
import ru.telvolin.books.room.storage.WishQuoteStorage
import ru.telvolin.books.room.storage.bookmarks.EpubBookmarksStorage
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage

class StorageModule {

    fun provideAuthStorage(dao: AuthDao): AuthStorage {
        return AuthStorage(dao)
    }

    /**
     * Takes the regular and school current-book DAOs and passes them in that order to the
     * constructor.
     */
    fun provideCurrentBookStorage(
        bookDao: CurrentReadingBookDao,
        schoolBookDao: CurrentReadingSchoolBookDao
    ): CurrentBookStorage {
        return CurrentBookStorage(bookDao, schoolBookDao)
    }

    fun providePaymentStorage(dao: PaymentDao): PaymentStorage {
        return PaymentStorage(dao)
    }

    fun provideUserBooksStorage(dao: UserBooksDao): UserBooksStorage {
        return UserBooksStorage(dao)
    }

    /**
     * Built on the same UserBooksDao as provideUserBooksStorage, so both storages reach the same
     * data through one DAO.
     */
    fun provideUserBookPositionsStorage(dao: UserBooksDao): UserBookPositionsStorage {
        return UserBookPositionsStorage(dao)
    }

    fun provideWishQuoteStorage(daoWish: WishQuoteDao): WishQuoteStorage {
        return WishQuoteStorage(daoWish)
    }

    /**
     * App and kids offline content are kept apart, each with its own DAO and storage.
     */
    fun provideAppMultiCardStorage(dao: OfflineContentDao): OfflineContentInfoStorage {
        return OfflineContentInfoStorage(dao)
    }

    fun provideKidsMultiCardStorage(dao: KidsOfflineContentDao): KidsOfflineContentInfoStorage {
        return KidsOfflineContentInfoStorage(dao)
    }

    /**
     * This provider and the two after it all receive a PositionsDao, so the three storages share
     * one source of positions.
     */
    fun provideEpubPositionsStorage(dao: PositionsDao): EpubPositionsStorage {
        return EpubPositionsStorage(dao)
    }

    fun providePdfPositionsStorage(dao: PositionsDao): PdfPositionsStorage {
        return PdfPositionsStorage(dao)
    }

    fun provideAudioPositionsStorage(dao: PositionsDao): AudioPositionStorage {
        return AudioPositionStorage(dao)
    }

    /**
     * School positions use a separate DAO rather than the shared PositionsDao.
     */
    fun provideSchoolPositionsStorage(dao: SchoolPositionsDao): SchoolPositionStorage {
        return SchoolPositionStorage(dao)
    }

    fun provideChildSettingStorage(dao: ChildSettingsDao): ChildSettingsStorage {
        return ChildSettingsStorage(dao)
    }

    fun provideEpubBookmarksStorage(dao: EpubBookmarksDao): EpubBookmarksStorage {
        return EpubBookmarksStorage(dao)
    }

    /**
     * The DAO inserts rows with replace on conflict and returns null when a client has no row, and
     * this storage inherits both behaviours.
     */
    fun providesStatisticTimeStorage(dao: StatisticTimeDao): StatisticsTimeStorage {
        return StatisticsTimeStorage(dao)
    }

    fun providePurchasedContentStorage(dao: PurchasedContentDao): PurchasedContentStorage {
        return PurchasedContentStorage(dao)
    }

    fun provideContentRatingStorage(dao: ContentRatingDao): ContentRatingStorage {
        return ContentRatingStorage(dao)
    }

    /**
     * Like the other providers, this builds a new storage on each call.
     */
    fun provideReaderErrorsStorage(dao: ReaderErrorsDao): ReaderErrorsStorage =
        ReaderErrorsStorage(dao)
}
