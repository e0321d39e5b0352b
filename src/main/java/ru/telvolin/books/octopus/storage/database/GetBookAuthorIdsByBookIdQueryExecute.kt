/*
 * Fills the placeholder of GetBookAuthorIdsByBookIdQuery with the query's content id, encoded
 * through the adapter kept on queries.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of GetBookAuthorIdsByBookIdQuery.
 */
internal class GetBookAuthorIdsByBookIdQueryExecute(
    private val queries: CurrentReadingBookEntityQueries,
    private val query: CurrentReadingBookEntityQueries.GetBookAuthorIdsByBookIdQuery,
) : (SqlPreparedStatement) -> Unit {
    /**
     * Binds the encoded content id.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The content id goes through the reference table's contentIdAdapter before binding, so it
        // matches the form stored in that column; index 0 is the only slot bound.
        statement.bindLong(
            index = 0,
            long = queries.bookAndAuthorReferenceSqlEntityAdapter.contentIdAdapter.encode(query.contentId),
        )
    }
}
