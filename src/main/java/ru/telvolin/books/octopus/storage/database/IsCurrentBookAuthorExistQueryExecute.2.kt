/*
 * Binds the query's author id to parameter 0 of the prepared statement as a long, encoded by the
 * books-and-authors cross-ref table's author id adapter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsCurrentBookAuthorExistQueryExecute(
    private val queries: QuotesEntityQueries,
    private val query: QuotesEntityQueries.IsCurrentBookAuthorExistQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindLong(0, queries.epubBooksAndAuthorsCrossRefSqlEntityAdapter.authorIdAdapter.encode(query.authorId))
    }
}
