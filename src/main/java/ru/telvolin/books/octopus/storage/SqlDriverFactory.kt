/*
 * Opens the app's SQLite file "octopus.db" through SQLDelight's Android driver, passing
 * OctopusDb.Schema so the file is created or migrated to match.
 */
package ru.telvolin.books.octopus.storage

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal class SqlDriverFactory(
    private val context: Context,
) {

    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(
            schema = OctopusDb.Schema,
            context = context,
            name = "octopus.db",
        )
    }
}
