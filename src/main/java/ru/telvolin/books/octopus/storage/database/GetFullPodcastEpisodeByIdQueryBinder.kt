/*
 * Binds the full-episode query's one parameter at index 0: the requested id, encoded to a Long by
 * the id adapter, as in the other by-id binders.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetFullPodcastEpisodeByIdQueryBinder(
	private val queries: OfflineContentEntityQueries,
	private val query: OfflineContentEntityQueries.GetFullPodcastEpisodeByIdQuery,
) : (SqlPreparedStatement) -> Unit {

	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindLong(0, queries.offlineContentSqlEntityAdapter.idAdapter.encode(query.id))
	}
}
