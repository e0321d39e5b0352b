/*
 * Binds the key of GetCurrentBookWithAuthorsByKeyQuery as the statement's single parameter, with
 * no adapter involved.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of GetCurrentBookWithAuthorsByKeyQuery.
 */
internal class GetCurrentBookWithAuthorsByKeyQueryExecute(
    private val query: CurrentReadingBookEntityQueries.GetCurrentBookWithAuthorsByKeyQuery,
) : (SqlPreparedStatement) -> Unit {

    /**
     * Binds the key.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The String key is bound unchanged at index 0, the only slot filled here.
        statement.bindString(index = 0, string = query.key)
    }
}
