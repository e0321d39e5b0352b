/*
 * Fills four parameters of the prepared statement: the encoded content id at 0, the raw text at 1,
 * and the encoded tag and root positions at 2 and 3.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetQuoteQueryExecute(
    private val queries: QuotesEntityQueries,
    private val query: QuotesEntityQueries.GetQuoteQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindLong(0, queries.epubQuoteSqlEntityAdapter.contentIdAdapter.encode(query.contentId))
        executeQuery.bindString(1, query.text)
        // A null position binds a null string and never reaches the adapter. Parameter 3 is
        // handled the same way.
        executeQuery.bindString(2, query.tagPosition?.let { queries.epubQuoteSqlEntityAdapter.tagPositionAdapter.encode(it) })
        executeQuery.bindString(3, query.rootPosition?.let { queries.epubQuoteSqlEntityAdapter.rootPositionAdapter.encode(it) })
    }
}
