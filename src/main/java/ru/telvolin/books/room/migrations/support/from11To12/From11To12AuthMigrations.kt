/*
 * Adds the isForeign column to the auth table; if that ALTER throws, the table is dropped and
 * recreated with the full column set, which loses its rows.
 */
package ru.telvolin.books.room.migrations.support.from11To12

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From11To12AuthMigrations {

    private const val TABLE_NAME = "auth_entity"

    @Suppress("TooGenericExceptionCaught", "InstanceOfCheckForException")
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Add isForeign column
            database.execSQL(
                "ALTER TABLE $TABLE_NAME " +
                    "ADD COLUMN 'isForeign' INTEGER NOT NULL DEFAULT '0'",
            )
        } catch (ignore: Exception) {
            database.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
            createTableAuthEntity(database = database, tableName = TABLE_NAME)
        }
    }

    /**
     * The recreated columns already include isForeign, so the fallback ends with the same columns
     * as a successful ALTER; msisdn is the primary key.
     */
    private fun createTableAuthEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`msisdn` INTEGER NOT NULL, " +
                "`accessToken` TEXT NOT NULL, " +
                "`infoMessage` TEXT NOT NULL, " +
                "`id` TEXT NOT NULL, " +
                "`appsFlayerId` TEXT NOT NULL, " +
                "`isMtsClient` INTEGER NOT NULL, " +
                "`operatorId` TEXT NOT NULL, " +
                "`numberType` TEXT NOT NULL, " +
                "`ssoToken` TEXT, " +
                "`ssoExpiresAt` INTEGER, " +
                "`idToken` TEXT, " +
                "`isForeign` INTEGER NOT NULL, " +
                "`premium_link` TEXT, " +
                "`premium_isShowPremiumBanner` INTEGER, " +
                "PRIMARY KEY(`msisdn`))",
        )
    }
}
