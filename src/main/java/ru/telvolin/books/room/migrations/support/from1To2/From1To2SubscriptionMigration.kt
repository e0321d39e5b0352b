/*
 * Replaces the old subscription table with a new one and copies no rows across, so every stored
 * subscription is lost on upgrade. The new table keeps a client subscription and its subscription
 * in one row, with each field stored as its own column.
 */
package ru.telvolin.books.room.migrations.support.from1To2

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From1To2SubscriptionMigration {
    fun migrate(database: SupportSQLiteDatabase) {
        // This expects `subscription_entity` to exist, because DROP TABLE without IF EXISTS raises
        // an error when the table is missing.
        database.execSQL("DROP TABLE `subscription_entity`")
        // One row per pair of client subscription id and subscription id. Billing period, price,
        // trial days and the offer title may be NULL. `subscription_isArchive` defaults to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_entity` (`clientSubscription_subscriptionId` INTEGER NOT NULL, `clientSubscription_activeBeforeDateTime` TEXT NOT NULL, `clientSubscription_activeBeforeTimestamp` INTEGER NOT NULL, `clientSubscription_cancelledDateTime` TEXT NOT NULL, `clientSubscription_cancelledTimestamp` INTEGER NOT NULL, `clientSubscription_createdDateTime` TEXT NOT NULL, `clientSubscription_createdTimestamp` INTEGER NOT NULL, `clientSubscription_trialEndDateTime` TEXT NOT NULL, `clientSubscription_trialEndTimestamp` INTEGER NOT NULL, `clientSubscription_trialStartDateTime` TEXT NOT NULL, `clientSubscription_trialStartTimestamp` INTEGER NOT NULL, `clientSubscription_billingType_id` TEXT NOT NULL, `clientSubscription_billingType_name` TEXT NOT NULL, `clientSubscription_billingType_text` TEXT NOT NULL, `clientSubscription_status_id` TEXT NOT NULL, `clientSubscription_status_description` TEXT NOT NULL, `clientSubscription_status_text` TEXT NOT NULL, `clientSubscription_spentTime` INTEGER NOT NULL, `subscription_id` INTEGER NOT NULL, `subscription_catalogs` TEXT NOT NULL, `subscription_billingTypes` TEXT NOT NULL, `subscription_description` TEXT NOT NULL, `subscription_name` TEXT NOT NULL, `subscription_options` TEXT NOT NULL, `subscription_shortDescription` TEXT NOT NULL, `subscription_billingPeriod_id` TEXT, `subscription_billingPeriod_name` TEXT, `subscription_billingPeriod_text` TEXT, `subscription_price_symbol` TEXT, `subscription_price_text` TEXT, `subscription_price_value` REAL, `subscription_trialDays_text` TEXT, `subscription_trialDays_value` INTEGER, `subscription_availableTime` INTEGER NOT NULL, `subscription_isArchive` INTEGER DEFAULT 0 NOT NULL, `subscription_clientOfferTitle` TEXT, PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))")
    }
}
