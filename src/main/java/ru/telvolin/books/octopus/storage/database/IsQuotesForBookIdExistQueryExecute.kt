/*
 * Binds the query's content id to parameter 0 of the prepared statement as a long, encoded through
 * the quote table's content id adapter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsQuotesForBookIdExistQueryExecute(
    private val queries: QuotesEntityQueries,
    private val query: QuotesEntityQueries.IsQuotesForBookIdExistQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindLong(0, queries.epubQuoteSqlEntityAdapter.contentIdAdapter.encode(query.contentId))
    }
}
