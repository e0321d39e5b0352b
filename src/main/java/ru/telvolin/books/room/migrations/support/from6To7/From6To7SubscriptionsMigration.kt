/*
 * Brings subscriptions_entity to the version-7 layout by adding three
 * clientSubscription_styleOptions columns and two subscription_styleOptions logo columns, keeping
 * existing rows. Any failing ALTER sends control to the catch, which drops the table and recreates
 * it from createTableSubscriptionEntity. The table always ends with all five columns, but it loses
 * its rows on that path. The recreated schema also carries the earlier showModalCard columns.
 */
package ru.telvolin.books.room.migrations.support.from6To7

import androidx.sqlite.db.SupportSQLiteDatabase

object From6To7SubscriptionsMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        // The five ALTERs run in sequence inside one try, so if a later one fails after earlier
        // ones succeeded, the partly altered table is still dropped.
        try {
            // clientSubscription_styleOptions_*
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                    "ADD COLUMN 'clientSubscription_styleOptions_isShowTarifficationDate' INTEGER NOT NULL DEFAULT '0'",
            )
            // SQLite only allows adding a NOT NULL column when it has a non-null default, and
            // existing rows receive that default. The quoted '0' is stored as integer 0 because of
            // the column's INTEGER affinity.
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                    "ADD COLUMN 'clientSubscription_styleOptions_isShowUnsubscribeButton' INTEGER NOT NULL DEFAULT '0'",
            )
            // Existing rows get an empty string for paymentsLabel.
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                    "ADD COLUMN 'clientSubscription_styleOptions_paymentsLabel' TEXT NOT NULL DEFAULT ''",
            )
            // subscription_styleOptions_*
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                    "ADD COLUMN 'subscription_styleOptions_headLogoUrlThemeLight' TEXT",
            )
            // The two logo URL columns are nullable and have no default, so existing rows read
            // NULL.
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                    "ADD COLUMN 'subscription_styleOptions_headLogoUrlThemeDark' TEXT",
            )
        } catch (e: Exception) {
            // The drop must come before the CREATE, whose IF NOT EXISTS would otherwise keep the
            // old table. IF EXISTS stops the drop from failing when the table is absent.
            database.execSQL("DROP TABLE IF EXISTS $SUBSCRIPTION_TABLE_NAME")
            database.createTableSubscriptionEntity(SUBSCRIPTION_TABLE_NAME)
        }
    }

    private fun SupportSQLiteDatabase.createTableSubscriptionEntity(tableName: String) {
        // Unlike the ALTER path, the three NOT NULL styleOptions columns are declared here without
        // a DEFAULT, so after a rebuild every insert must supply them. The primary key pairs
        // clientSubscription_subscriptionId with subscription_id.
        execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`clientSubscription_subscriptionId` INTEGER NOT NULL, " +
                "`clientSubscription_activeBeforeDateTime` TEXT NOT NULL, " +
                "`clientSubscription_activeBeforeTimestamp` INTEGER NOT NULL, " +
                "`clientSubscription_cancelledDateTime` TEXT NOT NULL, " +
                "`clientSubscription_cancelledTimestamp` INTEGER NOT NULL, " +
                "`clientSubscription_createdDateTime` TEXT NOT NULL, " +
                "`clientSubscription_createdTimestamp` INTEGER NOT NULL, " +
                "`clientSubscription_trialEndDateTime` TEXT NOT NULL, " +
                "`clientSubscription_trialEndTimestamp` INTEGER NOT NULL, " +
                "`clientSubscription_trialStartDateTime` TEXT NOT NULL, " +
                "`clientSubscription_trialStartTimestamp` INTEGER NOT NULL, " +
                "`clientSubscription_billingType_id` TEXT NOT NULL, " +
                "`clientSubscription_billingType_name` TEXT NOT NULL, " +
                "`clientSubscription_billingType_text` TEXT NOT NULL, " +
                "`clientSubscription_status_id` TEXT NOT NULL, " +
                "`clientSubscription_status_description` TEXT NOT NULL, " +
                "`clientSubscription_status_text` TEXT NOT NULL, " +
                "`clientSubscription_spentTime` INTEGER NOT NULL, " +
                "`clientSubscription_showModalCardDateTime` TEXT, " +
                "`clientSubscription_showModalCardTimestamp` INTEGER, " +
                "`clientSubscription_styleOptions_isShowTarifficationDate` INTEGER NOT NULL, " +
                "`clientSubscription_styleOptions_isShowUnsubscribeButton` INTEGER NOT NULL, " +
                "`clientSubscription_styleOptions_paymentsLabel` TEXT NOT NULL, " +
                "`subscription_id` INTEGER NOT NULL, " +
                "`subscription_catalogs` TEXT NOT NULL, " +
                "`subscription_billingTypes` TEXT NOT NULL, " +
                "`subscription_description` TEXT NOT NULL, " +
                "`subscription_name` TEXT NOT NULL, " +
                "`subscription_options` TEXT NOT NULL, " +
                "`subscription_shortDescription` TEXT NOT NULL, " +
                "`subscription_billingPeriod_id` TEXT, " +
                "`subscription_billingPeriod_name` TEXT, " +
                "`subscription_billingPeriod_text` TEXT, " +
                "`subscription_price_symbol` TEXT, " +
                "`subscription_price_text` TEXT, " +
                "`subscription_price_value` REAL, " +
                "`subscription_trialDays_text` TEXT, " +
                "`subscription_trialDays_value` INTEGER, " +
                "`subscription_availableTime` INTEGER NOT NULL, " +
                "`subscription_isArchive` INTEGER DEFAULT 0 NOT NULL, " +
                "`subscription_clientOfferTitle` TEXT, " +
                "`subscription_styleOptions_headLogoUrlThemeLight` TEXT, " +
                "`subscription_styleOptions_headLogoUrlThemeDark` TEXT, " +
                "PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))",
        )
    }

    /**
     * Same table name as the version-6 subscription migration uses, so both migrations act on one
     * table.
     */
    private const val SUBSCRIPTION_TABLE_NAME = "subscriptions_entity"
}
