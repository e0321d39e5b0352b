/*
 * Rebuilds the auth table without its `isLogin` column, keeping only the rows that pass the first
 * delete. Rows are copied into a backup table that has the new schema. The original table is then
 * dropped and the backup is renamed in its place. If any step throws, both tables are discarded
 * and an empty `auth_entity` is created, so stored sign-in data is lost.
 */
package ru.telvolin.books.room.migrations.support.from2To3

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From2To3AuthMigration {
    fun migrate(database: SupportSQLiteDatabase) {
        val backupTableName = "auth_backup"
        try {
            // чистим базу от записей с isLogin = 0
            database.execSQL("DELETE from auth_entity WHERE `isLogin` IS 0")

            val stringBuilder = StringBuilder()

            // Sharing the schema helper means the backup already has the final layout. After the
            // rename, no second copy is needed.
            createTableAuthEntity(database, backupTableName)

            stringBuilder.apply {
                append("INSERT INTO ")
                append(backupTableName)
                append(" SELECT ")
                append("`msisdn`, `accessToken`, `infoMessage`, `id`, `appsFlayerId`,")
                append(" `isMtsClient`, `isPremium`, `operatorId`, ")
                append("`numberType`, `ssoToken`, `ssoExpiresAt`, `idToken`, `premiumlink` ")
                append("FROM auth_entity")
            }
            // The INSERT has no column list, so the 13 SELECTed columns must stay in the same
            // order as the columns in createTableAuthEntity.
            database.execSQL(stringBuilder.toString())
            dropTableAuthEntity(database)
            database.execSQL("ALTER TABLE `$backupTableName` RENAME to auth_entity")

        } catch (ex: Exception) {
            // This fallback leaves an empty table with the new schema, whichever step failed.
            dropTableAuthEntity(database)
            database.execSQL("DROP TABLE IF EXISTS $backupTableName")
            createTableAuthEntity(database, "auth_entity")
        }

    }

    private fun dropTableAuthEntity(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS auth_entity")
    }

    /**
     * `tableName` lets the same schema serve both the temporary backup and the final
     * `auth_entity`.
     */
    private fun createTableAuthEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " +
                "$tableName (`msisdn` INTEGER NOT NULL, " +
                "`accessToken` TEXT NOT NULL, " +
                "`infoMessage` TEXT NOT NULL, " +
                "`id` TEXT NOT NULL, " +
                "`appsFlayerId` TEXT NOT NULL, " +
                "`isMtsClient` INTEGER NOT NULL, " +
                "`isPremium` INTEGER NOT NULL, " +
                "`operatorId` TEXT NOT NULL, " +
                "`numberType` TEXT NOT NULL, " +
                "`ssoToken` TEXT, `ssoExpiresAt` INTEGER, `idToken` TEXT, `premiumlink` TEXT," +
                " PRIMARY KEY(`msisdn`))")
    }

}
