/*
 * Binds the counting query's one parameter as a string. The content type is encoded to text by the
 * content-type adapter, the same adapter that decodes column 2 of rows.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTotalCountByContentTypeQueryBinder(
	private val queries: OfflineContentEntityQueries,
	private val query: OfflineContentEntityQueries.GetTotalCountByContentTypeQuery,
) : (SqlPreparedStatement) -> Unit {

	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(
			index = 0,
			string = queries.offlineContentSqlEntityAdapter.contentTypeAdapter.encode(query.contentType),
		)
	}
}
