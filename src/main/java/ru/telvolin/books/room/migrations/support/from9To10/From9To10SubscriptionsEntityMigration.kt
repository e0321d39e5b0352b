/*
 * Upgrades subscriptions_entity by adding clientSubscription_id and the change-billing-type button
 * flag to existing rows. migrate tries both ALTERs in place. Any exception drops the table and
 * rebuilds it through createSubscriptionEntity with the full column set, so stored subscriptions
 * survive only when both columns are added cleanly.
 */
package ru.telvolin.books.room.migrations.support.from9To10

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From9To10SubscriptionsEntityMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            with(database) {
                // Existing rows read 0 for the new id. The NOT NULL constraint is why a default is
                // needed at all.
                execSQL("ALTER TABLE subscriptions_entity ADD COLUMN 'clientSubscription_id' INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE subscriptions_entity ADD COLUMN 'clientSubscription_styleOptions_isShowChangeBillingTypeButton'" +
                    " INTEGER NOT NULL DEFAULT '0'")
            }
        } catch (exception: Exception) {
            // Reached when either ALTER fails, for example when the table does not exist or
            // already has one of the columns, which SQLite reports as a duplicate column. If the
            // first ALTER succeeds and the second fails, the drop also removes the column just
            // added.
            database.execSQL("DROP TABLE IF EXISTS subscriptions_entity")
            database.createSubscriptionEntity("subscriptions_entity")
        }
    }

    /**
     * Builds the table as two groups of flattened fields under the clientSubscription_ and
     * subscription_ prefixes, with nested groups such as billingType_, status_, styleOptions_ and
     * price_.
     */
    private fun SupportSQLiteDatabase.createSubscriptionEntity(tableName: String) {
        // The primary key spans both subscription ids, so there is one row per pair and a second
        // row with the same pair violates the key. The showModalCard fields and the subscription_
        // clientOfferTitle, billingPeriod, price, trialDays and head logo fields are nullable.
        // Every other column is NOT NULL with no default.
        execSQL(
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
                "`subscription_id` INTEGER NOT NULL, " +
                "`subscription_catalogs` TEXT NOT NULL, " +
                "`subscription_billingTypes` TEXT NOT NULL, " +
                "`subscription_description` TEXT NOT NULL, " +
                "`subscription_name` TEXT NOT NULL, " +
                "`subscription_options` TEXT NOT NULL, " +
                "`subscription_shortDescription` TEXT NOT NULL, " +
                "`subscription_availableTime` INTEGER NOT NULL, " +
                "`subscription_isArchive` INTEGER NOT NULL, " +
                "`subscription_clientOfferTitle` TEXT, " +
                "`subscription_billingPeriod_id` TEXT, " +
                "`subscription_billingPeriod_name` TEXT, " +
                "`subscription_billingPeriod_text` TEXT, " +
                "`subscription_price_symbol` TEXT, " +
                "`subscription_price_text` TEXT, " +
                "`subscription_price_value` REAL, " +
                "`subscription_trialDays_text` TEXT, " +
                "`subscription_trialDays_value` INTEGER, " +
                "`subscription_styleOptions_headLogoUrlThemeLight` TEXT, " +
                "`subscription_styleOptions_headLogoUrlThemeDark` TEXT, " +
                "PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))"
        )
    }
}
