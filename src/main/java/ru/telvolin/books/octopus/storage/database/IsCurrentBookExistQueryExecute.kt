/*
 * Binds the key of IsCurrentBookExistQuery as the statement's single parameter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of IsCurrentBookExistQuery.
 */
internal class IsCurrentBookExistQueryExecute(
    private val query: CurrentReadingBookEntityQueries.IsCurrentBookExistQuery,
) : (SqlPreparedStatement) -> Unit {

    /**
     * Binds the key.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The key needs no adapter and is bound as given at index 0.
        statement.bindString(index = 0, string = query.key)
    }
}
