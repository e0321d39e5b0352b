package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of deleteCurrentBook.
 */
internal class DeleteCurrentBookBind(private val key: String) : (SqlPreparedStatement) -> Unit {
    /**
     * Binds the key.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The raw key is bound at index 0, with no adapter applied.
        statement.bindString(index = 0, string = key)
    }
}
