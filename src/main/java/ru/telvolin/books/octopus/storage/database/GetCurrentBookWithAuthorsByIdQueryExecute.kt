/*
 * Fills the placeholder of GetCurrentBookWithAuthorsByIdQuery with the query's id, encoded through
 * the content table adapter kept on queries.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of GetCurrentBookWithAuthorsByIdQuery.
 */
internal class GetCurrentBookWithAuthorsByIdQueryExecute(
    private val queries: CurrentReadingBookEntityQueries,
    private val query: CurrentReadingBookEntityQueries.GetCurrentBookWithAuthorsByIdQuery,
) : (SqlPreparedStatement) -> Unit {

    /**
     * Binds the encoded id.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The id is encoded with the content table's idAdapter, so the bound Long has the same
        // form as the stored id column; only index 0 is bound.
        statement.bindLong(
            index = 0,
            long = queries.currentContentSqlEntityAdapter.idAdapter.encode(query.id),
        )
    }
}
