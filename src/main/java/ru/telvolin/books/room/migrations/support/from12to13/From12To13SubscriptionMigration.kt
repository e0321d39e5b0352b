/*
 * Moves the subscriptions table to the 12-to-13 columns in place. Six columns are added, every
 * stored subscription_options value is overwritten with the literal '[]', and that column is
 * renamed to subscription_terms. The statements run one after another, and any exception skips the
 * rest. The catch then drops the table and rebuilds it through createSubscriptionEntity, so the
 * table always ends with the target columns, but after a failure it has no rows.
 */
package ru.telvolin.books.room.migrations.support.from12to13

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From12To13SubscriptionMigration {

    private const val TABLE_NAME = "subscriptions_entity"

    /**
     * migrate neither returns a result nor rethrows, so the caller cannot tell whether the rows
     * were kept or the table was rebuilt empty.
     */
    @Suppress("MaxLineLength", "LongMethod", "TooGenericExceptionCaught", "InstanceOfCheckForException")
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Add new columns
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'subscription_styleOptions_headLeftLogoUrlThemeLight' TEXT",
            )
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'subscription_styleOptions_headLeftLogoUrlThemeDark' TEXT",
            )
            // SQLite requires a non-null default for a NOT NULL column added by ALTER TABLE;
            // existing rows receive the empty string here and 0 in the two integer columns below.
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'subscription_restriction' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'subscription_isPremium' INTEGER NOT NULL DEFAULT '0'",
            )
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'subscription_availableCoins' INTEGER",
            )
            // This column belongs to the clientSubscription group, unlike the five subscription_
            // columns added above.
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'clientSubscription_styleOptions_isShowResumeButton' INTEGER NOT NULL DEFAULT '0' ",
            )
            // With no WHERE clause, every row's old options value is replaced by '[]', so none of
            // it carries over into subscription_terms.
            database.execSQL(
                "UPDATE $TABLE_NAME " +
                    "SET 'subscription_options' = '[]' ",
            )
            // Must come after the UPDATE, which still uses the old column name; after this step
            // the column is named as in createSubscriptionEntity.
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "RENAME COLUMN 'subscription_options' TO 'subscription_terms'",
            )
        } catch (ignore: Exception) {
            // ALTERs that already succeeded are not undone one by one; dropping the whole table
            // removes them together with all rows.
            database.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
            createSubscriptionEntity(database, TABLE_NAME)
        }
    }

    /**
     * Full target columns, used only by the fallback. They must include every column the success
     * path leaves, among them the six added above and subscription_terms. Rows are keyed by the
     * pair clientSubscription_subscriptionId and subscription_id.
     */
    private fun createSubscriptionEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`clientSubscription_subscriptionId` INTEGER NOT NULL, " +
                "`clientSubscription_id` INTEGER NOT NULL, " +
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
                "`clientSubscription_spentTime` INTEGER NOT NULL, " +
                "`clientSubscription_showModalCardDateTime` TEXT, " +
                "`clientSubscription_showModalCardTimestamp` INTEGER, " +
                "`clientSubscription_billingType_id` TEXT NOT NULL, " +
                "`clientSubscription_billingType_name` TEXT NOT NULL, " +
                "`clientSubscription_billingType_text` TEXT NOT NULL, " +
                "`clientSubscription_status_id` TEXT NOT NULL, " +
                "`clientSubscription_status_description` TEXT NOT NULL, " +
                "`clientSubscription_status_text` TEXT NOT NULL, " +
                "`clientSubscription_styleOptions_isShowTarifficationDate` INTEGER NOT NULL, " +
                "`clientSubscription_styleOptions_isShowUnsubscribeButton` INTEGER NOT NULL, " +
                "`clientSubscription_styleOptions_paymentsLabel` TEXT NOT NULL, " +
                "`clientSubscription_styleOptions_isShowRetryTarifficationButton` INTEGER NOT NULL, " +
                "`clientSubscription_styleOptions_isShowChangeBillingTypeButton` INTEGER NOT NULL, " +
                "`clientSubscription_styleOptions_isShowResumeButton` INTEGER NOT NULL, " +
                "`subscription_id` INTEGER NOT NULL, " +
                "`subscription_catalogs` TEXT NOT NULL, " +
                "`subscription_billingTypes` TEXT NOT NULL, " +
                "`subscription_description` TEXT NOT NULL, " +
                "`subscription_name` TEXT NOT NULL, " +
                "`subscription_terms` TEXT NOT NULL, " +
                "`subscription_shortDescription` TEXT NOT NULL, " +
                "`subscription_availableTime` INTEGER NOT NULL, " +
                "`subscription_isArchive` INTEGER NOT NULL, " +
                "`subscription_clientOfferTitle` TEXT, " +
                "`subscription_restriction` TEXT NOT NULL, " +
                "`subscription_isPremium` INTEGER NOT NULL, " +
                "`subscription_billingPeriod_id` TEXT, " +
                "`subscription_billingPeriod_name` TEXT, " +
                "`subscription_billingPeriod_text` TEXT, " +
                "`subscription_price_symbol` TEXT, " +
                "`subscription_price_text` TEXT, " +
                "`subscription_price_value` REAL, " +
                "`subscription_trialDays_text` TEXT, " +
                "`subscription_trialDays_value` INTEGER, " +
                "`subscription_availableCoins` INTEGER, " +
                "`subscription_styleOptions_headLogoUrlThemeLight` TEXT, " +
                "`subscription_styleOptions_headLogoUrlThemeDark` TEXT, " +
                "`subscription_styleOptions_headLeftLogoUrlThemeLight` TEXT, " +
                "`subscription_styleOptions_headLeftLogoUrlThemeDark` TEXT, " +
                "PRIMARY KEY(`clientSubscription_subscriptionId`, " +
                "`subscription_id`))",
        )
    }
}
