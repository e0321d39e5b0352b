/*
 * Binds the query's content id to parameter 0 of the prepared statement as a long, encoded by the
 * books-and-authors cross-ref table's content id adapter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetBookAuthorIdsByBookIdQueryExecute(
    private val queries: QuotesEntityQueries,
    private val query: QuotesEntityQueries.GetBookAuthorIdsByBookIdQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindLong(0, queries.epubBooksAndAuthorsCrossRefSqlEntityAdapter.contentIdAdapter.encode(query.contentId))
    }
}
