/*
 * Renames premiumlink to premium_link and adds the nullable premium_isShowPremiumBanner flag to
 * auth_entity, keeping its rows. If either statement throws, the table is dropped and recreated
 * from createTableAuthEntity with both changes, which discards every stored auth row.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

object From7To8AuthMigrations {
    fun migrate(database: SupportSQLiteDatabase) {
        // A rename that succeeded is still lost if the ADD COLUMN then fails, because the catch
        // drops the whole table. RENAME COLUMN itself needs SQLite 3.25 or later.
        try {
            // premiumlink -> premium_link
            database.execSQL(
                "ALTER TABLE $AUTH_TABLE_NAME RENAME COLUMN premiumlink TO premium_link",
            )
            // premium_isShowPremiumBanner
            database.execSQL(
                "ALTER TABLE $AUTH_TABLE_NAME ADD COLUMN premium_isShowPremiumBanner INTEGER DEFAULT 0",
            )
        } catch (e: Exception) {
            database.execSQL("DROP TABLE IF EXISTS $AUTH_TABLE_NAME")
            database.createTableAuthEntity(AUTH_TABLE_NAME)
        }
    }

    private fun SupportSQLiteDatabase.createTableAuthEntity(tableName: String) {
        execSQL(
            "CREATE TABLE IF NOT EXISTS $tableName " +
                    "(`msisdn` INTEGER NOT NULL, " +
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
                    "`premium_link` TEXT, " +
                    "`premium_isShowPremiumBanner` INTEGER DEFAULT 0, " +
                    "PRIMARY KEY(`msisdn`))",
        )
    }

    /**
     * Used by the ALTERs, the DROP and the CREATE, so all of them target the same table.
     */
    private const val AUTH_TABLE_NAME = "auth_entity"
}
