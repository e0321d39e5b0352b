/*
 * Fills the placeholder of IsCurrentBookAuthorExistQuery with the query's author id, encoded
 * through the reference table adapter kept on queries.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of IsCurrentBookAuthorExistQuery.
 */
internal class IsCurrentBookAuthorExistQueryExecute(
    private val queries: CurrentReadingBookEntityQueries,
    private val query: CurrentReadingBookEntityQueries.IsCurrentBookAuthorExistQuery,
) : (SqlPreparedStatement) -> Unit {
    /**
     * Binds the encoded author id.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // The author id uses the reference table's authorIdAdapter, not the author table's, so it
        // matches the value stored in the reference rows; only index 0 is bound.
        statement.bindLong(
            index = 0,
            long = queries.bookAndAuthorReferenceSqlEntityAdapter.authorIdAdapter.encode(query.authorId),
        )
    }
}
