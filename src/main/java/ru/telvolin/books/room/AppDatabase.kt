/*
 * Declares the app's Room database: the entity list defines its tables at schema version 16, the
 * abstract getters expose one generated DAO per data area, and buildDatabase opens the database
 * file. Room generates the implementation of the class and of every getter at build time. On open,
 * Room compares the version stored in the file with 16 and runs the registered migrations upward
 * from that version. Only if no chain of migrations reaches 16 does it drop and recreate the
 * tables. The converter registered on the class applies to every entity and DAO here.
 */
package ru.telvolin.books.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import ru.telvolin.books.room.entities.bookmarks.EpubBookmarksEntity
import ru.telvolin.books.room.entities.favorites.WishQuoteAuthorEntity
import ru.telvolin.books.room.entities.favorites.WishQuoteBookEntity
import ru.telvolin.books.room.entities.favorites.WishQuoteBookWithAuthorsCrossRef
import ru.telvolin.books.room.entities.favorites.WishQuoteEntity
import ru.telvolin.books.room.entities.offline.app.AudioBookMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.AudioContentLinksEntity
import ru.telvolin.books.room.entities.offline.app.ComicsMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.ContentMetadataEntity
import ru.telvolin.books.room.entities.offline.app.ContentRelationEntity
import ru.telvolin.books.room.entities.offline.app.PressMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.SummaryMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.TextBookMultiCardEntity
import ru.telvolin.books.room.entities.offline.kids.KidsAudioBookMultiCardEntity
import ru.telvolin.books.room.entities.offline.kids.KidsAudioContentLinksEntity
import ru.telvolin.books.room.entities.offline.kids.KidsComicsMultiCardEntity
import ru.telvolin.books.room.entities.offline.kids.KidsContentMetadataEntity
import ru.telvolin.books.room.entities.offline.kids.KidsContentRelationEntity
import ru.telvolin.books.room.entities.offline.kids.KidsTextBookMultiCardEntity
import ru.telvolin.books.room.entities.positions.ContentAudioPositionEntity
import ru.telvolin.books.room.entities.positions.EpubPositionEntity
import ru.telvolin.books.room.entities.positions.PdfPositionEntity
import ru.telvolin.books.room.entities.positions.SchoolContentPositionEntity
import ru.telvolin.books.room.entities.purchased.PurchasedContentEntity
import ru.telvolin.books.room.entities.rating.ContentRatingEntity
import ru.telvolin.books.room.entities.reader.ReaderErrorEntity
import ru.telvolin.books.room.entities.settings.AuthEntity
import ru.telvolin.books.room.entities.settings.ChildModeSettingsEntity
import ru.telvolin.books.room.entities.settings.current.book.BaseContentEntity
import ru.telvolin.books.room.entities.settings.current.book.BookAuthorCrossRef
import ru.telvolin.books.room.entities.settings.current.book.BookAuthorEntity
import ru.telvolin.books.room.entities.settings.current.schoolbook.BaseSchoolBookEntity
import ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorCrossRef
import ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorEntity
import ru.telvolin.books.room.entities.subscriptions.SubscriptionItemEntity
import ru.telvolin.books.room.entities.subscriptions.time.ClientStatisticTimeEntity
import ru.telvolin.books.room.entities.userbooks.UserBookEntity
import ru.telvolin.books.room.entities.userbooks.UserBookEpubPositionEntity
import ru.telvolin.books.room.entities.userbooks.UserBookPdfPositionEntity
import ru.telvolin.books.room.mappers.converters.ContentTypeConverter
import ru.telvolin.books.room.migrations.Migrations

/**
 * Every class listed becomes a table. Adding, removing or changing one alters the schema, so the
 * version must rise and a matching migration must be added. Otherwise Room rejects the opened file
 * because its stored schema hash no longer matches. With exportSchema true, Room writes each
 * version's schema as JSON to the directory given by the room.schemaLocation build option.
 */
