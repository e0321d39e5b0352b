/*
 * Rebuilds auth_entity in a fixed order: fill NULLs with defaults, copy the rows into auth_backup,
 * drop and recreate auth_entity with its new column layout, copy back, then drop the backup. The
 * normal path and the fallback both finish through the same create helper, so auth_entity ends up
 * with one definition either way.
 */
package ru.telvolin.books.room.migrations.support.from1To2

import androidx.sqlite.db.SupportSQLiteDatabase

object From1To2AuthMigration {

    // Rebuilds auth_entity through a backup table; on any failure the table is recreated empty.
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("CREATE TABLE `auth_backup` (`msisdn` INTEGER NOT NULL, `isLogin` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `infoMessage` TEXT NOT NULL, `id` TEXT NOT NULL, `appsFlayerId` TEXT NOT NULL, `isMtsClient` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `operatorCode` TEXT NOT NULL, `numberType` TEXT NOT NULL, `ssoToken` TEXT, `ssoExpiresAt` INTEGER, `idToken` TEXT, `premiumtype` TEXT, `premiumlink` TEXT, PRIMARY KEY(`msisdn`))")

            // Each NOT NULL column of auth_backup gets a default first, because a single NULL
            // would make the copy below fail and send control to the catch; nullable columns such
            // as ssoToken stay as they are. Two rows with a NULL msisdn both become 0 and clash on
            // the primary key, which leads to the catch in the same way.
            database.execSQL("UPDATE auth_entity SET `msisdn` = 0 WHERE `msisdn` IS null")
            database.execSQL("UPDATE auth_entity SET `accessToken` = '' WHERE `accessToken` IS null")
            database.execSQL("UPDATE auth_entity SET `infoMessage` = '' WHERE `infoMessage` IS null")
            database.execSQL("UPDATE auth_entity SET `id` = '' WHERE `id` IS null")
            database.execSQL("UPDATE auth_entity SET `appsFlayerId` = '' WHERE `appsFlayerId` IS null")
            database.execSQL("UPDATE auth_entity SET `isMtsClient` = 0 WHERE `isMtsClient` IS null")
            database.execSQL("UPDATE auth_entity SET `isPremium` = 0 WHERE `isPremium` IS null")
            database.execSQL("UPDATE auth_entity SET `operatorCode` = '' WHERE `operatorCode` IS null")
            database.execSQL("UPDATE auth_entity SET `numberType` = '' WHERE `numberType` IS null")
            database.execSQL("UPDATE auth_entity SET `infoMessage` = '' WHERE `infoMessage` IS null")

            // The copy is positional: the second selected column lands in isLogin, and the UPDATE
            // below sets isLogin to 1 in every row, so each copied account counts as logged in.
            database.execSQL("INSERT INTO `auth_backup` SELECT `msisdn`, `accessToken`, `accessToken`, `infoMessage`, `id`, `appsFlayerId`, `isMtsClient`, `isPremium`, `operatorCode`, `numberType`, `ssoToken`, `ssoExpiresAt`, `idToken`, `premiumtype`, `premiumlink` FROM auth_entity")
            database.execSQL("UPDATE `auth_backup` SET `isLogin` = 1")

            dropTableAuthEntity(database)
            createTableAuthEntity(database)

            // This list has 14 columns for the 14 of the new table and leaves out premiumtype, so
            // those values are not kept. Because no target columns are named, operatorCode lands
            // in the new operatorId column.
            database.execSQL("INSERT INTO auth_entity SELECT `msisdn`, `isLogin`, `accessToken`, `infoMessage`, `id`, `appsFlayerId`, `isMtsClient`, `isPremium`, `operatorCode`, `numberType`, `ssoToken`, `ssoExpiresAt`, `idToken`, `premiumlink` FROM `auth_backup`")
            database.execSQL("DROP TABLE `auth_backup`")
        } catch (e: Exception) {
            dropTableAuthEntity(database)
            createTableAuthEntity(database)
        }
    }

    private fun dropTableAuthEntity(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS auth_entity")
    }

    private fun createTableAuthEntity(database: SupportSQLiteDatabase) {
        // This runs right after a drop, so IF NOT EXISTS never skips it. Its column order must
        // match the copy-back INSERT in migrate, because that INSERT is positional.
        database.execSQL("CREATE TABLE IF NOT EXISTS auth_entity (`msisdn` INTEGER NOT NULL, `isLogin` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `infoMessage` TEXT NOT NULL, `id` TEXT NOT NULL, `appsFlayerId` TEXT NOT NULL, `isMtsClient` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `operatorId` TEXT NOT NULL, `numberType` TEXT NOT NULL, `ssoToken` TEXT, `ssoExpiresAt` INTEGER, `idToken` TEXT, `premiumlink` TEXT, PRIMARY KEY(`msisdn`))")
    }

}
