/*
 * Binds the update time at index 0, then the adapter-encoded id at index 1; the statement's
 * placeholders must follow that order.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class UpdateBinder(
    private val updateTime: Long,
    private val queries: OfflineContentEntityQueries,
    private val id: Int,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, updateTime)
        statement.bindLong(1,
        queries.offlineContentSqlEntityAdapter.idAdapter.encode(id))
  }
}
