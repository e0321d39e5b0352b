/*
 * Binds each id in the query's list at its own list index, encoding it to a long with the
 * quote-books id adapter. For example, ids [a, b] bind to indexes 0 and 1, and an empty list binds
 * nothing.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetQuoteBooksByIdQueryExecute(
    private val query: QuotesEntityQueries.GetQuoteBooksByIdQuery,
    private val queries: QuotesEntityQueries,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        query.ids.forEachIndexed { index, sqlObject ->
            executeQuery.bindLong(index, queries.epubQuoteBooksSqlEntityAdapter.idAdapter.encode(sqlObject))
        }
    }
}
