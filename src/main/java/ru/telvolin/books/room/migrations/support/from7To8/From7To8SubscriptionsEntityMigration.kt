/*
 * Adds one integer flag column to subscriptions_entity for version 8. migrate tries a single ALTER
 * TABLE. If it throws, the table is dropped and rebuilt by createTableSubscriptionEntity with the
 * complete schema, which leaves it empty. The recreated table stores nested client-subscription
 * and subscription values as flat columns, each named with its group as a prefix and joined by
 * underscores. It is keyed by the pair of the two subscription ids.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Миграция с 7 на 8 версии для сущности SubscriptionsEntity.
 * Примечание: пытаемся добавить колонки, но если не получается, создаем новую таблицу.
 */
@Suppress("FunctionNaming")
internal object From7To8SubscriptionsEntityMigration {

    /**
     * Any exception from the single ALTER leads to the drop-and-recreate path. Exceptions from
     * that path itself are not caught.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Existing rows receive 0 in the new column, because SQLite requires a default when
            // adding a NOT NULL column.
            database.execSQL(
                "ALTER TABLE subscriptions_entity ADD COLUMN " +
                        "'clientSubscription_styleOptions_isShowRetryTarifficationButton' " +
                        "INTEGER NOT NULL DEFAULT 0"
            )
        } catch (e: Exception) {
            // The drop comes before CREATE TABLE IF NOT EXISTS; otherwise that create would be a
            // no-op on the old table.
            database.execSQL("DROP TABLE IF EXISTS subscriptions_entity")
            createTableSubscriptionEntity(database, "subscriptions_entity")
        }
    }

    /**
     * Метод составлен согласно схеме таблицы.
     * @param database интерфейс, который помогает управлять базой данных приложения.
     * @param tableName имя таблицы.
     */
    private fun createTableSubscriptionEntity(database: SupportSQLiteDatabase, tableName: String) {
        // The primary key is composite, so two rows may share clientSubscription_subscriptionId as
        // long as subscription_id differs. Several columns lack NOT NULL and can hold null: the
        // modal-card time, clientOfferTitle, the billing period, the price, the trial days and the
        // head logo URLs. The added flag column is NOT NULL here with no default.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + tableName + "` (" +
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
                    "`subscription_id` INTEGER NOT NULL, `subscription_catalogs` TEXT NOT NULL, " +
                    "`subscription_billingTypes` TEXT NOT NULL, `subscription_description` TEXT NOT NULL, " +
                    "`subscription_name` TEXT NOT NULL, `subscription_options` TEXT NOT NULL, " +
                    "`subscription_shortDescription` TEXT NOT NULL, `subscription_availableTime` INTEGER NOT NULL, " +
                    "`subscription_isArchive` INTEGER NOT NULL, `subscription_clientOfferTitle` TEXT, " +
                    "`subscription_billingPeriod_id` TEXT, `subscription_billingPeriod_name` TEXT, " +
                    "`subscription_billingPeriod_text` TEXT, `subscription_price_symbol` TEXT, " +
                    "`subscription_price_text` TEXT, `subscription_price_value` REAL, " +
                    "`subscription_trialDays_text` TEXT, `subscription_trialDays_value` INTEGER, " +
                    "`subscription_styleOptions_headLogoUrlThemeLight` TEXT, " +
                    "`subscription_styleOptions_headLogoUrlThemeDark` TEXT, " +
                    "PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))"
        )
    }
}
