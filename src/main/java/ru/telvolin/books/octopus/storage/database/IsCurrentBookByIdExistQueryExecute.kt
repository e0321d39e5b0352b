/*
 * Fills the placeholder of IsCurrentBookByIdExistQuery with the query's id, encoded through the
 * content table adapter kept on queries.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the parameters of IsCurrentBookByIdExistQuery.
 */
internal class IsCurrentBookByIdExistQueryExecute(
    private val queries: CurrentReadingBookEntityQueries,
    private val query: CurrentReadingBookEntityQueries.IsCurrentBookByIdExistQuery,
) : (SqlPreparedStatement) -> Unit {

    /**
     * Binds the encoded id.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // Encoding with the content table's idAdapter gives the bound Long the stored id's form;
        // index 0 is the single slot bound.
        statement.bindLong(
            index = 0,
            long = queries.currentContentSqlEntityAdapter.idAdapter.encode(query.id),
        )
    }
}
