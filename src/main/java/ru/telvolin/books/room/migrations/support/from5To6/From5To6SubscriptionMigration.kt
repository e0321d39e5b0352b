/*
 * Brings subscriptions_entity to the version-6 layout by adding two nullable showModalCard columns
 * in place. Existing rows are kept and read NULL in the new columns. If either ALTER throws, the
 * catch discards the table and builds it fresh from createTableSubscriptionEntity. The table
 * therefore always ends with the new columns, but on that path it loses its rows.
 */
package ru.telvolin.books.room.migrations.support.from5To6

import androidx.sqlite.db.SupportSQLiteDatabase

object From5To6SubscriptionMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        // Both ALTERs share one try, so a failure in the second still drops the table even though
        // the first column was already added.
        try {
            // SQLite rejects ADD COLUMN for a name the table already has, so running this on a
            // table that already holds the column sends control to the catch.
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                        "ADD COLUMN 'clientSubscription_showModalCardDateTime' TEXT",
            )
            database.execSQL(
                "ALTER TABLE $SUBSCRIPTION_TABLE_NAME " +
                        "ADD COLUMN 'clientSubscription_showModalCardTimestamp' INTEGER",
            )
        } catch (e: Exception) {
            // The drop must come first because the CREATE below uses IF NOT EXISTS and would
            // otherwise keep the old table. IF EXISTS stops the drop from failing when the table
            // is missing.
            database.execSQL("DROP TABLE IF EXISTS $SUBSCRIPTION_TABLE_NAME")
            database.createTableSubscriptionEntity(SUBSCRIPTION_TABLE_NAME)
        }
    }

    private fun SupportSQLiteDatabase.createTableSubscriptionEntity(tableName: String) {
        // Lists every column the table has after this migration, including the two showModalCard
        // columns. The primary key combines clientSubscription_subscriptionId and subscription_id,
        // so there is one row per pair of ids.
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
                    "PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))",
        )
    }

    /**
     * Used by the ALTER, DROP and CREATE steps, so all three act on the same table.
     */
    private const val SUBSCRIPTION_TABLE_NAME = "subscriptions_entity"
}
