/*
 * Binds the existence check's one parameter at index 0 to the requested id, encoded to a Long
 * through the shared id adapter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsOfflineContentExistQueryBinder(
	private val queries: OfflineContentEntityQueries,
	private val query: OfflineContentEntityQueries.IsOfflineContentExistQuery,
) : (SqlPreparedStatement) -> Unit {

	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindLong(0, queries.offlineContentSqlEntityAdapter.idAdapter.encode(query.id))
	}
}
