/*
 * Holds one Room Migration object for each schema version step, from 1→2 up to 15→16, and each
 * object raises the database by exactly one version. Each migrate body passes the same
 * SupportSQLiteDatabase to a series of support objects from the matching fromXToY package and
 * calls them in the order written. Room chains these single-step objects: a device on version 5
 * that opens a version 16 database runs 5→6, then 6→7, and so on through 15→16, which is eleven
 * migrations in turn. No object skips a version, so every intermediate step has to exist here, or
 * Room has no upgrade path from the versions below the gap.
 */
package ru.telvolin.books.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.telvolin.books.room.migrations.support.from10To11.From10To11AudioMulticardMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11ComicsMulticardEntityMigrations
import ru.telvolin.books.room.migrations.support.from10To11.From10To11ContentRelationEntity
import ru.telvolin.books.room.migrations.support.from10To11.From10To11KidsAudioMulticardMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11KidsComicsMulticardMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11KidsRelationContentEntity
import ru.telvolin.books.room.migrations.support.from10To11.From10To11KidsTextMulticardMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11PositionEntityMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11PressMulticardMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11SummaryMulticardMigration
import ru.telvolin.books.room.migrations.support.from10To11.From10To11TextMulticardMigration
import ru.telvolin.books.room.migrations.support.from11To12.From11To12AuthMigrations
import ru.telvolin.books.room.migrations.support.from12to13.From12To13SubscriptionMigration
import ru.telvolin.books.room.migrations.support.from13to14.From13To14DropTableMigration
import ru.telvolin.books.room.migrations.support.from14to15.From14To15ClientSubscriptionTimeMigration
import ru.telvolin.books.room.migrations.support.from14to15.From14To15SubscriptionMigration
import ru.telvolin.books.room.migrations.support.from15to16.From15To16PurchasedStorageMigration
import ru.telvolin.books.room.migrations.support.from1To2.From1To2AuthMigration
import ru.telvolin.books.room.migrations.support.from1To2.From1To2AuthorMigration
import ru.telvolin.books.room.migrations.support.from1To2.From1To2BaseBookToContentMigration
import ru.telvolin.books.room.migrations.support.from1To2.From1To2NewTablesMigration
import ru.telvolin.books.room.migrations.support.from1To2.From1To2SubscriptionMigration
import ru.telvolin.books.room.migrations.support.from2To3.From2To3AuthMigration
import ru.telvolin.books.room.migrations.support.from2To3.From2To3ContentMigrations
import ru.telvolin.books.room.migrations.support.from2To3.From2To3MultiCardMigration
import ru.telvolin.books.room.migrations.support.from2To3.From2To3NewTablesMigration
import ru.telvolin.books.room.migrations.support.from3To4.From3To4QuotesMigration
import ru.telvolin.books.room.migrations.support.from4To5.From4To5BookmarksMigration
import ru.telvolin.books.room.migrations.support.from4To5.From4To5UserBookCoverMigration
import ru.telvolin.books.room.migrations.support.from5To6.From5To6AuthMigrations
import ru.telvolin.books.room.migrations.support.from5To6.From5To6SubscriptionMigration
import ru.telvolin.books.room.migrations.support.from6To7.From6To7AddReaderErrorsMigration
import ru.telvolin.books.room.migrations.support.from6To7.From6To7SubscriptionsMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8AudioMultacardMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8AuthMigrations
import ru.telvolin.books.room.migrations.support.from7To8.From7To8BaseContentEntityMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8KidsAudioMulticardMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8KidsTextMulticardMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8PressMulticardMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8SubscriptionsEntityMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8SummaryMulticardMigration
import ru.telvolin.books.room.migrations.support.from7To8.From7To8TextMulticardMigration
import ru.telvolin.books.room.migrations.support.from8To9.From8To9WishQuoteBookEntityMigration
import ru.telvolin.books.room.migrations.support.from9To10.From9To10SubscriptionsEntityMigration

/**
 * Each field is a read-only val, so each Migration is built once, when the object is first
 * accessed, and the same instance serves every later upgrade.
 */
