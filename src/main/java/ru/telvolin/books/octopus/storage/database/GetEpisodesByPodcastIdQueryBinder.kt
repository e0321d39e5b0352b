/*
 * Binds the episodes query's single parameter at index 0. The podcast id is encoded with the
 * parent-id adapter, not the id adapter used by the by-id binders.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetEpisodesByPodcastIdQueryBinder(
	private val query: OfflineContentEntityQueries.GetEpisodesByPodcastIdQuery,
	private val queries: OfflineContentEntityQueries,
) : (SqlPreparedStatement) -> Unit {

	override fun invoke(statement: SqlPreparedStatement) {
		// A missing podcast id is bound as NULL.
		statement.bindLong(0, query.podcastId?.let(queries.offlineContentSqlEntityAdapter.parentIdAdapter::encode))
	}
}
