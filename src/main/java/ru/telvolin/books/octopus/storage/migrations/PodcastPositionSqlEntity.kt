/*
 * Holds which podcast an episode belongs to and its number within that podcast, with every Int
 * column read from a stored Long through Adapter.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

public data class PodcastPositionSqlEntity(
    val podcastId: Int,
    val episodeId: Int,
    val numberInParent: Int,
) {
    public class Adapter(
        public val podcastIdAdapter: ColumnAdapter<Int, Long>,
        public val episodeIdAdapter: ColumnAdapter<Int, Long>,
        public val numberInParentAdapter: ColumnAdapter<Int, Long>,
    )
}
