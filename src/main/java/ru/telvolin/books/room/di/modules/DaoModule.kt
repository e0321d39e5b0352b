/*
 * Turns the AppDatabase into its individual DAOs. Each provider takes the database and returns the
 * matching accessor from it, with no other work and no caching of its own. The database comes from
 * DbModule, and the DAOs returned here are the parameters that StorageModule's providers take.
 */
package ru.telvolin.books.room.di.modules

import ru.telvolin.books.room.AppDatabase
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

class DaoModule {

    fun provideAuthDao(db: AppDatabase): AuthDao {
        return db.authDao()
    }

    /**
     * Together with the school book DAO below, this DAO feeds the single CurrentBookStorage.
     */
    fun provideCurrentReadingBookDao(db: AppDatabase): CurrentReadingBookDao {
        return db.currentReadingBookDao()
    }

    fun provideCurrentReadingSchoolBookDao(db: AppDatabase): CurrentReadingSchoolBookDao {
        return db.currentReadingSchoolBookDao()
    }

    /**
     * Despite the method name, this returns the payment DAO, which PaymentStorage consumes.
     */
    fun provideSubscriptionsDao(db: AppDatabase): PaymentDao {
        return db.paymentDao()
    }

    fun provideUserBooksDao(db: AppDatabase): UserBooksDao {
        return db.userBooksDao()
    }

    /**
     * Returns the wish-quote DAO that WishQuoteStorage is built from.
     */
    fun provideNoteBooksDao(db: AppDatabase): WishQuoteDao {
        return db.wishQuoteDao()
    }

    /**
     * The database exposes this DAO as multiCardDao, while the storage layer uses it for offline
     * content info.
     */
    fun provideAppMultiCardDao(db: AppDatabase): OfflineContentDao {
        return db.multiCardDao()
    }

    /**
     * This is the kids' counterpart, a separate DAO from the app offline content DAO above.
     */
    fun provideKidsMultiCardDao(db: AppDatabase): KidsOfflineContentDao {
        return db.kidsMultiCardDao()
    }

    /**
     * One DAO that serves the EPUB, PDF and audio position storages.
     */
    fun providePositionsDao(db: AppDatabase): PositionsDao {
        return db.positionsDao()
    }

    fun provideSchoolPositionsDao(db: AppDatabase): SchoolPositionsDao {
        return db.schoolPositionsDao()
    }

    fun provideChildSettingDao(db: AppDatabase): ChildSettingsDao {
        return db.childSettingDao()
    }

    fun provideEpubBookMarksDao(db: AppDatabase): EpubBookmarksDao {
        return db.epubBookmarksDao()
    }

    fun provideStatisticTimeDao(db: AppDatabase): StatisticTimeDao {
        return db.statisticTimeDao()
    }

    fun providePurchasedContentDao(db: AppDatabase): PurchasedContentDao {
        return db.purchasedContentDao()
    }

    /**
     * The database accessor is named ratingDao, and its result feeds ContentRatingStorage.
     */
    fun provideContentRatingDao(db: AppDatabase): ContentRatingDao {
        return db.ratingDao()
    }

    fun provideReaderErrorsDao(db: AppDatabase): ReaderErrorsDao {
        return db.readerErrorDao()
    }
}
