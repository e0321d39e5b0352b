/*
 * Lists the storage objects that the Room layer hands to the rest of the app, each as a read-only
 * property. The chain runs in three steps: DbModule builds the AppDatabase, DaoModule takes each
 * DAO from it, and StorageModule wraps those DAOs in the storages listed here.
 */
package ru.telvolin.books.room.di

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

interface RoomDependencies {

    val authStorage: AuthStorage
    /**
     * Backed by two DAOs at once, one for the regular current book and one for the school current
     * book.
     */
    val currentBookStorage: CurrentBookStorage
    val paymentStorage: PaymentStorage

    val offlineContentInfoStorage: OfflineContentInfoStorage
    val kidsOfflineContentInfoStorage: KidsOfflineContentInfoStorage

    /**
     * This storage and userBooksStorage are both built on the same UserBooksDao.
     */
    val userBookPositionsStorage: UserBookPositionsStorage
    val userBooksStorage: UserBooksStorage
    val wishQuoteStorage: WishQuoteStorage

    /**
     * The EPUB, PDF and audio position storages all share one PositionsDao, so a change to that
     * DAO affects all three.
     */
    val epubPositionsStorage: EpubPositionsStorage
    val pdfPositionsStorage: PdfPositionsStorage
    val audioPositionsStorage: AudioPositionStorage
    /**
     * Uses its own SchoolPositionsDao rather than the shared PositionsDao.
     */
    val schoolPositionStorage: SchoolPositionStorage

    val childSettingsStorage: ChildSettingsStorage

    val epubBookmarkStorage: EpubBookmarksStorage

    val statisticsTimeStorage: StatisticsTimeStorage

    val purchasedContentStorage: PurchasedContentStorage
    val contentRatingStorage: ContentRatingStorage
    val readerErrorsStorage: ReaderErrorsStorage
}