@Database(
    entities = [
        AuthEntity::class,
        BaseContentEntity::class,
        BaseSchoolBookEntity::class,
        BookAuthorCrossRef::class,
        SchoolBookAuthorCrossRef::class,
        SubscriptionItemEntity::class,
        BookAuthorEntity::class,
        SchoolBookAuthorEntity::class,
        UserBookEntity::class,
        UserBookEpubPositionEntity::class,
        UserBookPdfPositionEntity::class,
        WishQuoteEntity::class,
        WishQuoteAuthorEntity::class,
        WishQuoteBookEntity::class,
        WishQuoteBookWithAuthorsCrossRef::class,
        ContentRelationEntity::class,
        ContentMetadataEntity::class,
        TextBookMultiCardEntity::class,
        ComicsMultiCardEntity::class,
        AudioBookMultiCardEntity::class,
        PressMultiCardEntity::class,
        SummaryMultiCardEntity::class,
        AudioContentLinksEntity::class,
        KidsContentRelationEntity::class,
        KidsContentMetadataEntity::class,
        KidsTextBookMultiCardEntity::class,
        KidsAudioBookMultiCardEntity::class,
        KidsAudioContentLinksEntity::class,
        EpubPositionEntity::class,
        PdfPositionEntity::class,
        KidsComicsMultiCardEntity::class,
        ContentAudioPositionEntity::class,
        SchoolContentPositionEntity::class,
        ChildModeSettingsEntity::class,
        EpubBookmarksEntity::class,
        ClientStatisticTimeEntity::class,
        PurchasedContentEntity::class,
        ContentRatingEntity::class,
        ReaderErrorEntity::class
    ],
    version = 16,
    exportSchema = true
)
/**
 * Registered at database level, so its conversions are used by every entity and query in this
 * database, not only by one class.
 */
@TypeConverters(ContentTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    // Room generates the body of each abstract getter; callers obtain DAOs only through these
    // methods on a built instance.
    abstract fun authDao(): AuthDao
    abstract fun multiCardDao(): OfflineContentDao
    abstract fun paymentDao(): PaymentDao
    abstract fun statisticTimeDao(): StatisticTimeDao
    abstract fun ratingDao(): ContentRatingDao
    abstract fun readerErrorDao(): ReaderErrorsDao
    abstract fun currentReadingBookDao(): CurrentReadingBookDao
    abstract fun currentReadingSchoolBookDao(): CurrentReadingSchoolBookDao
    abstract fun purchasedContentDao(): PurchasedContentDao
    abstract fun userBooksDao(): UserBooksDao
    abstract fun wishQuoteDao(): WishQuoteDao
    abstract fun childSettingDao(): ChildSettingsDao
    abstract fun epubBookmarksDao(): EpubBookmarksDao
    abstract fun positionsDao(): PositionsDao
    abstract fun schoolPositionsDao(): SchoolPositionsDao
    abstract fun kidsMultiCardDao(): KidsOfflineContentDao

    companion object {
        /**
         * Uses the application context so the instance does not keep an Activity alive. Each call
         * builds a new, independent database object, so callers should create it once and share
         * it.
         */
        fun buildDatabase(context: Context): AppDatabase {
            // Example: a file at version 13 runs MIGRATION_13_14, then 14_15, then 15_16, in that
            // order; a file already at 16 runs none. Each step must stay registered, or files
            // below that version can reach 16 only destructively. If no chain exists, for instance
            // for a file from a newer version or across a gap in the list,
            // fallbackToDestructiveMigration makes Room drop every table and recreate them empty,
            // losing all stored rows.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "mtsbooksdb.db"
            )
                .addMigrations(
                    Migrations.MIGRATION_1_2,
                    Migrations.MIGRATION_2_3,
                    Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5,
                    Migrations.MIGRATION_5_6,
                    Migrations.MIGRATION_6_7,
                    Migrations.MIGRATION_7_8,
                    Migrations.MIGRATION_8_9,
                    Migrations.MIGRATION_9_10,
                    Migrations.MIGRATION_10_11,
                    Migrations.MIGRATION_11_12,
                    Migrations.MIGRATION_12_13,
                    Migrations.MIGRATION_13_14,
                    Migrations.MIGRATION_14_15,
                    Migrations.MIGRATION_15_16,
                )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
