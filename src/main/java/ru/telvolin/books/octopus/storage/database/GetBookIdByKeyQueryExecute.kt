/*
 * Binds the key of GetBookIdByKeyQuery as the statement's single parameter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of GetBookIdByKeyQuery.
 */
internal class GetBookIdByKeyQueryExecute(
    private val query: CurrentReadingBookEntityQueries.GetBookIdByKeyQuery,
) : (SqlPreparedStatement) -> Unit {
    /**
     * Binds the key.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The key needs no adapter and is bound as given at index 0.
        statement.bindString(index = 0, string = query.key)
    }
}
