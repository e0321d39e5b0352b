/*
 * Rebuilds auth_entity with the schema from createTableAuthEntity. Rows are copied into
 * auth_backup, the original is dropped and the copy is renamed into its place. The order matters:
 * the copy needs the original to exist, and the rename needs the name to be free. No step catches
 * errors.
 */
package ru.telvolin.books.room.migrations.support.from5To6

import androidx.sqlite.db.SupportSQLiteDatabase

object From5To6AuthMigrations {
    /**
     * The INSERT lists no target columns, so the SELECT columns fill auth_backup by position and
     * must keep the order of the CREATE statement.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        // создание таблицы-бэкапа
        database.createTableAuthEntity("auth_backup")

        // перенос данных из оригинальной таблицы
        database.execSQL(
            "INSERT INTO auth_backup SELECT `msisdn`, `accessToken`, `infoMessage`, `id`, " +
                    "`appsFlayerId`, `isMtsClient`, `operatorId`, `numberType`, `ssoToken`, " +
                    "`ssoExpiresAt`, `idToken`, `premiumlink` FROM auth_entity",
        )
        // удаление исходной таблицы
        database.execSQL("DROP TABLE IF EXISTS auth_entity")
        // переименование таблицы-бэкапа в основную
        database.execSQL("ALTER TABLE auth_backup RENAME to auth_entity")
    }

    /**
     * Because of IF NOT EXISTS, a leftover table with this name is reused unchanged.
     */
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
                    "`premiumlink` TEXT, " +
                    "PRIMARY KEY(`msisdn`))",
        )
    }
}