object Migrations {
    /**
     * Startversion 1 and endversion 2 tell Room which installed version this object applies to and
     * which version it leaves behind.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // Runs five changes in sequence: subscriptions first, then new tables, author, auth and
        // base-book-to-content; a step that reads a table or column made by an earlier one depends
        // on this order.
        override fun migrate(db: SupportSQLiteDatabase) {
            From1To2SubscriptionMigration.migrate(db)
            From1To2NewTablesMigration.migrate(db)
            From1To2AuthorMigration.migrate(db)
            From1To2AuthMigration.migrate(db)
            From1To2BaseBookToContentMigration.migrate(db)
        }
    }
    /**
     * Raises version 2 to 3 with four changes on the same connection.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // New tables are created first, so the multicard, auth and content steps that follow
            // in this call can already see them.
            From2To3NewTablesMigration.migrate(db)
            From2To3MultiCardMigration.migrate(db)
            From2To3AuthMigration.migrate(db)
            From2To3ContentMigrations.migrate(db)
        }
    }
    /**
     * Version 3 reaches 4 only through the quotes change.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From3To4QuotesMigration.migrate(db)
        }
    }
    /**
     * Two changes for 4→5: bookmarks, then user book cover.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From4To5BookmarksMigration.migrate(db)
            From4To5UserBookCoverMigration.migrate(db)
        }
    }
    /**
     * Auth runs before subscription in the 5→6 step.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From5To6AuthMigrations.migrate(db)
            From5To6SubscriptionMigration.migrate(db)
        }
    }
    /**
     * Reader errors are added before the subscriptions change for 6→7.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From6To7AddReaderErrorsMigration.migrate(db)
            From6To7SubscriptionsMigration.migrate(db)
        }
    }
    /**
     * Largest step after 10→11, with nine calls in a fixed order.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The six multicard variants (text, audio, press, summary, kids audio, kids text) run
            // first, before base content, subscriptions and auth.
            From7To8TextMulticardMigration.migrate(db)
            From7To8AudioMultacardMigration.migrate(db)
            From7To8PressMulticardMigration.migrate(db)
            From7To8SummaryMulticardMigration.migrate(db)
            From7To8KidsAudioMulticardMigration.migrate(db)
            From7To8KidsTextMulticardMigration.migrate(db)
            From7To8BaseContentEntityMigration.migrate(db)
            From7To8SubscriptionsEntityMigration.migrate(db)
            From7To8AuthMigrations.migrate(db)
        }
    }
    /**
     * Upgrades 8 to 9 through the wish quote book entity change alone.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From8To9WishQuoteBookEntityMigration.migrate(db)
        }
    }
    /**
     * Subscriptions are the only thing the 9→10 step changes.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From9To10SubscriptionsEntityMigration.migrate(db)
        }
    }
    /**
     * Largest step in the chain, with eleven calls on one connection.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both relation entities go first, followed by comics, audio, kids audio, kids text,
            // press, summary and text multicards, then the position entity, with kids comics last.
            From10To11ContentRelationEntity.migrate(db)
            From10To11KidsRelationContentEntity.migrate(db)
            From10To11ComicsMulticardEntityMigrations.migrate(db)
            From10To11AudioMulticardMigration.migrate(db)
            From10To11KidsAudioMulticardMigration.migrate(db)
            From10To11KidsTextMulticardMigration.migrate(db)
            From10To11PressMulticardMigration.migrate(db)
            From10To11SummaryMulticardMigration.migrate(db)
            From10To11TextMulticardMigration.migrate(db)
            From10To11PositionEntityMigration.migrate(db)
            From10To11KidsComicsMulticardMigration.migrate(db)
        }
    }
    /**
     * 11→12 forwards only to the auth changes.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From11To12AuthMigrations.migrate(db)
        }
    }
    /**
     * 12→13 forwards only to the subscription change.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {

        override fun migrate(db: SupportSQLiteDatabase) {
            From12To13SubscriptionMigration.migrate(db)
        }
    }
    /**
     * 13→14 runs a single call, the drop-table change.
     */
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            From13To14DropTableMigration.migrate(db)
        }
    }
    /**
     * Two calls for 14→15 on the same database.
     */
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Subscription runs before client subscription time, so the second call sees any
            // subscription change the first has made.
            From14To15SubscriptionMigration.migrate(db)
            From14To15ClientSubscriptionTimeMigration.migrate(db)
        }
    }
    /**
     * Final link in this chain. After the last migration Room checks the resulting schema against
     * its entity definitions, so together all steps must produce exactly the tables the entities
     * describe.
     */
    val MIGRATION_15_16 = object : Migration(15, 16) {
        // An exception thrown by the purchased storage step escapes migrate, so the upgrade to 16
        // fails and is not recorded.
        override fun migrate(db: SupportSQLiteDatabase) {
            From15To16PurchasedStorageMigration.migrate(db)
        }
    }
}
