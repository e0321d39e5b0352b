/*
 * Binds the by-id query's one parameter: the requested id, encoded to a Long by the same id
 * adapter that decodes rows.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetByIdQueryBinder(
	private val queries: OfflineContentEntityQueries,
	private val query: OfflineContentEntityQueries.GetByIdQuery,
) : (SqlPreparedStatement) -> Unit {

	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindLong(0, queries.offlineContentSqlEntityAdapter.idAdapter.encode(query.id))
	}
}
